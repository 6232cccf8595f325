// Generated-style view binding for layout dashboard_user_info.xml (written by hand: view binding is not generated in this build).
package tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the dashboard user info block. Its LinearLayout root holds two image views and six text
 * views, every one required. DashboardBinding builds it from its userInfoItem include.
 */
public final class DashboardUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView ratingButtonTextView;

  @NonNull
  public final ImageView notificationsButton;

  @NonNull
  public final TextView notificationsCountTextView;

  private DashboardUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView, @NonNull TextView nameTextView, @NonNull TextView usernameTextView, @NonNull TextView titleTextView, @NonNull TextView ratingTextView, @NonNull TextView ratingButtonTextView, @NonNull ImageView notificationsButton, @NonNull TextView notificationsCountTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.usernameTextView = usernameTextView;
    this.titleTextView = titleTextView;
    this.ratingTextView = ratingTextView;
    this.ratingButtonTextView = ratingButtonTextView;
    this.notificationsButton = notificationsButton;
    this.notificationsCountTextView = notificationsCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root keeps no container layout params.
   */
  @NonNull
  public static DashboardUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. The view is attached by hand, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eight required ids in field order, from avatarImageView to
   * notificationsCountTextView. Each lookup updates id before the null test, so the throw below
   * names the id that failed.
   */
  @NonNull
  public static DashboardUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.ratingButtonTextView;
      TextView ratingButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingButtonTextView == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so a view with this id of an unrelated type fails
      // with a ClassCastException at this assignment.
      id = R.id.notificationsButton;
      ImageView notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.notificationsCountTextView;
      TextView notificationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCountTextView == null) {
        break missingId;
      }

      // Reached only with all eight views present. Casting the root to LinearLayout fails for any
      // other root type.
      return new DashboardUserInfoBinding((LinearLayout) rootView, avatarImageView, nameTextView, usernameTextView, titleTextView, ratingTextView, ratingButtonTextView, notificationsButton, notificationsCountTextView);
    }
    // For example, with the avatar, name and username views present but titleTextView absent, the
    // message ends in id/titleTextView. The four views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
