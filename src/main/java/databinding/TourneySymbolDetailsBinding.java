// Generated-style view binding for layout activity_tourney_symbol_details.xml (written by hand: view binding is not generated in this build).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Holds activity_tourney_symbol_details's root and seven views. ElveRaDetailsActivity's observer
 * checks one of the three chips in tradingChipGroup and turns viewPager to the matching page: 0
 * for trading, 1 for deals, 2 for active orders.
 */
public final class TourneySymbolDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip activeOrdersChip;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Chip dealsChip;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Chip tradingChip;

  @NonNull
  public final ChipGroup tradingChipGroup;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached from bind only once all seven lookups succeed. The three Chip parameters share a type,
   * so swapping them in the call would still compile and bind the wrong chips.
   */
  private TourneySymbolDetailsBinding(@NonNull LinearLayout rootView, @NonNull Chip activeOrdersChip, @NonNull AppBarLayout appBarLayout, @NonNull Chip dealsChip, @NonNull MaterialToolbar toolbar, @NonNull Chip tradingChip, @NonNull ChipGroup tradingChipGroup, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activeOrdersChip = activeOrdersChip;
    this.appBarLayout = appBarLayout;
    this.dealsChip = dealsChip;
    this.toolbar = toolbar;
    this.tradingChip = tradingChip;
    this.tradingChipGroup = tradingChipGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourneySymbolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourneySymbolDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The parent, if given, only provides layout params, and
    // addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.activity_tourney_symbol_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind gives freshly inflated views the same checks as views bound from an
    // existing tree.
    return bind(root);
  }

  @NonNull
  public static TourneySymbolDetailsBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // Seven lookups in field order. If the toolbar is missing, activeOrdersChip, appBarLayout and
    // dealsChip were found, the throw names R.id.toolbar, and tradingChip and the views after it
    // go unchecked.
    missingId: {
      id = R.id.activeOrdersChip;
      // If rootView is not a ViewGroup, findChildViewById returns null, so this first lookup
      // already breaks out and activeOrdersChip is named as missing.
      Chip activeOrdersChip = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersChip == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dealsChip;
      Chip dealsChip = ViewBindings.findChildViewById(rootView, id);
      if (dealsChip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tradingChip;
      Chip tradingChip = ViewBindings.findChildViewById(rootView, id);
      if (tradingChip == null) {
        break missingId;
      }

      id = R.id.tradingChipGroup;
      ChipGroup tradingChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradingChipGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new TourneySymbolDetailsBinding((LinearLayout) rootView, activeOrdersChip, appBarLayout, dealsChip, toolbar, tradingChip, tradingChipGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch that type also
    // catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
