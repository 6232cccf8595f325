/*
 * Injects an order-confirmation bottom dialog. inject fills the dialog's view model factory and
 * URL provider from the application component. Both onAttach overloads first wrap the host
 * context, then call inject, and the injected flag keeps that work to a single run per instance.
 * generatedComponent lazily creates the FragmentComponentManager under a lock. getContext and
 * onGetLayoutInflater return wrapped contexts tied to this fragment's component.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs;

import dagger.hilt.internal.GeneratedComponentManager;

import urls.AppUrlProvider;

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

import dialogcomponents.OrderSentDialogFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderSentDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set at the start of inject, so later attaches do not replace the fields already assigned.
     */
    public boolean injected;
    /**
     * Volatile, paired with componentManagerLock for the double-checked creation in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_OrderSentDialogFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Context context) {
        // The superclass attaches first, so the host context exists before it is wrapped and
        // before inject reads the component.
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if a stored wrapper belongs to a different activity than
        // the one now attaching; on the first attach the wrapper is still null and the check
        // passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips synchronization once the manager exists; the locked re-check
        // keeps creation to a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only alongside the first wrapper; getContext uses it to decide what to return
            // once detached.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the host context is null and the fix is active, this returns null instead of a
        // stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            final OrderSentDialogFragmentComponent component = (OrderSentDialogFragmentComponent) this.generatedComponent();
            final OrderSentDialogFragment fragment = (OrderSentDialogFragment) this;
            // The component is cast to FragmentComponent to reach the application-wide providers
            // it carries.
            final ApplicationComponent applicationComponent = ((FragmentComponent) component).applicationComponent;
            // Uses the same wrapped factory returned by getDefaultViewModelProviderFactory, so
            // explicit view model lookups match the default path.
            fragment.viewModelFactory = getDefaultViewModelProviderFactory();
            fragment.appUrlProvider = (AppUrlProvider) applicationComponent.appUrlProviderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper context bound to this fragment, so injection lookups from
        // views resolve here.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
