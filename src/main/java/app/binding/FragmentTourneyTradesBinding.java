// Generated-style view binding for layout fragment_tourney_trades.xml (written by hand: view binding is not generated in this build).
// The same list-with-banner shape also backs fragment_trades, fragment_orders and
// fragment_tourney_orders, whose fragments build it through the public constructors; a binding
// holds either tradesRecyclerView or ordersRecyclerView, the other one is null.
package app.binding;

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

public final class FragmentTourneyTradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView bannerContainerView;

  @NonNull
  public final LinearLayout emptyListLayout;

  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView tradesRecyclerView;

  /**
   * Trades list (fragment_trades, fragment_tourney_trades); variant is the layout's variant number
   * the caller passes and is not kept.
   */
  public FragmentTourneyTradesBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bannerContainerView, @NonNull LinearLayout emptyListLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tradesRecyclerView,
      int variant) {
    this.rootView = rootView;
    this.bannerContainerView = bannerContainerView;
    this.emptyListLayout = emptyListLayout;
    this.ordersRecyclerView = null;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradesRecyclerView = tradesRecyclerView;
  }

  /**
   * Orders list (fragment_orders, fragment_tourney_orders).
   */
  public FragmentTourneyTradesBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bannerContainerView, @NonNull LinearLayout emptyListLayout,
      @NonNull RecyclerView ordersRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      int variant) {
    this.rootView = rootView;
    this.bannerContainerView = bannerContainerView;
    this.emptyListLayout = emptyListLayout;
    this.ordersRecyclerView = ordersRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradesRecyclerView = null;
  }

  public FragmentTourneyTradesBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bannerContainerView, @NonNull LinearLayout emptyListLayout,
      @NonNull RecyclerView ordersRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this(rootView, bannerContainerView, emptyListLayout, ordersRecyclerView, swipeRefreshLayout, 0);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourneyTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourneyTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tourney_trades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourneyTradesBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bannerContainerView;
      FragmentContainerView bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tradesRecyclerView;
      RecyclerView tradesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tradesRecyclerView == null) {
        break missingId;
      }

      return new FragmentTourneyTradesBinding((LinearLayout) rootView, bannerContainerView,
          emptyListLayout, swipeRefreshLayout, tradesRecyclerView, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
