// Generated-style view binding for layout activity_staking_deposit_protect.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

public final class StakingDepositProtectBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot, so the screen is handled as a whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button exitButton;

  /**
   * Public and unchecked; the two buttons share a type, so swapping actionButton and exitButton
   * here would still compile, and only bind fixes the pairing by id.
   */
  public StakingDepositProtectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articlesList,
      @NonNull Button actionButton,
      @NonNull Button exitButton) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.actionButton = actionButton;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakingDepositProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and false, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakingDepositProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root rather than the parent, which bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_staking_deposit_protect, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StakingDepositProtectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // Lookups run articlesList, actionButton, exitButton and break at the first null; a layout
    // lacking both buttons is reported as missing actionButton only.
    missingId: {
      id = R.id.articlesList;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new StakingDepositProtectBinding((LinearLayout) rootView, articlesList, actionButton, exitButton);
    }
    // id still holds the failed lookup, so the message carries that view's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
