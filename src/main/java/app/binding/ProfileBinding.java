// Generated-style view binding for layout fragment_profile.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the profile fragment's layout: two nested bindings for its sections, a LineChart from the
 * charting library, statistics text views and a product list.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * Typed LinearLayout through the cast in bind, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a view; the widgets of the user info section are reached through
   * this object.
   */
  @NonNull
  public final ProfileUserInfoBinding userInfoItem;

  /**
   * Also a nested binding; its root view is the one found under the bonusItem id.
   */
  @NonNull
  public final ProfileBonusBinding bonusItem;

  @NonNull
  public final TextView totalBalanceTextView;

  @NonNull
  public final TextView freeValueTextView;

  @NonNull
  public final TextView investedValueTextView;

  @NonNull
  public final TextView profitValueTextView;

  /**
   * The generic lookup casts to LineChart on assignment, so a view of another type under this id
   * throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChartView;

  /**
   * A container kept alongside the deal statistics text views; it is exposed even though its
   * children are exposed one by one.
   */
  @NonNull
  public final LinearLayout successDealsView;

  @NonNull
  public final TextView dealsCountTextView;

  @NonNull
  public final TextView successDealsPercentTextView;

  @NonNull
  public final TextView avgDealSumTextView;

  @NonNull
  public final TextView maxDealSumTextView;

  @NonNull
  public final TextView maxProfitTextView;

  @NonNull
  public final TextView minProfitTextView;

  @NonNull
  public final TextView tourneyWinsTextView;

  @NonNull
  public final RecyclerView shopProductsRecyclerView;

  /**
   * Seventeen parameters after the root; the order must match the return in bind, where the two
   * nested bindings come first.
   */
  public ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileUserInfoBinding userInfoItem, @NonNull ProfileBonusBinding bonusItem,
      @NonNull TextView totalBalanceTextView,
      @NonNull TextView freeValueTextView,
      @NonNull TextView investedValueTextView,
      @NonNull TextView profitValueTextView,
      @NonNull LineChart lineChartView,
      @NonNull LinearLayout successDealsView,
      @NonNull TextView dealsCountTextView,
      @NonNull TextView successDealsPercentTextView,
      @NonNull TextView avgDealSumTextView,
      @NonNull TextView maxDealSumTextView,
      @NonNull TextView maxProfitTextView,
      @NonNull TextView minProfitTextView,
      @NonNull TextView tourneyWinsTextView,
      @NonNull RecyclerView shopProductsRecyclerView) {
    this.rootView = rootView;
    this.userInfoItem = userInfoItem;
    this.bonusItem = bonusItem;
    this.totalBalanceTextView = totalBalanceTextView;
    this.freeValueTextView = freeValueTextView;
    this.investedValueTextView = investedValueTextView;
    this.profitValueTextView = profitValueTextView;
    this.lineChartView = lineChartView;
    this.successDealsView = successDealsView;
    this.dealsCountTextView = dealsCountTextView;
    this.successDealsPercentTextView = successDealsPercentTextView;
    this.avgDealSumTextView = avgDealSumTextView;
    this.maxDealSumTextView = maxDealSumTextView;
    this.maxProfitTextView = maxProfitTextView;
    this.minProfitTextView = minProfitTextView;
    this.tourneyWinsTextView = tourneyWinsTextView;
    this.shopProductsRecyclerView = shopProductsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form; callers that have a container can pass it to the three-argument form for
    // matching layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the fragment layout's own root; attachment,
    // when requested, is done by addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Lookups follow the field order rather than the alphabet, so userInfoItem is always checked
    // first and shopProductsRecyclerView last.
    missingId: {
      id = R.id.userInfoItem;
      // Found as a plain View because only its id is known here; its contents are left to
      // ProfileUserInfoBinding.bind.
      View userInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItem == null) {
        break missingId;
      }
      // If ProfileUserInfoBinding.bind throws, that exception leaves this method before bonusItem
      // is looked up, and id is never used for the message.
      ProfileUserInfoBinding binding_userInfoItem = ProfileUserInfoBinding.bind(userInfoItem);

      id = R.id.bonusItem;
      View bonusItem = ViewBindings.findChildViewById(rootView, id);
      if (bonusItem == null) {
        break missingId;
      }
      // The bonus section is bound the same way and right after it is found, so its result is
      // ready before any statistics view is searched.
      ProfileBonusBinding binding_bonusItem = ProfileBonusBinding.bind(bonusItem);

      id = R.id.totalBalanceTextView;
      TextView totalBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceTextView == null) {
        break missingId;
      }

      id = R.id.freeValueTextView;
      TextView freeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeValueTextView == null) {
        break missingId;
      }

      id = R.id.investedValueTextView;
      TextView investedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (investedValueTextView == null) {
        break missingId;
      }

      id = R.id.profitValueTextView;
      TextView profitValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (profitValueTextView == null) {
        break missingId;
      }

      // Found after the four balance texts, so a missing chart is reported only when those texts
      // are present.
      id = R.id.lineChartView;
      LineChart lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.successDealsView;
      LinearLayout successDealsView = ViewBindings.findChildViewById(rootView, id);
      if (successDealsView == null) {
        break missingId;
      }

      id = R.id.dealsCountTextView;
      TextView dealsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealsCountTextView == null) {
        break missingId;
      }

      id = R.id.successDealsPercentTextView;
      TextView successDealsPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (successDealsPercentTextView == null) {
        break missingId;
      }

      id = R.id.avgDealSumTextView;
      TextView avgDealSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgDealSumTextView == null) {
        break missingId;
      }

      id = R.id.maxDealSumTextView;
      TextView maxDealSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxDealSumTextView == null) {
        break missingId;
      }

      id = R.id.maxProfitTextView;
      TextView maxProfitTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxProfitTextView == null) {
        break missingId;
      }

      id = R.id.minProfitTextView;
      TextView minProfitTextView = ViewBindings.findChildViewById(rootView, id);
      if (minProfitTextView == null) {
        break missingId;
      }

      id = R.id.tourneyWinsTextView;
      TextView tourneyWinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tourneyWinsTextView == null) {
        break missingId;
      }

      // The last required lookup; a missing list is named only when every earlier view and both
      // nested roots are found.
      id = R.id.shopProductsRecyclerView;
      RecyclerView shopProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shopProductsRecyclerView == null) {
        break missingId;
      }

      // Builds the binding from the two nested bindings and fifteen views in constructor order.
      return new ProfileBinding((LinearLayout) rootView, binding_userInfoItem, binding_bonusItem, totalBalanceTextView, freeValueTextView, investedValueTextView, profitValueTextView, lineChartView, successDealsView, dealsCountTextView, successDealsPercentTextView, avgDealSumTextView, maxDealSumTextView, maxProfitTextView, minProfitTextView, tourneyWinsTextView, shopProductsRecyclerView);
    }
    // id names the first missing view at this level, such as id/bonusItem when only the bonus
    // section is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
