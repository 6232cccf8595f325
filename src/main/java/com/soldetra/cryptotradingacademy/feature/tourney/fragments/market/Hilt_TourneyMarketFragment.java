/*
 * Gives the tourney market fragment Hilt support: on attach it wraps the host context in a
 * FragmentContextWrapper, marks the fragment injected and fetches its component, which is created
 * lazily under a lock. getContext, onGetLayoutInflater and the default ViewModel factory all route
 * through Hilt, and contextWrapper and injected persist across attaches, so a repeat attach reuses
 * the wrapper and skips the component fetch.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.market;

import tourneymarket.TourneyMarketFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.HidableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TourneyMarketFragment extends HidableFragment implements GeneratedComponentManager {
    /**
     * Built on first attach and kept after detach, so the next onAttach can check which activity
     * it belongs to.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the kept wrapper even while the fragment is detached.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A wrapper from an earlier attach must point at the same activity; checkState throws
        // IllegalStateException when it does not.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TourneyMarketFragmentInjector injector = (TourneyMarketFragmentInjector) generatedComponent();
            TourneyMarketFragment fragment = (TourneyMarketFragment) this;
            // No fields are assigned; getClass only throws NullPointerException if the cast
            // component is null.
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, without the same-activity check.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TourneyMarketFragmentInjector injector = (TourneyMarketFragmentInjector) generatedComponent();
            TourneyMarketFragment fragment = (TourneyMarketFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper built directly from this fragment, so inflated
        // views see the fragment's Hilt context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read is the fast path, and the locked recheck
        // stops a second manager being created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated ViewModels come from Hilt's factory; other requests fall back to the
        // wrapped default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and samples the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached the base context is null and this returns null, unless disableGetContext
        // is true, in which case it returns the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
