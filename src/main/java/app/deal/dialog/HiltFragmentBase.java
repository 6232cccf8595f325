/*
 * Hilt base for the deal dialog. On attach it wraps the fragment's context in a Hilt context
 * wrapper, then injects the dialog's dependencies once from a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups see the fragment's component. The view-model factory is routed through Hilt's
 * fragment factory. injectFields casts this to DealDialogFragment, so only that subclass can use
 * this base.
 */
package app.deal.dialog;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ads.reward.RewardedAdProvider;
import app.analytics.TrackerGroup;
import app.coin.ExpandedSheetFragment;
import app.di.FragmentComponent;
import app.rate.RateAppPrompter;
import app.tips.TipManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends ExpandedSheetFragment implements GeneratedComponentManager {
   /**
    * Created once by initComponentManager; getContext returns it from then on.
    */
   public ContextWrapper componentManager;
   /**
    * Declared volatile so the double-checked creation in generatedComponent publishes a fully
    * built manager to other threads.
    */
   public volatile FragmentComponentManager componentManagerHolder;
   public final Object lock = new Object();
   /**
    * Holds whether the get-context fix is disabled. getContext checks it when the base fragment
    * has no context.
    */
   public boolean injected;
   /**
    * Set on the first injectFields call, so both onAttach overloads and any repeat attach inject
    * only once.
    */
   public boolean injectionDone = false;
   
   public final void initComponentManager() {
        // Only the first call creates the wrapper; later attaches keep the original one.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

        // A fragment attached to a different activity while still holding its old wrapper fails
        // here, because that wrapper belongs to the earlier activity.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initComponentManager();
        this.injectFields();
    }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // second read inside the lock stops two threads from building separate managers.
      if (this.componentManagerHolder == null) {
         synchronized(this.lock) {
            if (this.componentManagerHolder == null) {
                this.componentManagerHolder = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManagerHolder.generatedComponent();
   }

   @Override
   public final Context getContext() {
        // Before attach, super.getContext() is null; with the flag false this returns null instead
        // of wrapping a null context.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void injectFields() {
      if (!this.injectionDone) {
         // The flag is set before the component is fetched, so if anything below throws it is not
         // retried on the next attach.
         this.injectionDone = true;
         FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint)this.generatedComponent();

         // Each dependency comes from a provider on the singleton component, except TipManager,
         // which is constructed directly.
         FragmentComponent applicationComponent = (FragmentComponent)fragmentEntryPoint;

         ((DealDialogFragment)this).analyticsInteractor = (TrackerGroup)applicationComponent.singletonComponent.trackerGroupProvider.get();
         ((DealDialogFragment)this).rewardedProvider = (RewardedAdProvider)applicationComponent.singletonComponent.provideAdManagerProvider.get();
         ((DealDialogFragment)this).rateAppInteractor = (RateAppPrompter)applicationComponent.singletonComponent.rateAppInteractorProvider.get();
         ((DealDialogFragment)this).tipManager = new TipManager();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflate = super.onGetLayoutInflater(bundle);
      // Cloning the inflater into a wrapper built from it lets inflated views reach the fragment's
      // component through their context.
      return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
   }
}
