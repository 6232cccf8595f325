/*
 * Ties a StakingPoolInvestDialogFragment to its generated component and fills in its rewarded-ad
 * provider and tracker group. On attach, through either overload, ensureComponentManager wraps the
 * host context, and injectFragment then copies the two values from the application component, once
 * only. A single FragmentComponentManager is created lazily by generatedComponent. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory expose the wrapper or component to
 * code running inside the dialog.
 */
package com.soldetra.cryptotradingacademy.feature.staking.dialog.invest;

import dagger.hilt.internal.GeneratedComponentManager;

import ads.reward.RewardedAdProvider;

import app.analytics.TrackerGroup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import app.di.ApplicationComponent;
import app.di.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import stakinginvest.StakingPoolInvestComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class Hilt_StakingPoolInvestDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {

    /**
     * Context wrapper returned by getContext; it is created on first attach and then kept, so
     * every later call returns the same object.
     */
    public FragmentContextWrapper componentManager;

    /**
     * Captured together with the wrapper; if true, getContext no longer returns null after the
     * base context has gone.
     */
    public boolean disableGetContextFix = false;
    /**
     * Written only inside the synchronized block, and volatile so the fast path in
     * generatedComponent reads it without locking.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment; both onAttach overloads call it, so only the first call does any
     * lookup.
     */
    public boolean injected = false;

    public final void injectFragment() {
        if (!injected) {
            injected = true;

            StakingPoolInvestComponent component = (StakingPoolInvestComponent) generatedComponent();
            StakingPoolInvestDialogFragment fragment = (StakingPoolInvestDialogFragment) this;

            ApplicationComponent appComponent = ((FragmentComponent) component).applicationComponent;
            fragment.rewardedProvider = (RewardedAdProvider) appComponent.rewardedAdProviderProvider.get();
            fragment.analyticsInteractor = (TrackerGroup) appComponent.trackerGroupProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // Fails when a wrapper from an earlier attach points to a different activity than the one
        // now passed; a first attach has no wrapper and always passes.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock, so two threads racing past the outer check still
                // create only one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null, as a plain fragment does, while the fragment is not attached and the fix
        // flag is still enabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get a context wrapper tied to this fragment rather than
        // the bare activity context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
