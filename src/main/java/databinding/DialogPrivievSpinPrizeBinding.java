// Generated-style view binding for layout dialog_priviev_spin_prize.xml (written by hand: view binding is not generated in this build).
package databinding;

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
 * Holds the spin prize dialog's root and its four views: the prize image, two texts and the OK
 * button. bind checks that each one exists, and the public constructor accepts views already
 * found.
 */
public final class DialogPrivievSpinPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final Button btnOk;

  /**
   * Stores the views as given; when reached through bind, none of them is null.
   */
  public DialogPrivievSpinPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrize,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle,
      @NonNull Button btnOk) {
    this.rootView = rootView;
    this.ivPrize = ivPrize;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and unattached, so the root's layout_ attributes have no container to
   * apply to.
   */
  @NonNull
  public static DialogPrivievSpinPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivievSpinPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_priviev_spin_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivPrize, tvTitle, tvSubtitle and btnOk in that order and reports the first that is
   * missing; with both texts absent, tvTitle is named.
   */
  @NonNull
  public static DialogPrivievSpinPrizeBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block past the return and onto the exception path.
    missingId: {
      id = R.id.ivPrize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The cast needs a LinearLayout at the layout's
      // top.
      return new DialogPrivievSpinPrizeBinding((LinearLayout) rootView, ivPrize, tvTitle, tvSubtitle, btnOk);
    }
    // Turns the last id tried into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
