// Generated-style view binding for layout list_item_tourney_user.xml (written by hand: view binding is not generated in this build).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds one tournament participant row: an avatar, two flag images, and balance, rate and name
 * texts under a ConstraintLayout root. bind fills all six or throws, so a binding returned by bind
 * or inflate has every field set.
 */
public final class ListItemTourneyUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView flagIconImageView;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final TextView userBalanceTextView;

  @NonNull
  public final TextView userRateTextView;

  @NonNull
  public final TextView usernameTextView;

  public ListItemTourneyUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView,
      @NonNull ImageView flagIconImageView,
      @NonNull ImageView flagImageView,
      @NonNull TextView userBalanceTextView,
      @NonNull TextView userRateTextView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.flagIconImageView = flagIconImageView;
    this.flagImageView = flagImageView;
    this.userBalanceTextView = userBalanceTextView;
    this.userRateTextView = userRateTextView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTourneyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent, so the row root's layout
    // attributes get no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTourneyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row root itself, not parent, which is what
    // bind needs. The optional add to parent follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_tourney_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTourneyUserBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Six lookups run in field order, and the first absent one breaks out with id still set to it.
    // For example, a layout missing only userRateTextView passes the first four checks and reports
    // userRateTextView.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.flagIconImageView;
      ImageView flagIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagIconImageView == null) {
        break missingId;
      }

      // flagImageView and flagIconImageView are separate ids, and both are required.
      id = R.id.flagImageView;
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.userBalanceTextView;
      TextView userBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (userBalanceTextView == null) {
        break missingId;
      }

      id = R.id.userRateTextView;
      TextView userRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRateTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeeded. The cast throws if the root is not a
      // ConstraintLayout.
      return new ListItemTourneyUserBinding((ConstraintLayout) rootView, avatarImageView, flagIconImageView, flagImageView, userBalanceTextView, userRateTextView, usernameTextView);
    }
    // A resource name of the form package:id/name makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
