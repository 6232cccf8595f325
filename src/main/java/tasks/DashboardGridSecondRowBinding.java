// Generated-style view binding for layout dashboard_grid_second_row.xml (written by hand: view binding is not generated in this build).
package tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the second row of the dashboard grid: a LinearLayout root with four required LinearLayout
 * tiles. DashboardBinding builds it from its gridItemSecondRow include.
 */
public final class DashboardGridSecondRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shopLayuot;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final LinearLayout auctionLayout;

  @NonNull
  public final LinearLayout demoLayout;

  private DashboardGridSecondRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shopLayuot, @NonNull LinearLayout premiumLayout, @NonNull LinearLayout auctionLayout, @NonNull LinearLayout demoLayout) {
    this.rootView = rootView;
    this.shopLayuot = shopLayuot;
    this.premiumLayout = premiumLayout;
    this.auctionLayout = auctionLayout;
    this.demoLayout = demoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static DashboardGridSecondRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridSecondRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_grid_second_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up shopLayuot, premiumLayout, auctionLayout and demoLayout in that order. The first
   * absent one leaves its id in id and jumps past the constructor to the throw.
   */
  @NonNull
  public static DashboardGridSecondRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopLayuot;
      LinearLayout shopLayuot = ViewBindings.findChildViewById(rootView, id);
      if (shopLayuot == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.auctionLayout;
      LinearLayout auctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLayout == null) {
        break missingId;
      }

      id = R.id.demoLayout;
      LinearLayout demoLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout == null) {
        break missingId;
      }

      // All four tiles were found; the cast needs the row root to be a LinearLayout.
      return new DashboardGridSecondRowBinding((LinearLayout) rootView, shopLayuot, premiumLayout, auctionLayout, demoLayout);
    }
    // If, say, auctionLayout is absent, id is R.id.auctionLayout and the message ends in
    // id/auctionLayout. In that case demoLayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
