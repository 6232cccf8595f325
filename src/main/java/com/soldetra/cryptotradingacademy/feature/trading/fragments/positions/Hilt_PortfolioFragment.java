package com.soldetra.cryptotradingacademy.feature.trading.fragments.positions;

import Bc.b_2;

import portfolio.PortfolioFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.HidableFragment;

import lf.a_2;

import m0.C_2;

import zc.f_2;
import zc.h_2;

public abstract class Hilt_PortfolioFragment extends HidableFragment implements b_2 {
    public h_2 componentManager;
    /**
     * Volatile so a thread skipping the lock in a() never reads a partly constructed f_2.
     */
    public volatile f_2 generatedComponent;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both overloads hold the same one-shot block because super.onAttach(context) can call
     * onAttach(Activity); whichever runs first does the work.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Flipped before a() so an exception there still leaves the fragment marked as injected.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            PortfolioFragmentInjector injector = (PortfolioFragmentInjector) a();
            PortfolioFragment fragment = (PortfolioFragment) this;
        }
    }

    /**
     * The comparison only runs once componentManager exists, so a first attach always passes.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        h_2 fragmentContextWrapper = this.componentManager;
        if (fragmentContextWrapper != null && f_2.c(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        q7.b_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            PortfolioFragmentInjector injector = (PortfolioFragmentInjector) a();
            PortfolioFragment fragment = (PortfolioFragment) this;
        }
    }

    @Override // Bc.b_2
    public final Object a() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new f_2(this);
                }
            }
        }
        return this.generatedComponent.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.i(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body once; needsContextFix is read from the same base context that first time and
     * never recomputed.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new h_2(super.getContext(), this);
            this.needsContextFix = C_2.h(super.getContext());
        }
    }

    /**
     * Each call wraps the freshly obtained inflater in a new h_2 built with this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(new h_2(result, this));
    }
}
