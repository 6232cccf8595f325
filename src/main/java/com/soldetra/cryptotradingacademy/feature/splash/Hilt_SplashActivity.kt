/*
 * Gives SplashActivity its Hilt setup. A context-available listener injects fields once before
 * onCreate. The activity component manager is created lazily under double-checked locking. The
 * manager's saved-state holder is kept so that view-model creation extras can be attached in
 * onCreate and released in onDestroy. The activity's default view-model factory is wrapped with
 * Hilt's factory.
 */
package com.soldetra.cryptotradingacademy.feature.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager as SplashComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ViewModelHolder
import dagger.hilt.internal.GeneratedComponentManager as ComponentOwner

abstract class Hilt_SplashActivity : AppCompatActivity(), ComponentOwner<Any> {
    private var viewModelHolder: ViewModelHolder? = null
    /**
     * Volatile makes a manager assigned inside the lock visible to threads that check it outside
     * the lock.
     */
    @Volatile
    private var componentManager: SplashComponentManager? = null
    private val componentLock = Any()
    var injectionDone = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getComponentManager().savedStateHandleHolder

        viewModelHolder = holder
        // Extras are only attached once per retained holder.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the holder when the activity is destroyed. It is null only if onCreate never
        // ran.
        viewModelHolder?.clear()
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * The null check is repeated inside the lock so that two threads racing past the first check
     * still create only one manager.
     */
    fun getComponentManager(): SplashComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = SplashComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Hilt's factory wraps the default one, so view models in this activity are built through
     * Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Sets the two injected fields of SplashActivity; runs once, from the context-available
     * callback, before SplashActivity.onCreate reads them.
     */
    open fun inject() {
        if (!injectionDone) {
            // The flag is set before injecting, so a second call returns without injecting again.
            injectionDone = true
            (generatedComponent() as SplashActivity_GeneratedInjector).injectSplashActivity(this as SplashActivity)
        }
    }
}
