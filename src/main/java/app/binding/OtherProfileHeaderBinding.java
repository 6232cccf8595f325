// Generated-style view binding for layout other_profile_header.xml (written by hand: view binding is not generated in this build).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import one.cryptoguru.cryptotradingacademy.R;
import profile.BalanceRatioView;

/**
 * Gives typed access to the profile header's thirteen value views plus its root; every one of the
 * thirteen is exposed, and each is required by bind.
 */
public final class OtherProfileHeaderBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the header root to that type; when built from
   * OtherProfileBinding, this is the view found under the header id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView totalBalanceValue;

  /**
   * BalanceRatioView is a custom type; the generic lookup in bind casts on assignment, so a view
   * of another type under this id throws ClassCastException instead of returning null.
   */
  @NonNull
  public final BalanceRatioView balanceRatio;

  @NonNull
  public final TextView freeFundsValue;

  @NonNull
  public final TextView inPositionsValue;

  @NonNull
  public final TextView totalProfitValue;

  @NonNull
  public final TextView profitableValue;

  @NonNull
  public final TextView maxTradeValue;

  @NonNull
  public final TextView largestProfitValue;

  @NonNull
  public final TextView avgTradeValue;

  @NonNull
  public final TextView largestLossValue;

  @NonNull
  public final TextView tournamentsValue;

  @NonNull
  public final TextView memberDate;

  /**
   * With twelve TextView parameters of one type, the compiler cannot catch a swapped pair, for
   * example avgTradeValue passed where maxTradeValue belongs, so keep this order matched to the
   * return in bind.
   */
  public OtherProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ratingValue,
      @NonNull TextView totalBalanceValue,
      @NonNull BalanceRatioView balanceRatio,
      @NonNull TextView freeFundsValue,
      @NonNull TextView inPositionsValue,
      @NonNull TextView totalProfitValue,
      @NonNull TextView profitableValue,
      @NonNull TextView maxTradeValue,
      @NonNull TextView largestProfitValue,
      @NonNull TextView avgTradeValue,
      @NonNull TextView largestLossValue,
      @NonNull TextView tournamentsValue,
      @NonNull TextView memberDate) {
    this.rootView = rootView;
    this.ratingValue = ratingValue;
    this.totalBalanceValue = totalBalanceValue;
    this.balanceRatio = balanceRatio;
    this.freeFundsValue = freeFundsValue;
    this.inPositionsValue = inPositionsValue;
    this.totalProfitValue = totalProfitValue;
    this.profitableValue = profitableValue;
    this.maxTradeValue = maxTradeValue;
    this.largestProfitValue = largestProfitValue;
    this.avgTradeValue = avgTradeValue;
    this.largestLossValue = largestLossValue;
    this.tournamentsValue = tournamentsValue;
    this.memberDate = memberDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form, for a header built apart from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated here only when used on its own; OtherProfileBinding reaches bind
    // directly with a subtree that is already inflated.
    View root = inflater.inflate(R.layout.other_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherProfileHeaderBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // The search runs below the given root, so when called from OtherProfileBinding, ids resolve
    // inside the header subtree only, not across the whole screen.
    missingId: {
      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.totalBalanceValue;
      TextView totalBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceValue == null) {
        break missingId;
      }

      // The ratio view is checked third, so it is reported only if ratingValue and
      // totalBalanceValue are both present.
      id = R.id.balanceRatio;
      BalanceRatioView balanceRatio = ViewBindings.findChildViewById(rootView, id);
      if (balanceRatio == null) {
        break missingId;
      }

      id = R.id.freeFundsValue;
      TextView freeFundsValue = ViewBindings.findChildViewById(rootView, id);
      if (freeFundsValue == null) {
        break missingId;
      }

      id = R.id.inPositionsValue;
      TextView inPositionsValue = ViewBindings.findChildViewById(rootView, id);
      if (inPositionsValue == null) {
        break missingId;
      }

      id = R.id.totalProfitValue;
      TextView totalProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitValue == null) {
        break missingId;
      }

      // Every remaining value view is required in turn; none is optional, even though all of them
      // only display text.
      id = R.id.profitableValue;
      TextView profitableValue = ViewBindings.findChildViewById(rootView, id);
      if (profitableValue == null) {
        break missingId;
      }

      id = R.id.maxTradeValue;
      TextView maxTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (maxTradeValue == null) {
        break missingId;
      }

      id = R.id.largestProfitValue;
      TextView largestProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (largestProfitValue == null) {
        break missingId;
      }

      id = R.id.avgTradeValue;
      TextView avgTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (avgTradeValue == null) {
        break missingId;
      }

      id = R.id.largestLossValue;
      TextView largestLossValue = ViewBindings.findChildViewById(rootView, id);
      if (largestLossValue == null) {
        break missingId;
      }

      id = R.id.tournamentsValue;
      TextView tournamentsValue = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsValue == null) {
        break missingId;
      }

      // memberDate is checked last, so its name is reported only when every other header view is
      // present.
      id = R.id.memberDate;
      TextView memberDate = ViewBindings.findChildViewById(rootView, id);
      if (memberDate == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the arguments follow the constructor's
      // order.
      return new OtherProfileHeaderBinding((LinearLayout) rootView, ratingValue, totalBalanceValue, balanceRatio, freeFundsValue, inPositionsValue, totalProfitValue, profitableValue, maxTradeValue, largestProfitValue, avgTradeValue, largestLossValue, tournamentsValue, memberDate);
    }
    // The name comes from the header's id, which tells the caller which inner view of the header
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
