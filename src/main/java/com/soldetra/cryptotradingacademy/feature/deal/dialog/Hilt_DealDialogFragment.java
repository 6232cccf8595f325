/*
 * Gives the deal bottom dialog its component and injects its analytics and rewarded providers. On
 * attach, initComponentManager() wraps the host context once in a FragmentContextWrapper, and then
 * inject() resolves fields through generatedComponent(), which lazily builds a
 * FragmentComponentManager under a lock. getContext(), onGetLayoutInflater() and the default
 * ViewModel factory expose that component to the rest of the fragment. Reattaching to a different
 * activity through onAttach(Activity) fails a state check.
 */
package com.soldetra.cryptotradingacademy.feature.deal.dialog;

import dagger.hilt.internal.GeneratedComponentManager;

import rewarded.RewardedProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsInteractor;

import deals.DealHelper;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import di.ApplicationComponentImpl;
import di.FragmentComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dealdialogdi.DealDialogComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class Hilt_DealDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager<Object> {
    public final void inject() {
        if (!this.injected) {
            // The flag is set before resolution, so if a provider throws, later attaches do not
            // retry.
            this.injected = true;
            DealDialogFragment dealDialogFragment = (DealDialogFragment) this;
            // The cast goes through DealDealogComponent to FragmentComponentImpl; any other
            // implementation throws ClassCastException before a field is set.
            ApplicationComponentImpl applicationComponent = ((FragmentComponentImpl) ((DealDialogComponent) generatedComponent())).applicationComponent;
            // Both values are taken from the application component and not from anything specific
            // to this fragment.
            dealDialogFragment.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
            dealDialogFragment.rewardedProvider = (RewardedProvider) applicationComponent.rewardedProviderProvider.get();
            // resolved but not stored
            DealHelper dealHelper = (DealHelper) applicationComponent.dealHelperProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject(), because the component lookup needs the fragment
        // attached to a host.
        initComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        boolean attachedToSameActivity = true;
        // A null wrapper means this is the first attach, so the check passes; it fails only when
        // an earlier wrapper belongs to another activity.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        // When the check fails, Preconditions.checkState throws an IllegalStateException carrying
        // this message.
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null check skips locking once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Unlike the achievement dialog, this builds the FragmentContextWrapper directly
            // instead of going through a factory method.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach with the flag off, super.getContext() is null, so this returns
        // null; with the flag on, it returns the wrapper kept from the last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in as the fallback that Hilt's factory
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context is tied to this fragment, so inflated views can resolve
        // against its component.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public boolean injected = false;
    /**
     * This wrapper is created at most once per instance and is kept after detach.
     */
    public FragmentContextWrapper componentManager;

    /**
     * The field is volatile so the unlocked read in generatedComponent() sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager component;
    public boolean disableGetContextFix = false;
    /**
     * This lock guards only the lazy creation of component.
     */
    public final Object componentLock = new Object();
}
