package app.orderedit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m1_2;

import app.analytics.ProvidedService;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import cf.ComparisonUtils;

import app.coin.ExpandedSheetFragment;

import reflect.StateChecks;

import ads.reward.InjectedService;

import yf.ComponentManager2;
import yf.ContextWrapper2;

/**
 * Provides the injection context for EditOrderFragment. injectFragment casts this to
 * EditOrderFragment, so no other subclass can be attached.
 */
public abstract class InjectedFragment extends ExpandedSheetFragment implements ag.b_2 {
    public ContextWrapper2 componentContext;
    public boolean contextReady;
    public volatile ComponentManager2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to a new activity would keep the old wrapper, so this
        // fails instead.
        StateChecks.checkState(
                componentContext == null || ComponentManager2.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public final Object d() {
        // Double-checked creation; the volatile field lets other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.d();
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            contextReady = StateChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is set before injecting, so a second onAttach overload or a later attach does
        // not inject again.
        if (!injected) {
            // Inject fragment when not injected.
            injected = true;
            ModelMapper injector = (ModelMapper) d();
            EditOrderFragment fragment = (EditOrderFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            ProvidedService providedService = (ProvidedService) singletonComponent.providedServiceProvider.get();
            fragment.service = (InjectedService) singletonComponent.injectedServiceProvider.get();
        }
    }

    // Make the Fragment context to be the Injection context as well.
    @Override
    public final Context getContext() {
        // With no host context, this returns null unless contextReady is set, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context tied to this fragment.
        return inflater.cloneInContext(
                new ContextWrapper2(inflater, this));
    }

    @Override
    public final m1_2 getDefaultViewModelProviderFactory() {
        return ComparisonUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
