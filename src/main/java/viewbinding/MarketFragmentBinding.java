// Generated-style view binding for layout fragment_staking_rating.xml (written by hand: view binding is not generated in this build).
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the three views of the fragment_staking_rating layout under its LinearLayout root: a
 * SwipeRefreshLayout, a RecyclerView for banners and a FragmentContainerView for a child fragment.
 * Both inflate methods end in bind, so every instance has passed its null checks.
 */
public final class MarketFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout bannerRefreshLayout;

  @NonNull
  public final RecyclerView bannerListAd;

  @NonNull
  public final FragmentContainerView adsContainerView;

  public MarketFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout bannerRefreshLayout,
      @NonNull RecyclerView bannerListAd,
      @NonNull FragmentContainerView adsContainerView) {
    this.rootView = rootView;
    this.bannerRefreshLayout = bannerRefreshLayout;
    this.bannerListAd = bannerListAd;
    this.adsContainerView = adsContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is never
   * attached.
   */
  @NonNull
  public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout's root. The root is added by hand below and is still the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_staking_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing view can be named.
    int id;
    // Each step writes id before its lookup and breaks out on the first null, so the code after
    // the block knows which view was missing; views after it are not looked up.
    missingId: {
      id = R.id.bannerRefreshLayout;
      SwipeRefreshLayout bannerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.bannerListAd;
      RecyclerView bannerListAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerListAd == null) {
        break missingId;
      }

      id = R.id.adsContainerView;
      FragmentContainerView adsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerView == null) {
        break missingId;
      }

      // This is reached only when all three views were found, and the cast requires the layout's
      // root to be a LinearLayout.
      return new MarketFragmentBinding((LinearLayout) rootView, bannerRefreshLayout, bannerListAd, adsContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in its package:type/entry form, so the message names the
    // missing view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
