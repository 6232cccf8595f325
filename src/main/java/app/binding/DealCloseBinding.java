// Generated-style view binding for layout activity_deal_close.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the activity_deal_close layout but keeps only its root; bind finds five child views solely
 * to prove they exist, so holding an instance means each was present when it was bound.
 */
public final class DealCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public DealCloseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater returns the inflated layout root instead of parent,
    // and uses parent only for that root's layout parameters, so bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_deal_close, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCloseBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found; if
    // choose_lang and continueButton are both absent, only choose_lang is reported because it is
    // checked first.
    missingId: {
      id = R.id.choose_lang;
      TextView choose_lang = ViewBindings.findChildViewById(rootView, id);
      if (choose_lang == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.tourneyWelcomeActiveView;
      LinearLayout tourneyWelcomeActiveView = ViewBindings.findChildViewById(rootView, id);
      if (tourneyWelcomeActiveView == null) {
        break missingId;
      }

      id = R.id.tourneyWelcomeImageView;
      ImageView tourneyWelcomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (tourneyWelcomeImageView == null) {
        break missingId;
      }

      id = R.id.you_can_alw;
      TextView you_can_alw = ViewBindings.findChildViewById(rootView, id);
      if (you_can_alw == null) {
        break missingId;
      }

      // The found views are not passed on; the root must be a ConstraintLayout, otherwise this
      // cast throws ClassCastException.
      return new DealCloseBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
