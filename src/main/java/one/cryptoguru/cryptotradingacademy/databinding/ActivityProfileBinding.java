// Generated-style view binding for layout activity_profile.xml (written by hand: view binding is not generated in this build).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.ProfileBonusBinding;
import app.binding.ProfileUserInfoBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds the views of activity_profile: two nested section bindings, the stat text views, a line
 * chart, the deals views, an items list and a banner ad. The constructor finds each one by id from
 * the inflated root, once.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ProfileUserInfoBinding userInfoItem;
  @NonNull public final ProfileBonusBinding bonusItem;
  @NonNull public final TextView premiumTextView;
  @NonNull public final TextView balanceTextView;
  @NonNull public final TextView levelTextView;
  @NonNull public final TextView notificationsTextView;
  @NonNull public final TextView profitTextView;
  @NonNull public final TextView winRateTextView;
  @NonNull public final LineChart chart;
  @NonNull public final View successDealsView;
  @NonNull public final TextView dealsCountTextView;
  @NonNull public final TextView successDealsTextView;
  @NonNull public final RecyclerView itemsRecyclerView;
  @NonNull public final AdView adView;

  private ActivityProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The user info and bonus sections are included layouts. Each nested binding is built on the
    // view that carries the section's id.
    this.userInfoItem = ProfileUserInfoBinding.bind(rootView.findViewById(R.id.userInfoItem));
    this.bonusItem = ProfileBonusBinding.bind(rootView.findViewById(R.id.bonusItem));
    // findViewById is generic, so each result is cast to its field's type. A view of another class
    // with the same id throws ClassCastException here.
    this.premiumTextView = rootView.findViewById(R.id.premiumTextView);
    this.balanceTextView = rootView.findViewById(R.id.balanceTextView);
    this.levelTextView = rootView.findViewById(R.id.levelTextView);
    this.notificationsTextView = rootView.findViewById(R.id.notificationsTextView);
    this.profitTextView = rootView.findViewById(R.id.profitTextView);
    this.winRateTextView = rootView.findViewById(R.id.winRateTextView);
    // chart is the MPAndroidChart LineChart found under the chart id.
    this.chart = rootView.findViewById(R.id.chart);
    this.successDealsView = rootView.findViewById(R.id.successDealsView);
    this.dealsCountTextView = rootView.findViewById(R.id.dealsCountTextView);
    this.successDealsTextView = rootView.findViewById(R.id.successDealsTextView);
    // The list of profile items, found like the text views with no null check.
    this.itemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);
    this.adView = rootView.findViewById(R.id.adView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached. The cast needs activity_profile's root to be a
    // LinearLayout.
    return new ActivityProfileBinding((LinearLayout) inflater.inflate(R.layout.activity_profile, null, false));
  }
}
