// Generated-style view binding for layout dialog_trader_tier_updated.xml (written by hand: view binding is not generated in this build).
package fragmentbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the four required child views of dialog_trader_tier_updated, whose root must be a
 * LinearLayout.
 */
public final class DialogTraderTierUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userCurrentTier;

  @NonNull
  public final Button btnRatePraisePlayStore;

  @NonNull
  public final Button btnRateMaybeLater;

  /**
   * Stores the views as given. bind is the path that checks each view exists before calling this.
   */
  public DialogTraderTierUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userImage,
      @NonNull TextView userCurrentTier,
      @NonNull Button btnRatePraisePlayStore,
      @NonNull Button btnRateMaybeLater) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userCurrentTier = userCurrentTier;
    this.btnRatePraisePlayStore = btnRatePraisePlayStore;
    this.btnRateMaybeLater = btnRateMaybeLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraderTierUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraderTierUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand when asked. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_trader_tier_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraderTierUpdatedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // The first missing view leaves this labeled block by break, with id still holding that view's
    // id. Falling out of the block reaches the throw below.
    missingId: {
      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userCurrentTier;
      TextView userCurrentTier = ViewBindings.findChildViewById(rootView, id);
      if (userCurrentTier == null) {
        break missingId;
      }

      id = R.id.btnRatePraisePlayStore;
      Button btnRatePraisePlayStore = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePraisePlayStore == null) {
        break missingId;
      }

      id = R.id.btnRateMaybeLater;
      Button btnRateMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRateMaybeLater == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new DialogTraderTierUpdatedBinding((LinearLayout) rootView, userImage, userCurrentTier, btnRatePraisePlayStore, btnRateMaybeLater);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
