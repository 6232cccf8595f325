/*
 * Fills BaseActivity's preferences container and interstitial presenter from the application
 * component, once, when the activity's context becomes available; generatedComponent builds the
 * component manager lazily under componentLock.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    
    
    /**
     * The flag turns repeated calls into no-ops; the cast requires every subclass to be a
     * BaseActivity, otherwise a ClassCastException is thrown.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            BaseActivity activity = (BaseActivity) this;
            ApplicationComponent applicationComponent = ((ActivityComponent) (BaseActivityInjector) generatedComponent()).applicationComponent;
            activity.preferencesContainer = applicationComponent.preferencesContainerProvider.get();
            activity.interstitialInteractor = applicationComponent.interstitialProvider.get();
        }
    }
    
    public InjectableActivity() {
        super();
        // Context-available listeners run at the start of the activity's onCreate, so
        // BaseActivity.onCreate can already read preferencesContainer in updateLocale.
        this.addOnContextAvailableListener(context -> injectIfNeeded());
    }
    
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads that both pass the first check
                // still build only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
