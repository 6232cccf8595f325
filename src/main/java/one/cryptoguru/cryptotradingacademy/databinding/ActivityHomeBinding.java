// Generated-style view binding for layout activity_home.xml (written by hand: view binding is not generated in this build).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.AdView;
import one.cryptoguru.cryptotradingacademy.R;
import tasks.DashboardBalanceBinding;
import tasks.DashboardBonusBinding;
import tasks.DashboardGridFirstRowBinding;
import tasks.DashboardGridSecondRowBinding;
import tasks.DashboardUserInfoBinding;

/** The dashboard screen (HomeActivity): the dashboard page's items and a bottom banner. */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * This root is the object getRoot returns, and every other field was found under it.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final DashboardUserInfoBinding userInfoItem;
  @NonNull public final DashboardBalanceBinding balanceItem;
  @NonNull public final DashboardBonusBinding bonusItem;
  @NonNull public final DashboardGridFirstRowBinding gridItemFirstRow;
  @NonNull public final DashboardGridSecondRowBinding gridItemSecondRow;
  @NonNull public final AdView bannerView;

  /**
   * Every lookup happens once here, so reading a field later does not search the view tree again.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each dashboard section is an included layout whose root carries this id. Its own binding
    // finds that section's children under it. No null check is made here, so the result of
    // findViewById goes straight to bind.
    this.userInfoItem = DashboardUserInfoBinding.bind(rootView.findViewById(R.id.userInfoItem));
    this.balanceItem = DashboardBalanceBinding.bind(rootView.findViewById(R.id.balanceItem));
    this.bonusItem = DashboardBonusBinding.bind(rootView.findViewById(R.id.bonusItem));
    this.gridItemFirstRow = DashboardGridFirstRowBinding.bind(rootView.findViewById(R.id.gridItemFirstRow));
    this.gridItemSecondRow = DashboardGridSecondRowBinding.bind(rootView.findViewById(R.id.gridItemSecondRow));
    // The banner ad view is looked up directly rather than through a nested binding.
    this.bannerView = rootView.findViewById(R.id.bannerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's XML layout params are not resolved against a
    // container. The cast needs activity_home's root to be a LinearLayout.
    return new ActivityHomeBinding((LinearLayout) inflater.inflate(R.layout.activity_home, null, false));
  }
}
