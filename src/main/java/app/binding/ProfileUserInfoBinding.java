// Generated-style view binding for layout profile_user_info.xml (written by hand: view binding is not generated in this build).
package app.binding;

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
 * Holds the root LinearLayout and three required children; bind finds all three or throws, so
 * every public field is non-null once a binding exists.
 */
public final class ProfileUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final ImageView gearImageView;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that makes sure each
   * view was found under this root.
   */
  public ProfileUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView usernameTextView,
      @NonNull TextView ratingTextView,
      @NonNull ImageView gearImageView) {
    this.rootView = rootView;
    this.usernameTextView = usernameTextView;
    this.ratingTextView = ratingTextView;
    this.gearImageView = gearImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only shapes the layout
    // parameters; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUserInfoBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Each lookup writes its id before searching, and the first null breaks out of the block, so
    // id names exactly the missing view. If both text views are found but the image is not, id is
    // R.id.gearImageView when the break lands.
    missingId: {
      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.gearImageView;
      ImageView gearImageView = ViewBindings.findChildViewById(rootView, id);
      if (gearImageView == null) {
        break missingId;
      }

      return new ProfileUserInfoBinding((LinearLayout) rootView, usernameTextView, ratingTextView, gearImageView);
    }
    // getResourceName gives the package:type/entry form, so for the example above the message ends
    // in id/gearImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
