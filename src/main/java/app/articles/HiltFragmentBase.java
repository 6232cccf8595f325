package app.articles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m1_2;

import app.common.CommonUtils;

import app.base.BaseFragment;

import app.hilt.ComponentSupplier;

import app.hilt.HiltContextWrapper;
import app.hilt.FragmentComponentHolder;

import app.util.ComparisonUtils;

/**
 * Builds and caches the component for this fragment. Injection casts to ArticlesListFragment, so
 * any other subclass fails when it is attached.
 */
public abstract class HiltFragmentBase extends BaseFragment implements ComponentSupplier {
    public HiltContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, because getContext hands it out.
        initComponentManager();
        // Injection runs only once
        if (!injected) {
            // The flag is set before injecting, so a second attach never injects again.
            injected = true;
            ((GeneratedComponent) generatedComponent()).getClass();
            ((ArticlesListFragment) this).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        // Re-attaching to a different activity fails here. The cached wrapper would otherwise keep
        // the old one.
        CommonUtils.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((GeneratedComponent) generatedComponent()).getClass();
            ((ArticlesListFragment) this).getClass();
        }
    }

    public final void initComponentManager() {
        // The wrapper and the getContext flag are set once, together, on the first call.
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContext = CommonUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        FragmentComponentHolder componentHolder2;
        // Double-checked locking. The field is volatile so another thread never sees a half-built
        // holder.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        componentHolder2 = this.componentHolder;
        return componentHolder2.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless that behaviour is turned off. Otherwise it
        // returns the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final m1_2 getDefaultViewModelProviderFactory() {
        m1_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return ComparisonUtils.createViewModelFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so views inflated from it get a context that carries this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
