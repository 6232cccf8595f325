/*
 * Wires the academy navigation fragment into dependency injection. On attach it wraps the host
 * context and fetches this fragment's component once, though it assigns no fields.
 * generatedComponent lazily creates the FragmentComponentManager under a lock, and both onAttach
 * overloads use it. getContext and onGetLayoutInflater return contexts wrapped around this
 * fragment so lookups reach its component. The injected flag limits the component fetch to one run
 * per instance.
 */
package com.soldetra.cryptotradingacademy.feature.articles.list;

import dagger.hilt.internal.GeneratedComponentManager;

import academycomponents.FragmentNavigationAcademyComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FragmentNavigationAcademy extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureComponentContext and returned by getContext in place of the host
     * context.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the host context is gone; set with
     * the wrapper.
     */
    public boolean disableGetContextFix;
    public boolean injected;
    /**
     * Volatile so generatedComponent's unlocked null check sees a complete manager built on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_FragmentNavigationAcademy() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Context context) {
        // The superclass runs first so the host context exists before it is wrapped.
        super.onAttach(context);
        this.ensureComponentContext();
        // The guard keeps the component fetch to the first attach, even when both overloads run.
        if (!this.injected) {
            this.injected = true;
            final FragmentNavigationAcademyComponent component = (FragmentNavigationAcademyComponent) this.generatedComponent();
            final FragmentNavigationAcademy academy = (FragmentNavigationAcademy) this;
            // Nothing is injected; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A first attach passes because the wrapper is still null; a later attach to another
        // activity throws IllegalStateException, since the stored wrapper would still lead to the
        // old host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            final FragmentNavigationAcademyComponent component = (FragmentNavigationAcademyComponent) this.generatedComponent();
            final FragmentNavigationAcademy academy = (FragmentNavigationAcademy) this;
            // Nothing is injected; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: no lock once the manager exists, and the inner check keeps
        // creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with the fix on (flag false) this
        // returns null, and with it off the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested for this fragment go through the library's fragment factory,
        // layered over the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Built only on the first call; later calls reuse the wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper context bound to this fragment, so lookups from views
        // resolve its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
