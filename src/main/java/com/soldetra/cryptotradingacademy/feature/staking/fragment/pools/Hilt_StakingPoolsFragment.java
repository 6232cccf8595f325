/*
 * Attaches a StakingPoolsFragment to its generated component without injecting any fields. Each
 * onAttach overload builds a FragmentContextWrapper around the host context. On the first attach
 * only, it then casts the lazily created component and this fragment to their expected types.
 * generatedComponent creates a single FragmentComponentManager under double-checked locking.
 * getContext, the layout inflater and the default ViewModel factory go through the wrapper or this
 * fragment.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.pools;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.HidableFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import stakingpools.StakingPoolsComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class Hilt_StakingPoolsFragment extends HidableFragment implements GeneratedComponentManager {

    /**
     * Built from the host context on first attach; getContext hands out this wrapper instead of
     * the raw context.
     */
    public FragmentContextWrapper componentManager;

    /**
     * Read with the wrapper; when true, getContext returns the wrapper even while
     * super.getContext() is null.
     */
    public boolean disableGetContextFix = false;
    /**
     * volatile, so the unsynchronized first check in generatedComponent reads a completely built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is looked up only once however many
     * times attach runs.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only verify the component and fragment types.
            StakingPoolsComponent component = (StakingPoolsComponent) generatedComponent();
            StakingPoolsFragment fragment = (StakingPoolsFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // A wrapper from an earlier attach must wrap the same activity; reattaching to a different
        // one fails with this message.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only verify the component and fragment types.
            StakingPoolsComponent component = (StakingPoolsComponent) generatedComponent();
            StakingPoolsFragment fragment = (StakingPoolsFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    // Only the first caller through the lock creates the manager; later calls
                    // return its component without locking.
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and this returns null unless the fix flag was
        // disabled.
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


    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment-bound wrapper gives views inflated here a context
        // tied to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
