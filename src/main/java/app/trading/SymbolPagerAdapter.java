/*
 * Pager adapter that produces three fragments for one symbol code: trading at position 0, trades
 * at 1 and orders at 2. The code is fixed at construction and every page receives it, so showing a
 * different symbol needs a new adapter.
 */
package app.trading;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import tourney.trading.TourneyTradingFragment;

import renbevex.TourneyOrdersFragment;

import app.rx.TourneyTradesFragment;

import app.preferences.PreferencesFragments;

public final class SymbolPagerAdapter extends FragmentStateAdapter {
    public final String symbolCode;

    public SymbolPagerAdapter(FragmentActivity activity, String symbolCode) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(symbolCode, "symbolCode");
        this.symbolCode = symbolCode;
    }

    @Override  // pager.FragmentPageAdapter
    public final Fragment createFragment(int position) {
        String s = this.symbolCode;
        switch(position) {
            case 0: {
                // The trading page is built directly, with the code passed under the
                // ARG_SYMBOL_CODE argument key.
                int flag = TourneyTradingFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(s, "symbolCode");
                TourneyTradingFragment tradingFragment = new TourneyTradingFragment();
                tradingFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("ARG_SYMBOL_CODE", s)}));
                return tradingFragment;
            }
            case 1: {
                int flag = TourneyTradesFragment.TRADES_FLAG;
                // The trades and orders pages come from factory methods that take the code and a
                // true flag.
                return PreferencesFragments.newTradesFragment(s, true);
            }
            case 2: {
                int flag = TourneyOrdersFragment.INITIAL_FLAG;
                return PreferencesFragments.newOrdersFragment(s, true);
            }
            default: {
                // Reached only if the pager asks for a position beyond getItemCount, so adding a
                // page means raising the count and adding a case together.
                throw new IllegalStateException("Unexpected behavior");
            }
        }
    }

    @Override  // pager.FragmentPageAdapter
    public final int getItemCount() {
        return 3;
    }
}
