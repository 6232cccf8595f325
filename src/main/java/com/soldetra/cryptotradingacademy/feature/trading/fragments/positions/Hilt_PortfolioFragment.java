/*
 * Hooks the portfolio fragment into Hilt through the library's own helpers:
 * FragmentComponentManager both builds the context wrapper and supplies the fragment component,
 * and DefaultViewModelFactories wraps the view-model factory. Attach creates the wrapper once,
 * rejects re-attaching the same instance to another activity, and looks up the component a single
 * time under the injected flag. After that, getContext and onGetLayoutInflater expose Hilt's
 * wrapper instead of the raw host context.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.positions;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import portfolio.PortfolioFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.HidableFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Must be extended by PortfolioFragment, since both attach methods cast this to that type.
 */
public abstract class Hilt_PortfolioFragment extends HidableFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    /**
     * volatile so the double-checked read in generatedComponent() sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) delegates to onAttach(Activity) when the host has an
        // activity, so that overload normally does the setup first and the steps below find
        // nothing left to do.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            PortfolioFragmentInjector injector = (PortfolioFragmentInjector) generatedComponent();
            PortfolioFragment fragment = (PortfolioFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // findActivity unwraps the stored wrapper to its activity; a first attach has no wrapper
        // yet and passes, while a later attach to a different activity makes checkState throw
        // IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            PortfolioFragmentInjector injector = (PortfolioFragmentInjector) generatedComponent();
            PortfolioFragment fragment = (PortfolioFragment) this;
        }
    }

    @Override // Bc.b_2
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    // The manager is created at most once under componentLock; its own
                    // generatedComponent() then supplies the component returned below.
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // needsContextFix is true when Hilt reports the getContext fix disabled; then a detached
        // fragment keeps returning its old wrapper, otherwise it returns null after detach like a
        // plain fragment.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is wrapped around the default one passed in, so view models
        // outside Hilt still come from the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() is read directly because the overridden getContext calls into
            // this method and would recurse.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a fresh wrapper, so views inflated for this fragment can reach its
        // Hilt component through their context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
