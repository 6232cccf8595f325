// Generated-style view binding for layout list_item_deal_challenge_active.xml (written by hand: view binding is not generated in this build).
package one.cryptoguru.cryptotradingacademy.databinding;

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
 * Binds the active deal challenge row: eight child views under a ConstraintLayout root, with the
 * root reachable both through getRoot() and through the public root field.
 */
public final class ListItemDealChallengeActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout under the field name the row holder reads.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView challengeIconImageView;

  @NonNull
  public final TextView challengeNameTextView;

  @NonNull
  public final TextView challengeDescriptionTextView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView bonusHintTextView;

  @NonNull
  public final TextView bonusValueTextView;

  @NonNull
  public final Button getBonusButton;

  /**
   * Main constructor; its argument order follows the order in which bind looks the views up, and
   * it stores values without null checks.
   */
  public ListItemDealChallengeActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView challengeIconImageView,
      @NonNull TextView challengeNameTextView,
      @NonNull TextView challengeDescriptionTextView,
      @NonNull TextView progressTextView,
      @NonNull LinearLayout progressLayout,
      @NonNull TextView bonusHintTextView,
      @NonNull TextView bonusValueTextView,
      @NonNull Button getBonusButton) {
    this.rootView = rootView;
    // rootView and root are the same object, so changes made through either field show in the
    // other.
    this.root = rootView;
    this.challengeIconImageView = challengeIconImageView;
    this.challengeNameTextView = challengeNameTextView;
    this.challengeDescriptionTextView = challengeDescriptionTextView;
    this.progressTextView = progressTextView;
    this.progressLayout = progressLayout;
    this.bonusHintTextView = bonusHintTextView;
    this.bonusValueTextView = bonusValueTextView;
    this.getBonusButton = getBonusButton;
  }

  /**
   * The form the list row factory uses; variant only tells which row of the merged row bindings
   * this is, the views are the same.
   */
  public ListItemDealChallengeActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusHintTextView, @NonNull TextView bonusValueTextView,
      @NonNull TextView challengeDescriptionTextView, @NonNull ImageView challengeIconImageView,
      @NonNull TextView challengeNameTextView, @NonNull Button getBonusButton,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressTextView, int variant) {
    // Maps this constructor's argument order onto the main one and drops variant. Example:
    // bonusHintTextView arrives second here and is passed seventh below. Since most parameters are
    // TextView, swapping two of them still compiles but binds the wrong view to a field.
    this(rootView, challengeIconImageView, challengeNameTextView, challengeDescriptionTextView,
        progressTextView, progressLayout, bonusHintTextView, bonusValueTextView, getBonusButton);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDealChallengeActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealChallengeActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but unattached; the optional addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_deal_challenge_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDealChallengeActiveBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Eight lookups run from the icon to the button; the first that returns null skips the
    // remaining ones.
    missingId: {
      id = R.id.challengeIconImageView;
      ImageView challengeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeIconImageView == null) {
        break missingId;
      }

      id = R.id.challengeNameTextView;
      TextView challengeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameTextView == null) {
        break missingId;
      }

      id = R.id.challengeDescriptionTextView;
      TextView challengeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a view
      // with this id of another type throws ClassCastException instead of breaking out.
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.bonusHintTextView;
      TextView bonusHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusHintTextView == null) {
        break missingId;
      }

      id = R.id.bonusValueTextView;
      TextView bonusValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusValueTextView == null) {
        break missingId;
      }

      id = R.id.getBonusButton;
      // As with progressLayout, a view with this id that is not a Button fails on the cast rather
      // than being reported as missing.
      Button getBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (getBonusButton == null) {
        break missingId;
      }

      // Reached once all eight views are found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ListItemDealChallengeActiveBinding((ConstraintLayout) rootView, challengeIconImageView, challengeNameTextView, challengeDescriptionTextView, progressTextView, progressLayout, bonusHintTextView, bonusValueTextView, getBonusButton);
    }
    // id names the view whose lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
