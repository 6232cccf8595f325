/*
 * Gives the tournament deal bottom dialog Hilt support: on attach it wraps the host context, then
 * injectFragment fills its analytics and rewarded fields once from the application component,
 * reached through the fragment component. The component manager is created lazily under a lock,
 * and getContext, onGetLayoutInflater and the default ViewModel factory all route through Hilt.
 * The contextWrapper and injected fields persist across attaches, so a repeat attach keeps the
 * first wrapper and the first injected values.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create;

import tourneydeal.TournamentDealDialogFragmentInjector;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import deal.DealDependency;

import di.ApplicationComponentImpl;

import di.FragmentComponentImpl;

public abstract class Hilt_TournamentDealDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first attach and kept after detach, so a later onAttach can compare its activity
     * with it.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the kept wrapper even while the fragment is detached.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the double-checked read below never observes a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // throws IllegalStateException with the message below.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection; both onAttach overloads keep this order.
        initContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, minus the same-activity check.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and samples the flag; later calls do nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached, matching Fragment's contract, unless disableGetContext is
        // true, in which case it returns the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated ViewModels are built by Hilt; other requests go to the wrapped default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before any provider is queried, so a repeat attach leaves the fields as first
            // assigned.
            this.injected = true;
            // The fragment component's applicationComponent field leads to the application-wide
            // providers, which supply every dependency fetched here.
            ApplicationComponentImpl applicationComponentImpl = ((FragmentComponentImpl) ((TournamentDealDialogFragmentInjector) generatedComponent())).applicationComponent;
            TournamentDealDialogFragment tournamentDealDialogFragment = (TournamentDealDialogFragment) this;
            tournamentDealDialogFragment.analyticsInteractor = (AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get();
            tournamentDealDialogFragment.rewardedProvider = (RewardedProvider) applicationComponentImpl.rewardedProviderProvider.get();
            DealDependency dealDependency = (DealDependency) applicationComponentImpl.dealDependencyProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper built from this fragment, so they resolve through its
        // component rather than the activity's.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
