package app.deal.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m1_2;

import ads.reward.RewardedAdProvider;
import app.analytics.TrackerGroup;
import app.coin.ExpandedSheetFragment;
import app.di.ApplicationComponentImpl;
import app.rate.RateAppPrompter;
import component.ComponentProvider;
import componentmanager.ComponentManager2;
import componentmanager.ContextWrapper2;
import reflect.CornerTreatment;
import util.ComparisonUtils;

/**
 * injectFields casts this to DealDialogFragment, so DealDialogFragment is the only subclass that
 * can be injected.
 */
public abstract class HiltFragmentBase extends ExpandedSheetFragment implements ComponentProvider {
   public ContextWrapper2 componentManager;
   public volatile ComponentManager2 componentManagerHolder;
   public final Object lock = new Object();
   public boolean injected;
   public boolean injectionDone = false;
   
   public final void initComponentManager() {
        // Created once, on the first call. injected records whether the base context was wrapped
        // at that point.
        if (this.componentManager == null) {
            this.componentManager = new ContextWrapper2(super.getContext(), this);

            this.injected = CornerTreatment.isHiltWrapped(super.getContext());
        }
    }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      this.injectFields();
   }

   @Override
   public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Re-attaching to a different activity fails here, because the wrapper still holds the
        // first one.
        CornerTreatment.checkArgument(this.componentManager == null || ComponentManager2.unwrapActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initComponentManager();
        this.injectFields();
    }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The field is volatile so other threads never see a half-built
      // holder.
      if (this.componentManagerHolder == null) {
         synchronized(this.lock) {
            if (this.componentManagerHolder == null) {
                this.componentManagerHolder = new ComponentManager2(this);
            }
         }
      }

      return this.componentManagerHolder.generatedComponent();
   }

   @Override
   public final Context getContext() {
        // Before attach, this returns null unless the context was wrapped. After that, it always
        // returns the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

   @Override
   public final m1_2 getDefaultViewModelProviderFactory() {
      return ComparisonUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void injectFields() {
      // The flag is set before the component lookup, so the two onAttach overloads inject fields
      // only once.
      if (!this.injectionDone) {
         this.injectionDone = true;
         FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint)this.generatedComponent();

         ApplicationComponentImpl applicationComponent = (ApplicationComponentImpl)fragmentEntryPoint;

         ((DealDialogFragment)this).analyticsInteractor = (TrackerGroup)applicationComponent.singletonComponent.trackerGroupProvider.get();
         ((DealDialogFragment)this).rewardedProvider = (RewardedAdProvider)applicationComponent.singletonComponent.provideAdManagerProvider.get();
         ((DealDialogFragment)this).rateAppInteractor = (RateAppPrompter)applicationComponent.singletonComponent.rateAppInteractorProvider.get();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflate = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with the wrapper, so inflated views get the component-aware
      // context.
      return inflate.cloneInContext(new ContextWrapper2(inflate, this));
   }
}
