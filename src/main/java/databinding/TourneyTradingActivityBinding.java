// Generated-style view binding for layout activity_tourney_trading.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds activity_tourney_trading's root and nine views: an app bar with its toolbar, a ChipGroup
 * named tabs, four chips, and two FragmentContainerViews, bannerContainerView and
 * fragmentContainerView.
 */
public final class TourneyTradingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip activeOrdersChip;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView bannerContainerView;

  @NonNull
  public final Chip dealsChip;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final Chip marketChip;

  @NonNull
  public final Chip portfolioChip;

  @NonNull
  public final ChipGroup tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameters follow the fields' alphabetical order. With four Chip and two
   * FragmentContainerView parameters, swapping two of the same type would compile and mix the
   * views up.
   */
  private TourneyTradingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Chip activeOrdersChip, @NonNull AppBarLayout appBarLayout,
      @NonNull FragmentContainerView bannerContainerView, @NonNull Chip dealsChip,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull Chip marketChip,
      @NonNull Chip portfolioChip, @NonNull ChipGroup tabs, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activeOrdersChip = activeOrdersChip;
    this.appBarLayout = appBarLayout;
    this.bannerContainerView = bannerContainerView;
    this.dealsChip = dealsChip;
    this.fragmentContainerView = fragmentContainerView;
    this.marketChip = marketChip;
    this.portfolioChip = portfolioChip;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the root element have no
   * container to resolve against.
   */
  @NonNull
  public static TourneyTradingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourneyTradingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: parent only shapes the layout params, and addView below attaches
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tourney_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourneyTradingActivityBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Nine lookups in field order, stopping at the first miss. The exception names only that one
    // view, even when views later in the order are missing too.
    missingId: {
      id = R.id.activeOrdersChip;
      Chip activeOrdersChip = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersChip == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The declared type must match the layout's element. findChildViewById returns its result
      // unchecked, so a different class throws ClassCastException at this assignment instead of
      // reaching the missing-view error.
      id = R.id.bannerContainerView;
      FragmentContainerView bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }

      id = R.id.dealsChip;
      Chip dealsChip = ViewBindings.findChildViewById(rootView, id);
      if (dealsChip == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.marketChip;
      Chip marketChip = ViewBindings.findChildViewById(rootView, id);
      if (marketChip == null) {
        break missingId;
      }

      id = R.id.portfolioChip;
      Chip portfolioChip = ViewBindings.findChildViewById(rootView, id);
      if (portfolioChip == null) {
        break missingId;
      }

      // tabs is the ChipGroup. The four chips are looked up on their own, anywhere under the root,
      // not as children of tabs.
      id = R.id.tabs;
      ChipGroup tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all nine views exist. The cast requires the root element to be a
      // LinearLayout.
      return new TourneyTradingActivityBinding((LinearLayout) rootView, activeOrdersChip,
          appBarLayout, bannerContainerView, dealsChip, fragmentContainerView, marketChip,
          portfolioChip, tabs, toolbar);
    }
    // Every id here comes from R, so the name resolves in a form like <package>:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
