/*
 * Provides the Hilt wiring for the tourney order editing fragment. On attach it builds a
 * component-aware context wrapper once, then injects dependencies once from the lazily created
 * fragment component. getContext and the layout inflater both hand out that wrapper instead of the
 * host context, and the view model factory is the Hilt factory layered over the default one.
 * Injection casts this object to EditTourneyOrderFragment, so any other subclass fails at that
 * cast.
 */
package app.tourney;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ads.reward.RewardedAdProvider;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.TrackerGroup;
import dagger.hilt.internal.Preconditions;
import app.coin.ExpandedSheetFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragmentBase extends ExpandedSheetFragment implements GeneratedComponentManager {
    /**
     * Created on the first attach and reused afterwards. Later Activity-based attaches check its
     * activity.
     */
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile plus lock give double-checked lazy creation in generatedComponent, so concurrent
     * callers share one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards inject so that dependencies are set only once, even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails fast when the fragment is reattached to a different activity than the one the
        // existing wrapper was built on.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before dependencies are resolved, so a repeated attach skips the work.
        if (!this.injected) {
            this.injected = true;
            EditTourneyOrderInjector injector = (EditTourneyOrderInjector) this.generatedComponent();
            EditTourneyOrderFragment fragment = (EditTourneyOrderFragment) this;
            ApplicationComponent component = ((FragmentComponent) injector).applicationComponent;
            TrackerGroup trackers = (TrackerGroup) component.trackerGroupProvider.get();
            // Only rewardedProvider is assigned on the fragment. Both provider lookups go through
            // the application component held by the fragment component.
            fragment.rewardedProvider = (RewardedAdProvider) component.rewardedAdProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment has no host context, this returns null unless the context fix is
        // disabled. In that case it returns the wrapper cached by an earlier attach instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper means views inflated by this fragment get
        // the wrapped context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
