/*
 * Base for Hilt-injected fragments that lazily creates a FragmentComponentManager and a context
 * wrapper, then runs a one-time injection step when the fragment attaches. getContext and
 * onGetLayoutInflater return wrappers tied to this fragment, so code that uses them resolves
 * dependencies through Hilt, and the default view model factory is wrapped by
 * DefaultViewModelFactories. Both onAttach overloads call initComponentManager before injecting,
 * so by then the wrapper exists and is built from the host context.
 */
package app.base2;

import app.di.FragmentComponent;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coin.ExpandedSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment extends ExpandedSheetFragment implements GeneratedComponentManager {
    /**
     * Null until initComponentManager first runs and never replaced afterwards, which is why a
     * later attach must reuse the same host activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent cannot expose a half-built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so when the platform calls both of them the injection
     * step still runs only once.
     */
    public boolean injected = false;
    public boolean disableContextFix;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Casts the component and this fragment to their concrete types; nothing else is injected.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            OrderDetailsFragment fragment = (OrderDetailsFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check with an IllegalStateException,
        // because the cached wrapper still points at the first activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            OrderDetailsFragment fragment = (OrderDetailsFragment) this;
            component.getClass();
        }
    }

    @Override // components.ComponentProvider
    public final Object generatedComponent() {
        // The manager is checked first without the lock, and again inside it, so that only one
        // instance is ever created while later calls skip locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper, and the context-fix flag is read at the same
        // moment from the same base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // After detach the base context is null; with the fix enabled this returns null instead of
        // a stale wrapper, while with the fix disabled the old wrapper keeps being returned.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt wrapper, so views inflated for this fragment
        // receive a context that can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
