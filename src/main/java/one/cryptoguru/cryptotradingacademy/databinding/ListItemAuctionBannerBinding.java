// Written by hand in the shape of generated view-binding code (layout/list_item_auction_banner.xml).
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the auction banner row: a ConstraintLayout root holding one image view and one title text
 * view, both found by id in bind.
 */
public final class ListItemAuctionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView auctionBannerImageView;

  @NonNull
  public final TextView auctionBannerTitleTextView;

  /**
   * Private, so bind is the one route to an instance, and it calls this after both child lookups
   * succeed.
   */
  private ListItemAuctionBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView auctionBannerImageView, @NonNull TextView auctionBannerTitleTextView) {
    this.rootView = rootView;
    this.auctionBannerImageView = auctionBannerImageView;
    this.auctionBannerTitleTextView = auctionBannerTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuctionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuctionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while false keeps the inflater from attaching; attaching
    // follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_auction_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuctionBannerBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the title, so when both are missing the exception names the
    // image id.
    missingId: {
      id = R.id.auctionBannerImageView;
      ImageView auctionBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (auctionBannerImageView == null) {
        break missingId;
      }

      id = R.id.auctionBannerTitleTextView;
      TextView auctionBannerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (auctionBannerTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after both children were found, so a root of
      // another type fails with ClassCastException at this step.
      return new ListItemAuctionBannerBinding((ConstraintLayout) rootView, auctionBannerImageView, auctionBannerTitleTextView);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
