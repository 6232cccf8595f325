// Generated-style view binding for layout fragment_navigation_profile.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.soldetra.cryptotradingacademy.R;
import com.soldetra.cryptotradingacademy.common.ui.widgets.RankProgressView;

/**
 * Built only through the three-argument inflate, which hands the inflated root to the private
 * constructor; every view is resolved there with findViewById instead of through a checked bind
 * step.
 */
public final class FragmentNavigationProfileBinding implements ViewBinding {
  /** A section of the page that is tapped as a whole. */
  public static final class Section {
    @NonNull public final View root;

    /**
     * Package-private, so only the enclosing binding creates sections, each wrapping the one view
     * taken as the tap target.
     */
    Section(@NonNull View root) {
      this.root = root;
    }
  }

  /** The vouchers section: its title and withdraw button are tapped. */
  public static final class Vouchers {
    @NonNull public final TextView vouchersTitle;
    @NonNull public final Button withdrawVoucherButton;

    /**
     * The two views come from separate findViewById calls on the page root, not from a shared
     * container, so they need not sit under one parent in the layout.
     */
    Vouchers(@NonNull TextView vouchersTitle, @NonNull Button withdrawVoucherButton) {
      this.vouchersTitle = vouchersTitle;
      this.withdrawVoucherButton = withdrawVoucherButton;
    }
  }

  /**
   * Returned by getRoot; every other field is a view found under this root.
   */
  @NonNull private final LinearLayout rootView;
  /**
   * Two sections wrap a single view each in Section, vouchersLayout groups two views in Vouchers,
   * and the remaining fields hold the views themselves.
   */
  @NonNull public final Section fragmentNavProfileLayout;
  @NonNull public final Section balanceLayout;
  @NonNull public final Vouchers vouchersLayout;
  @NonNull public final TextView fragmentNavName;
  @NonNull public final TextView fragmentNavRankName;
  @NonNull public final TextView fragmentNavNextRankName;
  @NonNull public final RankProgressView fragmentNavRankThreshold;
  @NonNull public final TextView fragmentNavDays;
  @NonNull public final TextView fragmentNavRankPoints;
  @NonNull public final TextView profileBalanceText;
  @NonNull public final LineChart lineChart;
  @NonNull public final TextView fragmentNavVouchers;
  @NonNull public final TextView fragmentNavNfts;
  @NonNull public final TextView paymentCompaniesBalance;
  @NonNull public final TextView paymentReferral;
  @NonNull public final TextView fragmentNavReferralEarnings;
  @NonNull public final TextView fragmentNavProofCode;
  @NonNull public final RecyclerView fragmentNavRecyclerView;

  /**
   * Private, so inflate is the only way in; each field is resolved once here and then kept for the
   * binding's lifetime.
   */
  private FragmentNavigationProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants, and no lookup depends on another, so
    // these lines can be reordered freely.
    this.fragmentNavProfileLayout = new Section(rootView.findViewById(R.id.fragmentNavProfileLayout));
    this.balanceLayout = new Section(rootView.findViewById(R.id.balanceLayout));
    this.vouchersLayout = new Vouchers(rootView.findViewById(R.id.vouchersTitle), rootView.findViewById(R.id.withdrawVoucherButton));
    this.fragmentNavName = rootView.findViewById(R.id.fragmentNavName);
    this.fragmentNavRankName = rootView.findViewById(R.id.fragmentNavRankName);
    this.fragmentNavNextRankName = rootView.findViewById(R.id.fragmentNavNextRankName);
    this.fragmentNavRankThreshold = rootView.findViewById(R.id.fragmentNavRankThreshold);
    this.fragmentNavDays = rootView.findViewById(R.id.fragmentNavDays);
    this.fragmentNavRankPoints = rootView.findViewById(R.id.fragmentNavRankPoints);
    this.profileBalanceText = rootView.findViewById(R.id.profileBalanceText);
    this.lineChart = rootView.findViewById(R.id.lineChart);
    this.fragmentNavVouchers = rootView.findViewById(R.id.fragmentNavVouchers);
    this.fragmentNavNfts = rootView.findViewById(R.id.fragmentNavNfts);
    this.paymentCompaniesBalance = rootView.findViewById(R.id.paymentCompaniesBalance);
    this.paymentReferral = rootView.findViewById(R.id.paymentReferral);
    this.fragmentNavReferralEarnings = rootView.findViewById(R.id.fragmentNavReferralEarnings);
    this.fragmentNavProofCode = rootView.findViewById(R.id.fragmentNavProofCode);
    this.fragmentNavRecyclerView = rootView.findViewById(R.id.fragmentNavRecyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which the constructor needs as a
    // LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_navigation_profile, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if the layout's root element is not a LinearLayout; with
    // no one-argument overload here, callers pass the parent explicitly, even when it is null.
    return new FragmentNavigationProfileBinding((LinearLayout) root);
  }
}
