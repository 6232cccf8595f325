/*
 * Adds injection wiring to an ExpandedSheetFragment subclass. On attach it wraps the host context
 * once and marks the fragment injected, so a second attach skips that block. It builds the
 * fragment's component lazily on first request. getContext, the layout inflater and the default
 * ViewModel factory all go through the same wrapper or component manager, so
 * ensureComponentManager has to run before the wrapper is handed out.
 */
package app.cfd2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.coin.ExpandedSheetFragment;

public abstract class HiltFragmentBase
        extends ExpandedSheetFragment
        implements GeneratedComponentManager {
    /**
     * Wrapper around the host context; created once by ensureComponentManager and returned by
     * getContext from then on.
     */
    public ContextWrapper componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context is null.
     */
    public boolean contextAvailable;
    /**
     * Created lazily under componentLock; volatile, so a thread that reads it as non-null also
     * sees it fully built.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so a later attach skips the block even if that fetch
     * throws.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Injects the fragment only once.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The cast requires the concrete fragment to be a CfdOrderDetailsFragment; any other
            // subclass throws ClassCastException on its first attach.
            CfdOrderDetailsFragment fragment = (CfdOrderDetailsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet, and on a reattach to the same
        // activity; a different activity fails with this message.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            CfdOrderDetailsFragment fragment = (CfdOrderDetailsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // stops two threads from both creating one.
        if (generatedComponentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext() because this class's getContext() calls
            // ensureComponentManager and would recurse.
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false; otherwise it
        // returns the wrapper, building it if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to DefaultViewModelFactories and returns the factory it
        // builds for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapper built around it, so views inflated by this fragment
        // get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
