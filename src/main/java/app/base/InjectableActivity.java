package app.base;

import androidx.appcompat.app.l_2;
import androidx.appcompat.app.m_2;
import androidx.lifecycle.m1_2;

import injection.GeneratedComponentManager;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;

import factories.ComparisonUtils;

import components.ComponentManager;

public abstract class InjectableActivity extends m_2 implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    
    
    public void injectIfNeeded() {
        // The flag makes injection run at most once per instance.
        if (!injected) {
            injected = true;
            // This assumes every subclass is a BaseActivity. Any other subclass throws
            // ClassCastException.
            BaseActivity activity = (BaseActivity) this;
            ApplicationComponent applicationComponent = ((ActivityComponent) (BaseActivityInjector) generatedComponent()).applicationComponent;
            activity.preferencesContainer = applicationComponent.preferencesContainerProvider.get();
            activity.interstitialInteractor = applicationComponent.interstitialProvider.get();
        }
    }
    
    public InjectableActivity() {
        super();
        this.addOnContextAvailableListener(new l_2(this, 1));
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes the instance visible across threads, and the lock
        // ensures only one ComponentManager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @Override
    public final m1_2 getDefaultViewModelProviderFactory() {
        return ComparisonUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
