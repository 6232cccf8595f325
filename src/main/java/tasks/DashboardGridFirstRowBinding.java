// Generated-style view binding for layout dashboard_grid_first_row.xml (written by hand: view binding is not generated in this build).
package tasks;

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

/**
 * Binds the first row of the dashboard grid, whose LinearLayout root holds four LinearLayout tiles
 * and four text views, all required. DashboardBinding builds it from its gridItemFirstRow include.
 */
public final class DashboardGridFirstRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dailyBonusView;

  @NonNull
  public final LinearLayout challengesView;

  @NonNull
  public final LinearLayout spinView;

  @NonNull
  public final LinearLayout videoBonusView;

  @NonNull
  public final TextView videoBonusTitleTextView;

  @NonNull
  public final TextView getAdBonusTextView;

  @NonNull
  public final TextView coolDownTimerTextView;

  @NonNull
  public final TextView adRewardTextView;

  private DashboardGridFirstRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dailyBonusView, @NonNull LinearLayout challengesView, @NonNull LinearLayout spinView, @NonNull LinearLayout videoBonusView, @NonNull TextView videoBonusTitleTextView, @NonNull TextView getAdBonusTextView, @NonNull TextView coolDownTimerTextView, @NonNull TextView adRewardTextView) {
    this.rootView = rootView;
    this.dailyBonusView = dailyBonusView;
    this.challengesView = challengesView;
    this.spinView = spinView;
    this.videoBonusView = videoBonusView;
    this.videoBonusTitleTextView = videoBonusTitleTextView;
    this.getAdBonusTextView = getAdBonusTextView;
    this.coolDownTimerTextView = coolDownTimerTextView;
    this.adRewardTextView = adRewardTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes have no container to build params from,
   * and the view stays detached.
   */
  @NonNull
  public static DashboardGridFirstRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridFirstRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand instead. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dashboard_grid_first_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four tiles first, then the four text views, in the order the fields are declared.
   * The first missing one ends the search, so only one absent id is reported even when several are
   * missing.
   */
  @NonNull
  public static DashboardGridFirstRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dailyBonusView;
      LinearLayout dailyBonusView = ViewBindings.findChildViewById(rootView, id);
      if (dailyBonusView == null) {
        break missingId;
      }

      id = R.id.challengesView;
      LinearLayout challengesView = ViewBindings.findChildViewById(rootView, id);
      if (challengesView == null) {
        break missingId;
      }

      id = R.id.spinView;
      LinearLayout spinView = ViewBindings.findChildViewById(rootView, id);
      if (spinView == null) {
        break missingId;
      }

      id = R.id.videoBonusView;
      LinearLayout videoBonusView = ViewBindings.findChildViewById(rootView, id);
      if (videoBonusView == null) {
        break missingId;
      }

      // The text views are looked up from the row root, not from videoBonusView, so they are found
      // wherever they sit beneath the row.
      id = R.id.videoBonusTitleTextView;
      TextView videoBonusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoBonusTitleTextView == null) {
        break missingId;
      }

      id = R.id.getAdBonusTextView;
      TextView getAdBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (getAdBonusTextView == null) {
        break missingId;
      }

      id = R.id.coolDownTimerTextView;
      TextView coolDownTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (coolDownTimerTextView == null) {
        break missingId;
      }

      id = R.id.adRewardTextView;
      TextView adRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (adRewardTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a LinearLayout for the
      // cast to pass.
      return new DashboardGridFirstRowBinding((LinearLayout) rootView, dailyBonusView, challengesView, spinView, videoBonusView, videoBonusTitleTextView, getAdBonusTextView, coolDownTimerTextView, adRewardTextView);
    }
    // For example, a layout lacking coolDownTimerTextView but having every view before it yields a
    // message ending in id/coolDownTimerTextView, and adRewardTextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
