// Generated-style view binding for layout activity_article_details.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds direct references to the views of the activity_article_details layout, so callers read
 * fields instead of searching the tree; instances come from inflate or bind, and each field is set
 * once in the constructor and never reassigned.
 */
public final class ArticleDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree; getRoot returns it, and bind obtains it by
   * casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ChipGroup tagsGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the given views without checking them; bind is the path that first proves each one was
   * found.
   */
  public ArticleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText,
      @NonNull ShapeableImageView coverImage,
      @NonNull TextView levelText,
      @NonNull ChipGroup tagsGroup,
      @NonNull TextView titleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.levelText = levelText;
    this.tagsGroup = tagsGroup;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout params from
   * a container until the caller adds it somewhere.
   */
  @NonNull
  public static ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting it build layout
    // params from parent when one is given; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_article_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether or not the view was attached, so a layout lacking a required id
    // fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only if all
   * of them are found; otherwise it throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static ArticleDetailsBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block with id still set to the view that was not found,
    // skipping the return; the block cannot end normally because it ends in a return.
    missingId: {
      // appBarLayout and bannerContainerView must exist for binding to succeed, although no field
      // of this class keeps them.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerContainerView;
      FragmentContainerView bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tagsGroup;
      ChipGroup tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type makes this
      // throw ClassCastException before the binding is built.
      return new ArticleDetailsBinding((LinearLayout) rootView, contentText, coverImage, levelText, tagsGroup, titleText, toolbar);
    }
    // Turns the numeric id into its full resource name in package:id/entry form so the message is
    // readable. Example: if both contentText and toolbar are missing, the contentText lookup
    // breaks first, so only contentText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
