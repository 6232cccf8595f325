/*
 * Wires an information bottom dialog into dependency injection. On attach it wraps the host
 * context and fetches this fragment's component once, though it assigns no fields.
 * generatedComponent lazily builds a FragmentComponentManager under a lock, and both onAttach
 * overloads share it. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups
 * made through them reach this fragment's component. The injected flag limits that setup to one
 * run per instance, even when both overloads are called.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dialogcomponents.InformationDialogFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_InformationDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
    /**
     * Set once by ensureComponentContext and kept for the fragment's lifetime; getContext returns
     * this wrapper rather than the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Read when the wrapper is built; true means getContext keeps returning the wrapper after the
     * host context is gone.
     */
    public boolean disableGetContextFix;
    public boolean injected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_InformationDialogFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Context context) {
        // The superclass runs first so super.getContext() already holds the host context that
        // ensureComponentContext wraps.
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            final InformationDialogFragmentComponent component = (InformationDialogFragmentComponent) this.generatedComponent();
            final InformationDialogFragment fragment = (InformationDialogFragment) this;
            // Nothing is injected; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, and on later attaches only if
        // the stored wrapper still leads to the same activity. Attaching to a different activity
        // throws IllegalStateException, because the old wrapper would still point at the previous
        // host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            final InformationDialogFragmentComponent component = (InformationDialogFragmentComponent) this.generatedComponent();
            final InformationDialogFragment fragment = (InformationDialogFragment) this;
            // Nothing is injected; the component is only null-checked.
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists, callers skip the lock, and the second
        // check stops two racing threads from each creating a manager.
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
        // Only the first call builds the wrapper and reads the flag; later calls keep both even if
        // the host changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the fix enabled (flag false),
        // this returns null like a plain fragment. With the fix disabled, the wrapper built
        // earlier is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models requested for this fragment are created
        // through the library's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapped context so views inflated for this dialog can resolve
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
