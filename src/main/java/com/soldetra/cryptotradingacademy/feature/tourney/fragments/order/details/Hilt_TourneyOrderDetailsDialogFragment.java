/*
 * Supplies the tourney order details bottom dialog with a lazily built per-fragment component, a
 * wrapped context, and a wrapped view model factory. On attach, ensureComponentManager creates the
 * context wrapper first, then a guarded block fetches the component and casts it to the entry
 * point type once per instance. getContext and onGetLayoutInflater both hand out
 * FragmentContextWrapper instances instead of the host context.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details;

import hiltcomponents.GeneratedComponentManager;

import tourneyorderdetails.TourneyOrderDetailsEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import hiltchecks.Preconditions;

import hiltlifecycle.DefaultViewModelFactories;

import hiltflags.FragmentGetContextFix;

import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextWrapper;

public abstract class Hilt_TourneyOrderDetailsDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
    // Created lazily under componentLock
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Monitor for the double-checked creation in generatedComponent(); final so all threads lock
     * the same object.
     */
    public final Object componentLock = new Object();

    /**
     * Null until ensureComponentManager() runs; this class only assigns it while it is still null.
     */
    public FragmentContextWrapper componentManager;

    /**
     * When true, getContext() keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean hasHiltParent = false;

    /**
     * Keeps the injection block to one run, even when both onAttach overloads fire for the same
     * attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() is already the host context when the
        // wrapper is built.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component lacks the entry point type, so a
            // wiring mismatch shows up at attach time.
            TourneyOrderDetailsEntryPoint entryPoint = (TourneyOrderDetailsEntryPoint) generatedComponent();
            TourneyOrderDetailsDialogFragment fragment = (TourneyOrderDetailsDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentManager;
        // A first attach (wrapper still null) passes; a later attach whose activity differs from
        // the wrapper's fails the check with this message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            TourneyOrderDetailsEntryPoint entryPoint = (TourneyOrderDetailsEntryPoint) generatedComponent();
            TourneyOrderDetailsDialogFragment fragment = (TourneyOrderDetailsDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists; the inner re-check stops two
        // racing threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, and unless hasHiltParent is set, callers get
        // null rather than an unbacked wrapper.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapper context, not the plain host
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
