/*
 * Gives the edit-order bottom dialog its attach-time wiring: it lazily builds an h_2 object that
 * stands in as the fragment's context, then fills the fragment's rewardedProvider from the
 * application component. getContext and onGetLayoutInflater hand out h_2 objects built around the
 * host context or inflater, and the view-model factory is passed through a_2.i. The
 * componentManager and injected fields let each setup step run only once per instance, so both
 * onAttach overloads can run without repeating work.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit;

import Bc.b_2;

import ads.RewardedProvider;

import editorder.EditOrderDialogFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import di.FragmentComponentImpl;
import di.ApplicationComponentImpl;

import lf.a_2;

import m0.C_2;

import analytics.AnalyticsInteractor;

import zc.f_2;
import zc.h_2;

/**
 * Must be subclassed by EditOrderDialogFragment itself, because inject casts this to that type and
 * any other subclass would get a ClassCastException.
 */
public abstract class Hilt_EditOrderDialogFragment extends BaseBottomDialogFragment implements b_2 {
    public h_2 componentManager;
    /**
     * volatile so a thread that sees a non-null value in a() also sees the object fully built
     * inside the lock.
     */
    public volatile f_2 generatedComponent;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the overload below normally runs first inside this super call, and the two
        // calls here then find their work already done.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        h_2 fragmentContextWrapper = this.componentManager;
        if (fragmentContextWrapper != null && f_2.c(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        // On a first attach componentManager is still null and the flag stays true; on a later
        // attach, f_2.c of the stored object must be the same reference as the new activity.
        q7.b_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null like a plain fragment only while the platform context is null and
        // needsContextFix is false; in every other case it returns the stored h_2 object rather
        // than the host context.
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
            // Reads super.getContext() because this class's own getContext calls back into this
            // method and would recurse.
            this.componentManager = new h_2(super.getContext(), this);
            this.needsContextFix = C_2.h(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            EditOrderDialogFragmentInjector injector = (EditOrderDialogFragmentInjector) a();
            EditOrderDialogFragment fragment = (EditOrderDialogFragment) this;
            // The component from a() must be a FragmentComponentImpl, and its applicationComponent
            // is the source of the provider read below.
            ApplicationComponentImpl applicationComponent = ((FragmentComponentImpl) injector).applicationComponent;
            // The analytics instance is obtained from its provider but not stored.
            AnalyticsInteractor analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
            fragment.rewardedProvider = (RewardedProvider) applicationComponent.rewardedProviderProvider.get();
        }
    }

    @Override // Bc.b_2
    public final Object a() {
        if (this.generatedComponent == null) {
            // Double-checked locking: the unlocked test keeps the usual path lock-free, and the
            // second test inside the lock stops two threads that both saw null from creating two
            // f_2 instances.
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new f_2(this);
                }
            }
        }
        return this.generatedComponent.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the platform inflater around a new h_2, so views inflated through it
        // get that object as their context.
        return result.cloneInContext(new h_2(result, this));
    }
}
