/*
 * Hilt base for the articles fragment. It wraps the fragment's context in a Hilt context wrapper,
 * builds the fragment component lazily, and routes view-model creation and layout inflation
 * through Hilt. Both onAttach overloads call initComponentManager, so the wrapper exists before
 * getContext hands it out. The injected flag limits the injection block to the first attach.
 */
package app.articles;

import dagger.hilt.internal.GeneratedComponent;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Hilt wrapper around the host context; it is null until the first initComponentManager call
     * and is reused after that.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * holder to every thread.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Injection runs only once
        if (!injected) {
            // The cast below means that a subclass other than ArticlesListFragment fails with
            // ClassCastException on its first attach.
            injected = true;
            ((GeneratedComponent) generatedComponent()).getClass();
            ((ArticlesListFragment) this).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // When a wrapper already exists, it must belong to the same activity. Reattaching to a
        // different activity fails here with the shown message, because the old wrapper would
        // otherwise be kept.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((GeneratedComponent) generatedComponent()).getClass();
            ((ArticlesListFragment) this).getClass();
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Runs only once: later calls keep the first wrapper and the first flag value.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        FragmentComponentManager componentHolder2;
        // Double-checked locking: the unsynchronized read skips the lock once the holder exists,
        // and the second check stops two racing threads from each creating a holder.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        componentHolder2 = this.componentHolder;
        return componentHolder2.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context, the fragment reports null unless the flag disables that, in
        // which case a wrapper is built and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory wraps the default one, so view models requested through this fragment can
        // be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater inside a Hilt wrapper lets views inflated for this fragment reach
        // its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
