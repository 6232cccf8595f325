/*
 * Gives the trades fragment its attach-time setup: it lazily creates an h_2 object that getContext
 * returns in place of the host context, and an f_2 instance through which a() supplies the
 * component. Both onAttach overloads share ensureComponentManager and the injected flag, so the
 * context object is built once and the component lookup during attach runs a single time. The
 * view-model factory goes through a_2.i, and every inflater is cloned around a fresh h_2.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.trades;

import Bc.b_2;

import trades.TradesFragmentInjector;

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

/**
 * Must be subclassed by TradesFragment, or the cast in either attach method throws
 * ClassCastException.
 */
public abstract class Hilt_TradesFragment extends HidableFragment implements b_2 {
    public h_2 componentManager;
    public volatile f_2 generatedComponent;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base version calls onAttach(Activity) when the host has an activity, so the
        // block below is normally already done once this returns.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            TradesFragmentInjector injector = (TradesFragmentInjector) a();
            TradesFragment fragment = (TradesFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        h_2 fragmentContextWrapper = this.componentManager;
        // Passes on a first attach because componentManager is still null; later, f_2.c of the
        // stored object must be the very activity now attaching.
        if (fragmentContextWrapper != null && f_2.c(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        q7.b_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            TradesFragmentInjector injector = (TradesFragmentInjector) a();
            TradesFragment fragment = (TradesFragment) this;
        }
    }

    @Override // Bc.b_2
    public final Object a() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock so racing threads still create a single f_2.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new f_2(this);
                }
            }
        }
        return this.generatedComponent.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the platform context is null and needsContextFix is false; in
        // all other cases the stored h_2 object is returned.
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

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Uses super.getContext() because the overridden getContext calls into this method.
            this.componentManager = new h_2(super.getContext(), this);
            this.needsContextFix = C_2.h(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a new h_2 built around the original inflater as
        // their context.
        return result.cloneInContext(new h_2(result, this));
    }
}
