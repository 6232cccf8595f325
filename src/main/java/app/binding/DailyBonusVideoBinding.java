// Generated-style view binding for layout activity_bonus.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binding for the activity_bonus layout with nine views: three LinearLayout groups, four TextViews
 * and two Buttons; each is required by bind and kept in a final field.
 */
public final class DailyBonusVideoBinding implements ViewBinding {
  /**
   * ConstraintLayout root; getRoot returns it with this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rewardGroup;

  @NonNull
  public final TextView rewardValue;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView bonusReceivedDescriptionTextView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout sourceGroup;

  /**
   * playVideo is a LinearLayout, not a button; playButton below is a separate Button view.
   */
  @NonNull
  public final LinearLayout playVideo;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button closeButton;

  /**
   * Assigns the nine views and the root in parameter order; four parameters are TextViews and
   * three are LinearLayouts, so swapped arguments of the same type would still compile.
   */
  public DailyBonusVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rewardGroup,
      @NonNull TextView rewardValue,
      @NonNull TextView bonusTextView,
      @NonNull TextView bonusReceivedDescriptionTextView,
      @NonNull TextView description,
      @NonNull LinearLayout sourceGroup,
      @NonNull LinearLayout playVideo,
      @NonNull Button playButton,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.rewardGroup = rewardGroup;
    this.rewardValue = rewardValue;
    this.bonusTextView = bonusTextView;
    this.bonusReceivedDescriptionTextView = bonusReceivedDescriptionTextView;
    this.description = description;
    this.sourceGroup = sourceGroup;
    this.playVideo = playVideo;
    this.playButton = playButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static DailyBonusVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyBonusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater doesn't attach; parent only supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_bonus, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in the same order the fields are declared and builds the binding if all
   * exist; otherwise it throws NullPointerException naming the first absent id.
   */
  @NonNull
  public static DailyBonusVideoBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Any failed check breaks here with id left on the missing view.
    missingId: {
      // The generic lookup casts to the declared type on assignment; a view with this id but
      // another type throws ClassCastException instead of reaching the null check.
      id = R.id.rewardGroup;
      LinearLayout rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.rewardValue;
      TextView rewardValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceivedDescriptionTextView;
      TextView bonusReceivedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusReceivedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.sourceGroup;
      LinearLayout sourceGroup = ViewBindings.findChildViewById(rootView, id);
      if (sourceGroup == null) {
        break missingId;
      }

      id = R.id.playVideo;
      LinearLayout playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new DailyBonusVideoBinding((ConstraintLayout) rootView, rewardGroup, rewardValue, bonusTextView, bonusReceivedDescriptionTextView, description, sourceGroup, playVideo, playButton, closeButton);
    }
    // Example: if description and closeButton are both missing, the first four checks pass, the
    // fifth breaks, and the message names description while closeButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
