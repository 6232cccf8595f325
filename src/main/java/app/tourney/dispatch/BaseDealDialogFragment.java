/*
 * Both onAttach overloads do the same two steps in order: build the component context wrapper,
 * then inject. Flags keep both steps to a single run per fragment. The component manager is
 * created lazily under a lock. getContext, the layout inflater and the default view-model factory
 * all route through Hilt's fragment machinery.
 */
package app.tourney.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ads.reward.RewardedAdProvider;
import app.coin.ExpandedSheetFragment;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import app.rate.RateAppPrompter;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the tournament new-order sheet (TournamentDealFragment), written like the generated
 * Hilt_ fragment classes: on first attach it wraps the fragment context and injects the rewarded
 * ads and the rate-app prompter once. inject casts this to TournamentDealFragment, so no other
 * subclass works.
 */
public abstract class BaseDealDialogFragment extends ExpandedSheetFragment implements GeneratedComponentManager {
    /**
     * Built once from the host context on first attach and returned by getContext afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper, and consulted by getContext when the host context is
     * null.
     */
    public boolean contextFixDisabled;
    /**
     * volatile plus lock give double-checked lazy creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the fields are assigned, so a second attach call skips injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A repeated attach must come from the same activity as the stored wrapper, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second stops two threads
        // from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            TournamentDealFragment fragment = (TournamentDealFragment) this;
            ApplicationComponent component = ((FragmentComponent) this.generatedComponent()).applicationComponent;
            fragment.rewardedProvider = (RewardedAdProvider) component.rewardedAdProvider.get();
            fragment.rateAppInteractor = (RateAppPrompter) component.rateAppInteractorProvider.get();
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the host context is null, and null is returned unless the
        // fix is disabled.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so Hilt-injected view models can be
        // obtained through ViewModelProvider.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a context that wraps this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
