// Generated-style view binding for layout activity_bonus.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binding for activity_bonus: a ConstraintLayout root with two text views and a play button, each
 * found by id in bind.
 */
public final class ActivityBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusReceivedDescriptionTextView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final Button playButton;

  /**
   * Takes the views as given, with no lookup or check; bind is the path that verifies them.
   */
  public ActivityBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusReceivedDescriptionTextView,
      @NonNull TextView bonusTextView,
      @NonNull Button playButton) {
    this.rootView = rootView;
    this.bonusReceivedDescriptionTextView = bonusReceivedDescriptionTextView;
    this.bonusTextView = bonusTextView;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when asked; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view; reaching the
    // return skips the throw.
    missingId: {
      id = R.id.bonusReceivedDescriptionTextView;
      // Lookups run in field order, so only the first missing view is named.
      TextView bonusReceivedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusReceivedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout throws ClassCastException here.
      return new ActivityBonusBinding((ConstraintLayout) rootView, bonusReceivedDescriptionTextView, bonusTextView, playButton);
    }
    // getResourceName gives the full name, of the form package:id/playButton for a missing play
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
