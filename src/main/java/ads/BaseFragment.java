/*
 * Gives each app fragment its Hilt fragment component, a context wrapper over the host, and an
 * inflater built on that wrapper, then fills the fragment's injected fields. On attach, the
 * wrapper is built once and inject reads the application component from the fragment component,
 * branching on injectorIndex. generatedComponent creates the FragmentComponentManager lazily under
 * a lock, and the default view model factory is wrapped by Hilt's fragment factory. The injected
 * flag makes the field setting run once per instance, however often the fragment is attached.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.trades.TradesFragment;
import app.dashboard.HomeFragment;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import app.market.MarketFragment;
import app.orders.OrdersFragment;
import app.rx.TourneyTradesFragment;
import app.tourney.portfolio.TourneyPortfolioFragment;
import app.trading.nav.TradingNavigationFragment;
import app.trading.ui.TradingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import renbevex.TourneyOrdersFragment;

import tourney.market.TourneyMarketFragment;
import tourney.trading.TourneyTradingFragment;

/**
 * Shared Hilt base of the app's fragments (the fragments' Hilt bases merged into one class): it
 * gives the fragment its component and context wrapper, and the index picks which fragment's
 * fields are injected when it is attached. A subclass must pass the index of its own branch:
 * 0 UniversalBannerFragment, 1 TourneyMarketFragment, 2 TourneyOrdersFragment,
 * 3 TourneyPortfolioFragment, 4 TourneyTradesFragment, 5 TourneyTradingFragment, 6 MarketFragment,
 * 7 OrdersFragment, 8 TradingNavigationFragment, 9 TradesFragment, 10 TradingFragment,
 * 11 HomeFragment.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Fixed at construction; a wrong value makes inject cast this to another fragment class and
     * throw ClassCastException.
     */
    public final int injectorIndex;

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Read from the host context when the wrapper is made; when true, getContext keeps returning
     * the wrapper after detach.
     */
    public boolean disableGetContextFix = false;

    public boolean injected = false;

    public BaseFragment(int injectorIndex) {
        this.injectorIndex = injectorIndex;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must reach the same activity as the existing wrapper, because the
        // wrapper is never rebuilt.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and unless the fix is disabled the fragment
        // reports null, as a plain Fragment would, rather than a wrapper around the old host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped for the fragment component rather
        // than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one keeps two threads from each creating a manager; volatile makes the finished
        // object visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets the subclass's fields once; the cast of each branch throws for any other class.
     */
    public final void inject() {
        if (injected) {
            return;
        }
        // Set before any field is written, so a second onAttach call, or the other onAttach
        // overload, returns early even if a branch below threw.
        injected = true;
        ApplicationComponent component = ((FragmentComponent) generatedComponent()).applicationComponent;
        // Example: TradingFragment passes 10 and gets analytics, the rewarded ad provider and a
        // banner view; the tourney market, orders, portfolio and trades branches only get
        // analytics.
        switch (injectorIndex) {
            case 0:
                UniversalBannerFragment universalBannerFragment = (UniversalBannerFragment) this;
                universalBannerFragment.bannerAdView = ApplicationComponent.createBannerAds(component);
                universalBannerFragment.setTrackerGroup(component.trackerGroup.get());
                universalBannerFragment.nativeBannerUnitIdProvider = component.bannerUnitIdProvider.get();
                universalBannerFragment.setAdHelper(component.regionSource.get());
                return;
            case 1:
                ((TourneyMarketFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 2:
                ((TourneyOrdersFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 3:
                ((TourneyPortfolioFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 4:
                ((TourneyTradesFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 5:
                TourneyTradingFragment tourneyTradingFragment = (TourneyTradingFragment) this;
                tourneyTradingFragment.rewardedProvider = component.rewardedAdProvider.get();
                tourneyTradingFragment.standardBannerAdView = ApplicationComponent.createBannerAds(component);
                return;
            case 6:
                ((MarketFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 7:
                ((OrdersFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 8:
                ((TradingNavigationFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 9:
                ((TradesFragment) this).analyticsInteractor = component.trackerGroup.get();
                return;
            case 10:
                TradingFragment tradingFragment = (TradingFragment) this;
                tradingFragment.analyticsInteractor = component.trackerGroup.get();
                tradingFragment.rewardedProvider = component.rewardedAdProvider.get();
                tradingFragment.standardBannerAdView = ApplicationComponent.createBannerAds(component);
                return;
            // Index 11 and any unlisted index land here, so a fragment with a bad index fails at
            // the HomeFragment cast.
            case 11:
            default:
                HomeFragment homeFragment = (HomeFragment) this;
                homeFragment.analyticsInteractor = component.trackerGroup.get();
                homeFragment.rewardedProvider = component.rewardedAdProvider.get();
        }
    }
}
