/*
 * Gives the orders fragment its attach-time setup: it lazily creates an h_2 object that getContext
 * returns in place of the host context, and an f_2 instance that a() uses to supply the component.
 * The injected flag confines the component lookup during attach to one pass, and both onAttach
 * overloads share ensureComponentManager, so the context object is built once and reused. The
 * view-model factory is passed through a_2.i, and inflaters are cloned around a fresh h_2.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.orders;

import Bc.b_2;

import orders.OrdersFragmentInjector;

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
 * Must be subclassed by OrdersFragment, or the cast in either attach method throws
 * ClassCastException.
 */
public abstract class Hilt_OrdersFragment extends HidableFragment implements b_2 {
    public h_2 componentManager;
    public volatile f_2 generatedComponent;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base version calls onAttach(Activity) when an activity hosts the fragment,
        // so the guarded block below has normally already run by the time this line returns.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            OrdersFragmentInjector injector = (OrdersFragmentInjector) a();
            OrdersFragment fragment = (OrdersFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        h_2 fragmentContextWrapper = this.componentManager;
        // Passes when nothing has been built yet; after that, f_2.c of the stored object must be
        // the same reference as the activity now attaching.
        if (fragmentContextWrapper != null && f_2.c(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        q7.b_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            OrdersFragmentInjector injector = (OrdersFragmentInjector) a();
            OrdersFragment fragment = (OrdersFragment) this;
        }
    }

    @Override // Bc.b_2
    public final Object a() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // Second null check under the lock, so two threads that both passed the first
                // check still create only one f_2.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new f_2(this);
                }
            }
        }
        return this.generatedComponent.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the platform context is null and needsContextFix is false;
        // otherwise the stored h_2 object is returned.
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
            // Uses super.getContext() because this class's getContext calls back into this method.
            this.componentManager = new h_2(super.getContext(), this);
            this.needsContextFix = C_2.h(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps a new h_2 around the original inflater, so views inflated for this
        // fragment get it as their context.
        return result.cloneInContext(new h_2(result, this));
    }
}
