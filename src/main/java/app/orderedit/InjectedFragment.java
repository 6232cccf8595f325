/*
 * Hilt base for EditOrderFragment that wraps the fragment's context in a component-aware
 * ContextWrapper and injects dependencies the first time it attaches. Both onAttach overloads run
 * initContext and then injectFragment; the Activity overload first checks that an existing wrapper
 * belongs to the same activity. generatedComponent builds a single FragmentComponentManager
 * lazily. getContext, the layout inflater and the default ViewModel factory all route through that
 * manager.
 */
package app.orderedit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.TrackerGroup;

import app.di.FragmentComponent;
import app.di.ApplicationComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.coin.ExpandedSheetFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import ads.reward.RewardedAdProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class InjectedFragment extends ExpandedSheetFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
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
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Remembers whether the getContext fix is disabled; getContext uses this to decide
            // whether to return null before attach.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Because the flag is set first, repeated attaches skip injection and the providers are
        // queried once per fragment instance.
        if (!injected) {
            // Inject fragment when not injected.
            injected = true;
            ModelMapper injector = (ModelMapper) generatedComponent();
            // This cast ties the base to EditOrderFragment; any other subclass fails here with
            // ClassCastException.
            EditOrderFragment fragment = (EditOrderFragment) this;
            ApplicationComponent singletonComponent = ((FragmentComponent) injector).singletonComponent;
            TrackerGroup providedService = singletonComponent.trackerGroup.get();
            fragment.rewardedProvider = singletonComponent.rewardedAdProvider.get();
        }
    }

    // Make the Fragment context to be the Injection context as well.
    @Override
    public final Context getContext() {
        // Before attach, with the fix enabled, this returns null like a plain fragment instead of
        // wrapping a null base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives views inflated by this fragment the component-aware context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
