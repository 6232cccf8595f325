/*
 * Prepares the main trading fragment on attach: it lazily creates an h_2 object that getContext
 * returns in place of the host context, then copies four dependencies from the application
 * component into TradingFragment fields. The injected flag lets that copy happen only once per
 * instance, even though both onAttach overloads call inject. The view-model factory is passed
 * through a_2.i, and inflaters are cloned around a fresh h_2.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.trading;

import Bc.b_2;

import ads.AppAdsInteractor;

import rewarded.RewardedProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import trading.TradingFragmentInjector;

import di.FragmentComponentImpl;
import di.ApplicationComponentImpl;

import lf.a_2;

import m0.C_2;

import analytics.AnalyticsInteractor;

import zc.f_2;
import zc.h_2;

/**
 * Extends the plain androidx Fragment and must be subclassed by TradingFragment, since inject
 * casts this to that type.
 */
public abstract class Hilt_TradingFragment extends Fragment implements b_2 {
    public h_2 componentManager;
    public volatile f_2 generatedComponent;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx base onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so that overload usually injects first and the calls below are no-ops.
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
        // First attach passes because componentManager is null; later, f_2.c of the stored object
        // must be the same reference as the activity now attaching.
        q7.b_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override // Bc.b_2
    public final Object a() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    // Re-checked under componentLock so two threads that both saw null create only
                    // one f_2.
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
            // Reads super.getContext() because the overridden getContext calls into this method
            // and would recurse.
            this.componentManager = new h_2(super.getContext(), this);
            this.needsContextFix = C_2.h(super.getContext());
        }
    }

    public final void inject() {
        // Querying the providers only once keeps a re-attach from replacing the fields with new
        // instances.
        if (!this.injected) {
            this.injected = true;
            TradingFragmentInjector injector = (TradingFragmentInjector) a();
            TradingFragment fragment = (TradingFragment) this;
            // The component from a() must be a FragmentComponentImpl; its applicationComponent
            // supplies every value assigned below.
            ApplicationComponentImpl applicationComponent = ((FragmentComponentImpl) injector).applicationComponent;
            // Running in onAttach means these fields are set before the fragment's onCreate and
            // view callbacks can use them.
            fragment.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
            fragment.rewardedProvider = (RewardedProvider) applicationComponent.rewardedProviderProvider.get();
            fragment.standardBannerAdView = applicationComponent.unscopedDependency();
            fragment.appAdsInteractor = (AppAdsInteractor) applicationComponent.appAdsInteractorProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps a new h_2 around the original inflater, and views inflated through it
        // get that object as their context.
        return result.cloneInContext(new h_2(result, this));
    }
}
