/*
 * Hooks a fragment into Hilt. Either onAttach overload first builds a Hilt context wrapper around
 * the host context, then fetches the fragment component once, guarded by injectionDone, which both
 * overloads share. The component manager is created lazily under a lock, and ensureContext must
 * run before getContext returns the wrapper. The layout inflater and the default ViewModel factory
 * are both replaced with Hilt-aware versions that use this fragment.
 */
package app.hilt;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextAttached;

    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag limits the injector lookup to at most once per instance, whichever onAttach
        // overload runs first.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // looks up the injector; getClass() only checks it for null
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // An existing wrapper must come from the same activity being attached; otherwise the check
        // fails with the given message instead of reusing a wrapper tied to another activity.
        Preconditions.checkState(
          contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // looks up the injector; getClass() only checks it for null
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            injector.getClass();
        }
    }

    public final void ensureContext() {
        // The wrapper is built only once, and later calls keep the first one.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // getContext reads this flag to decide whether a missing host context yields null.
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a finished manager visible to other
        // threads, and the lock ensures only one manager is created.
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null instead of wrapping a null
        // context; otherwise it builds the wrapper on demand.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's fragment factory, which becomes this
        // fragment's default ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater is cloned around a Hilt wrapper so that views inflated for this fragment
        // get a context tied to it.
        return defaultInflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(defaultInflater, this)
        );
    }
}
