/*
 * Gives the new achievement bottom dialog its component and injects its rewarded ad provider. On
 * attach, initComponentManager() wraps the host context once, and then inject() resolves the field
 * through generatedComponent(), which lazily creates a FragmentComponentManager. getContext() and
 * onGetLayoutInflater() hand out component-aware contexts, so views inflated here can reach the
 * same component. The ViewModel factory is wrapped in the same way. The onAttach(Activity) path
 * refuses to reattach to a different activity.
 */
package com.soldetra.cryptotradingacademy.feature.challenge.dialog;

import dagger.hilt.internal.GeneratedComponentManager;

import ads.reward.RewardedAdProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import app.di.FragmentComponent;

import achievementdi.NewAchievementComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_NewAchievementDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager<Object> {
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            NewAchievementDialogFragment newAchievementDialogFragment = (NewAchievementDialogFragment) this;
            // The component is cast to FragmentComponent, and the provider is read from its
            // application component, so the injected value is application-scoped.
            newAchievementDialogFragment.rewardedProvider = (RewardedAdProvider) ((FragmentComponent) ((NewAchievementComponent) generatedComponent())).applicationComponent.rewardedAdProviderProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper must exist before inject(), because component lookup depends on the
        // fragment being attached.
        initComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean attachedToSameActivity = true;
        // The check fails only when a wrapper from an earlier attach points at another activity;
        // on a first attach the wrapper is still null, so the check passes.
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
        // This is double-checked locking: the volatile field lets the unsynchronized first read
        // see a manager that another thread has finished building.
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
            // The wrapper and the flag are fixed at the first attach and are not refreshed on
            // later attaches.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // After detach, super.getContext() is null, so this returns null; if the flag is on, it
        // returns the wrapper kept from the last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component-aware context, so views inflated through it
        // resolve against this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * This guard keeps both onAttach overloads from injecting twice.
     */
    public boolean injected = false;
    public ContextWrapper componentManager;

    public volatile FragmentComponentManager component;
    public boolean disableGetContextFix = false;
    /**
     * This lock object guards only the first creation of component.
     */
    public final Object componentLock = new Object();
}
