// Generated-style view binding for layout activity_auction.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the root and sixteen child views of the auction screen, from the toolbar and balance row
 * down to the two banner containers, so callers reach them as fields. Instances come from inflate
 * or bind, or from the public constructor when the views are already at hand.
 */
public final class ActivityAuctionBinding implements ViewBinding {
  /**
   * The layout's outermost view: getRoot returns it, and it is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout balanceView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView productIconImageView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final TextView auctionTimerTextView;

  @NonNull
  public final Button makeBidButton;

  @NonNull
  public final Button videoBonusButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout standardBannerContainer;

  @NonNull
  public final FragmentContainerView largeBannerContainerView;

  /**
   * Takes views that are already resolved. bind calls this only after all sixteen lookups succeed,
   * so through bind no field is null.
   */
  public ActivityAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout balanceView,
      @NonNull TextView balanceTextView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView errorView,
      @NonNull TextView statusTextView,
      @NonNull LinearLayout contentView,
      @NonNull ImageView productIconImageView,
      @NonNull TextView itemNameTextView,
      @NonNull TextView itemPriceTextView,
      @NonNull TextView auctionTimerTextView,
      @NonNull Button makeBidButton,
      @NonNull Button videoBonusButton,
      @NonNull Button closeButton,
      @NonNull FrameLayout standardBannerContainer,
      @NonNull FragmentContainerView largeBannerContainerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.balanceView = balanceView;
    this.balanceTextView = balanceTextView;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.statusTextView = statusTextView;
    this.contentView = contentView;
    this.productIconImageView = productIconImageView;
    this.itemNameTextView = itemNameTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.auctionTimerTextView = auctionTimerTextView;
    this.makeBidButton = makeBidButton;
    this.videoBonusButton = videoBonusButton;
    this.closeButton = closeButton;
    this.standardBannerContainer = standardBannerContainer;
    this.largeBannerContainerView = largeBannerContainerView;
  }

  /**
   * Returns the root stored at construction, the view a caller puts on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no
   * container to apply to.
   */
  @NonNull
  public static ActivityAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument form calls this with a null parent. A caller with a container passes it so
   * that the root's layout_ attributes take effect.
   */
  @NonNull
  public static ActivityAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses the parent only to build the
    // root's layout params; the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_auction, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so when a view is missing the root is already in the
    // parent as the exception is thrown.
    return bind(root);
  }

  /**
   * Walks the required ids in field order. The first one not found under rootView ends the search
   * and is named in the exception, so with both errorView and closeButton absent, errorView is
   * reported.
   */
  @NonNull
  public static ActivityAuctionBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // The block ends either in the return, once all views exist, or in a break, which jumps past
    // it to the error path.
    missingId: {
      id = R.id.toolbar;
      // The result is cast to the local's type, so a view with the right id but another class
      // throws ClassCastException here rather than being skipped.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.balanceView;
      ConstraintLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.productIconImageView;
      ImageView productIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (productIconImageView == null) {
        break missingId;
      }

      id = R.id.itemNameTextView;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.itemPriceTextView;
      TextView itemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTextView == null) {
        break missingId;
      }

      id = R.id.auctionTimerTextView;
      TextView auctionTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (auctionTimerTextView == null) {
        break missingId;
      }

      id = R.id.makeBidButton;
      Button makeBidButton = ViewBindings.findChildViewById(rootView, id);
      if (makeBidButton == null) {
        break missingId;
      }

      id = R.id.videoBonusButton;
      Button videoBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (videoBonusButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.standardBannerContainer;
      FrameLayout standardBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardBannerContainer == null) {
        break missingId;
      }

      // This is the last lookup: passing its check means all sixteen views were found.
      id = R.id.largeBannerContainerView;
      FragmentContainerView largeBannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (largeBannerContainerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another class throws here
      // even with every child present.
      return new ActivityAuctionBinding((LinearLayout) rootView, toolbar, balanceView, balanceTextView, progressBar, errorView, statusTextView, contentView, productIconImageView, itemNameTextView, itemPriceTextView, auctionTimerTextView, makeBidButton, videoBonusButton, closeButton, standardBannerContainer, largeBannerContainerView);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
