// Generated-style view binding for layout fragment_dashboard.xml (written by hand: view binding is not generated in this build).
package tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the dashboard fragment layout. It holds the FrameLayout root, the scroll view and content
 * column, the banner container, and five included sections. Each section is exposed as its own
 * binding object, so callers reach nested views as balanceItem.balanceTextView and so on.
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final DashboardUserInfoBinding userInfoItem;

  @NonNull
  public final DashboardBalanceBinding balanceItem;

  @NonNull
  public final DashboardBonusBinding bonusItem;

  @NonNull
  public final DashboardGridFirstRowBinding gridItemFirstRow;

  @NonNull
  public final DashboardGridSecondRowBinding gridItemSecondRow;

  @NonNull
  public final FrameLayout bannerContainerView;

  private DashboardBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView, @NonNull LinearLayout contentView, @NonNull DashboardUserInfoBinding userInfoItem, @NonNull DashboardBalanceBinding balanceItem, @NonNull DashboardBonusBinding bonusItem, @NonNull DashboardGridFirstRowBinding gridItemFirstRow, @NonNull DashboardGridSecondRowBinding gridItemSecondRow, @NonNull FrameLayout bannerContainerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.userInfoItem = userInfoItem;
    this.balanceItem = balanceItem;
    this.bonusItem = bonusItem;
    this.gridItemFirstRow = gridItemFirstRow;
    this.gridItemSecondRow = gridItemSecondRow;
    this.bannerContainerView = bannerContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // the parent. Attaching happens afterwards, and parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two plain views are checked first, then each included section, then the banner container.
   * The first absent id stops the search and is named in the thrown message.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.userInfoItem;
      View userInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItemView == null) {
        break missingId;
      }
      // The include is found by its include id and handed to the section's own bind, which checks
      // that section's views. If one of those is missing, that bind throws with the inner view's
      // name rather than userInfoItem. The exception then leaves this method without reaching the
      // message below.
      DashboardUserInfoBinding userInfoItem = DashboardUserInfoBinding.bind(userInfoItemView);

      id = R.id.balanceItem;
      View balanceItemView = ViewBindings.findChildViewById(rootView, id);
      if (balanceItemView == null) {
        break missingId;
      }
      DashboardBalanceBinding balanceItem = DashboardBalanceBinding.bind(balanceItemView);

      id = R.id.bonusItem;
      View bonusItemView = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemView == null) {
        break missingId;
      }
      DashboardBonusBinding bonusItem = DashboardBonusBinding.bind(bonusItemView);

      id = R.id.gridItemFirstRow;
      View gridItemFirstRowView = ViewBindings.findChildViewById(rootView, id);
      if (gridItemFirstRowView == null) {
        break missingId;
      }
      DashboardGridFirstRowBinding gridItemFirstRow = DashboardGridFirstRowBinding.bind(gridItemFirstRowView);

      id = R.id.gridItemSecondRow;
      View gridItemSecondRowView = ViewBindings.findChildViewById(rootView, id);
      if (gridItemSecondRowView == null) {
        break missingId;
      }
      DashboardGridSecondRowBinding gridItemSecondRow = DashboardGridSecondRowBinding.bind(gridItemSecondRowView);

      // The banner container is looked up only after all five sections have bound successfully.
      id = R.id.bannerContainerView;
      FrameLayout bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast fails.
      return new DashboardBinding((FrameLayout) rootView, scrollView, contentView, userInfoItem, balanceItem, bonusItem, gridItemFirstRow, gridItemSecondRow, bannerContainerView);
    }
    // id still holds the last id tried, which is the one not found. For example, if bonusItem is
    // absent, the message ends in id/bonusItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
