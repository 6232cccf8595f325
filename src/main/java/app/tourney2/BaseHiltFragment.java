package app.tourney2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import generated.GeneratedComponentManager;
import app.analytics.TrackerGroup;
import app.base.BaseFragment;
import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;
import ads.reward.RewardedAdProvider;
import utils.ComparisonUtils;
import reflect.CornerTreatment;
import injection.ComponentManager2;
import injection.ContextWrapper2;

/**
 * Creates its component lazily and injects on first attach. Only TourneyFragment may extend this
 * class, because injectMembers casts this to it.
 */
public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper2 componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile so another thread never sees a partly
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper2 contextWrapper2 = this.componentContext;
        // Fails only when a wrapper already exists for a different activity. A retained fragment
        // would otherwise keep the old activity's context.
        if (contextWrapper2 != null && ComponentManager2.findActivity(contextWrapper2) != activity) {
            z = false;
        }
        CornerTreatment.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component-aware wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new ContextWrapper2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, returns null unless a base context was already recorded.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    public final void initContext() {
        // Created once. Later attaches keep the first wrapper, which is why the activity check
        // above matters.
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            hasBaseContext = CornerTreatment.hasBaseContext(super.getContext());
        }
    }

    public final void injectMembers() {
        // The flag is set before injecting, so calls from both onAttach overloads inject only
        // once.
        if (!injected) {
            injected = true;
            TourneyFragment tourneyFragment = (TourneyFragment) this;
            GeneratedFragmentComponent generatedFragmentComponent = (GeneratedFragmentComponent) generatedComponent();
            FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) generatedFragmentComponent;
            ApplicationComponent applicationComponent = fragmentComponentImpl.applicationComponent;
            tourneyFragment.analyticsInteractor = (TrackerGroup) applicationComponent.trackerGroupProvider.get();
            tourneyFragment.rewardedProvider = (RewardedAdProvider) applicationComponent.rewardedAdProvider.get();
        }
    }
}
