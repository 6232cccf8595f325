// Generated-style view binding for layout fragment_navigation_trading.xml (written by hand: view binding is not generated in this build).
package one.cryptoguru.cryptotradingacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import one.cryptoguru.cryptotradingacademy.R;

/**
 * Binds the trading navigation layout: four chips, their ChipGroup, a fragment container for the
 * section's pages, and a second container for a banner. inflate always goes through bind, which
 * finds and checks all seven views before building the binding.
 */
public final class FragmentNavigationTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip activeOrdersChip;

  /**
   * A separate fragment host for the banner, apart from fragmentContainerView.
   */
  @NonNull
  public final FragmentContainerView bannerContainerView;

  @NonNull
  public final Chip dealsChip;

  /**
   * The main fragment host of this layout.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final Chip marketChip;

  @NonNull
  public final Chip portfolioChip;

  @NonNull
  public final ChipGroup tradingChipGroup;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private FragmentNavigationTradingBinding(@NonNull LinearLayout rootView, @NonNull Chip activeOrdersChip, @NonNull FragmentContainerView bannerContainerView, @NonNull Chip dealsChip, @NonNull FragmentContainerView fragmentContainerView, @NonNull Chip marketChip, @NonNull Chip portfolioChip, @NonNull ChipGroup tradingChipGroup) {
    this.rootView = rootView;
    this.activeOrdersChip = activeOrdersChip;
    this.bannerContainerView = bannerContainerView;
    this.dealsChip = dealsChip;
    this.fragmentContainerView = fragmentContainerView;
    this.marketChip = marketChip;
    this.portfolioChip = portfolioChip;
    this.tradingChipGroup = tradingChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Attaching there would make inflate return the
    // parent, and bind would then look up the ids under the wrong view. addView attaches the real
    // root instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven views in a fixed, alphabetical order. Only the first missing one in that
   * order is reported.
   */
  @NonNull
  public static FragmentNavigationTradingBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    // A break leaves this block and skips the return, so control lands on the throw with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.activeOrdersChip;
      // findChildViewById searches the root's descendants for this id.
      Chip activeOrdersChip = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersChip == null) {
        break missingId;
      }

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

      id = R.id.tradingChipGroup;
      ChipGroup tradingChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradingChipGroup == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which is the same alphabetical order as the
      // lookups. The root is cast to LinearLayout, the layout's root type.
      return new FragmentNavigationTradingBinding((LinearLayout) rootView, activeOrdersChip, bannerContainerView, dealsChip, fragmentContainerView, marketChip, portfolioChip, tradingChipGroup);
    }
    // Example: if dealsChip is absent, activeOrdersChip and bannerContainerView are found first.
    // id then holds R.id.dealsChip, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
