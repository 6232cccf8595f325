package app.trading;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.d0_2;

import pager.FragmentPageAdapter;

import tasks.PropertyFactory;

import tuples.Pair;

import runtime.KotlinIntrinsics;

import tourney.trading.PrineMexFragment;

import renbevex.RenbeVexFragment;

import app.rx.TourneyTradesFragment;

import app.preferences.PreferencesFragments;

/**
 * Pages one symbol code across three tabs: trading, trades and orders.
 */
public final class SymbolPagerAdapter extends FragmentPageAdapter {
    public final String symbolCode;

    public SymbolPagerAdapter(d0_2 activity, String symbolCode) {
        super(activity);
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        KotlinIntrinsics.checkNotNullParameter(symbolCode, "symbolCode");
        this.symbolCode = symbolCode;
    }

    @Override  // pager.FragmentPageAdapter
    public final Fragment createFragment(int position) {
        String s = this.symbolCode;
        // Positions must stay 0 to 2 to match getItemCount; any other value throws.
        switch(position) {
            case 0: {
                int flag = PrineMexFragment.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(s, "symbolCode");
                PrineMexFragment tradingFragment = new PrineMexFragment();
                // Bundled arguments survive fragment recreation, unlike constructor arguments.
                tradingFragment.setArguments(PropertyFactory.bundleOf(new Pair[]{new Pair("ARG_SYMBOL_CODE", s)}));
                return tradingFragment;
            }
            case 1: {
                int flag = TourneyTradesFragment.TRADES_FLAG;
                return PreferencesFragments.newTradesFragment(s, true);
            }
            case 2: {
                int flag = RenbeVexFragment.INITIAL_FLAG;
                return PreferencesFragments.newOrdersFragment(s, true);
            }
            default: {
                throw new IllegalStateException("Unexpected behavior");
            }
        }
    }

    @Override  // pager.FragmentPageAdapter
    public final int getItemCount() {
        // Must equal the number of cases in createFragment; a larger count reaches the throwing
        // default.
        return 3;
    }
}
