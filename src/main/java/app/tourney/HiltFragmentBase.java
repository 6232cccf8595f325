package app.tourney;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ads.reward.RewardedAdProvider;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.TrackerGroup;
import app.checks.Checks;
import app.coin.ExpandedSheetFragment;
import app.components.GeneratedComponentManager;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import app.helpers.ComparisonUtils;
import app.hilt.ComponentManager2;
import app.hilt.ContextWrapper2;

/**
 * Base for EditTourneyOrderFragment: on first attach it wraps the fragment context and injects
 * dependencies once. inject casts this to that subclass, so no other subclass works.
 */
public abstract class HiltFragmentBase extends ExpandedSheetFragment implements GeneratedComponentManager {
    public ContextWrapper2 componentContext;
    public boolean contextFixDisabled;
    public volatile ComponentManager2 componentManager;
    public final Object lock = new Object();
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
        ContextWrapper2 wrapper = this.componentContext;
        // A fragment reattached to a different activity would keep a wrapper tied to the old one,
        // so that case fails the check.
        Checks.checkState(wrapper == null || ComponentManager2.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unsynchronized first read skip the lock. The second check
        // stops two threads from both building a manager.
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is built once; later attaches and getContext calls reuse it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ContextWrapper2(context, this);
            this.contextFixDisabled = Checks.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call this, and the flag makes injection happen only once.
        if (!this.injected) {
            this.injected = true;
            EditTourneyOrderInjector injector = (EditTourneyOrderInjector) this.generatedComponent();
            EditTourneyOrderFragment fragment = (EditTourneyOrderFragment) this;
            ApplicationComponent component = ((FragmentComponent) injector).applicationComponent;
            TrackerGroup trackers = (TrackerGroup) component.trackerGroupProvider.get();
            fragment.rewardedProvider = (RewardedAdProvider) component.rewardedAdProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the context fix is disabled; in that case
        // the stored or newly built wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps this fragment.
        return inflater.cloneInContext(new ContextWrapper2(inflater, this));
    }
}
