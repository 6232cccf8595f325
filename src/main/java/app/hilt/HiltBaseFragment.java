package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import reflect.FragmentChecks;

import componentmanager.ContextWrapper2;
import componentmanager.ComponentManager2;

import app.base.BaseFragment;
import component.GeneratedComponentManager;
import utils.ComparisonUtils;

/**
 * Fragment that wraps its context and looks up its component once per instance.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper2 contextWrapper;
    public boolean contextAttached;

    public volatile ComponentManager2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag is set before the lookup, so a second onAttach call skips it.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // looks up the injector; getClass() only checks it for null
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Throws ClassCastException unless this instance is a ProfileFragment.
            ProfileFragment fragment = (ProfileFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 contextWrapper = this.contextWrapper;

        // Fails if the fragment is reattached to a different activity than the one its wrapper
        // holds.
        FragmentChecks.checkState(
          contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity,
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
        // The wrapper is built once and reused by getContext and later attaches.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ContextWrapper2(context, this);
            this.contextAttached = FragmentChecks.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a fully built manager visible to other
        // threads.
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager2(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag from isContextFixDisabled is set.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning binds inflated views to the wrapper context instead of the host's.
        return defaultInflater.cloneInContext(
          new ContextWrapper2(defaultInflater, this)
        );
    }
}
