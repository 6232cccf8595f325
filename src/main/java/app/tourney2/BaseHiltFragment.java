/*
 * Supplies dependency injection for the tourney fragment. On attach it wraps the fragment's
 * context in a component-aware wrapper, then takes a tracker group and a rewarded ad provider from
 * the application component and stores them in the TourneyFragment. The fragment component manager
 * is created lazily under a lock and shared by injection and generatedComponent. The context, the
 * layout inflater and the view model factory are all routed through that manager, so views and
 * view models created here see the same component.
 */
package app.tourney2;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.analytics.TrackerGroup;
import app.base.BaseFragment;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import ads.reward.RewardedAdProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean hasBaseContext;
    /**
     * Guards the lazy creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both calls do nothing after their first run, so a repeated attach does not rebuild the
        // wrapper or inject twice.
        initContext();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper contextWrapper2 = this.componentContext;
        // A repeat attach to the same activity passes, but attaching to a different activity fails
        // the check, because the wrapper built for the first activity is kept.
        if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated for this fragment the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when the framework has no context and hasBaseContext is unset; once
        // initContext has set hasBaseContext, the stored wrapper is returned even without a
        // framework context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the context fix is disabled; getContext relies on this flag to keep
            // returning the wrapper after the framework context is gone.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!injected) {
            // The flag is set before any work, so a second attach cannot start another injection.
            injected = true;
            // The instance must be a TourneyFragment, or this cast throws ClassCastException.
            TourneyFragment tourneyFragment = (TourneyFragment) this;
            GeneratedFragmentComponent generatedFragmentComponent = (GeneratedFragmentComponent) generatedComponent();
            FragmentComponent fragmentComponentImpl = (FragmentComponent) generatedFragmentComponent;
            ApplicationComponent applicationComponent = fragmentComponentImpl.applicationComponent;
            tourneyFragment.analyticsInteractor = (TrackerGroup) applicationComponent.trackerGroupProvider.get();
            tourneyFragment.rewardedProvider = (RewardedAdProvider) applicationComponent.rewardedAdProvider.get();
        }
    }
}
