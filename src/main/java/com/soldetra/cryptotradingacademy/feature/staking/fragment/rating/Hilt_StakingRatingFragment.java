/*
 * Gives the staking rating fragment Hilt support: on attach it wraps the host context in a
 * FragmentContextWrapper, runs injection once, and lazily builds the fragment's component behind a
 * lock. getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated for the
 * fragment resolve through its component, and the default ViewModel factory is routed through
 * Hilt. The fields contextWrapper, componentManager and injected persist across attaches, so a
 * second attach reuses the wrapper and skips injection.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.rating;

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

import stakingrating.StakingRatingFragmentInjector;

public abstract class Hilt_StakingRatingFragment extends HidableFragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and kept after detach, so a later onAttach can check which
     * activity it belonged to.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is first built; when true, getContext returns
     * the kept wrapper even while the fragment is detached.
     */
    public boolean disableGetContext;
    /**
     * Volatile so a thread that sees a non-null value also sees a fully constructed manager in the
     * double-checked creation below.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component is fetched, so a repeat attach never injects a second time.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A wrapper from an earlier attach must point at the same activity; a retained fragment
        // moved to a new activity would otherwise keep a stale context.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        // Throws IllegalStateException with this message when the activities differ.
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            StakingRatingFragmentInjector injector = (StakingRatingFragmentInjector) generatedComponent();
            StakingRatingFragment fragment = (StakingRatingFragment) this;
            // No fields are assigned here; getClass only throws NullPointerException if the cast
            // component is null.
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, but without the same-activity check.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            StakingRatingFragmentInjector injector = (StakingRatingFragmentInjector) generatedComponent();
            StakingRatingFragment fragment = (StakingRatingFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a fragment wrapper, so views inflated for this fragment see
        // its Hilt context rather than the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read is the fast path, and the second check
        // inside the lock stops two threads from both creating a manager.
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
        // Hilt-annotated ViewModels are built by Hilt's factory; other requests fall back to the
        // wrapped default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Null only before the first attach; afterwards every call is a no-op.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached the base context is null and this returns null, unless disableGetContext
        // is true, in which case it falls through and returns the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
