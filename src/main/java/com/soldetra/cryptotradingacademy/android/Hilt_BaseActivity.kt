/*
 * Supplies the Hilt plumbing BaseActivity depends on. It creates the activity component once,
 * lazily, and injects BaseActivity's fields when the context becomes available, before the
 * subclass's onCreate body runs. After onCreate it also binds the SavedStateHandleHolder for Hilt
 * view models and clears it on destroy.
 */
package com.soldetra.cryptotradingacademy.android

// Hilt_BaseActivity is the Hilt base of BaseActivity, written out by hand: no annotation processor runs.

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of BaseActivity: owns the activity's component, injects BaseActivity's fields from the
 * context-available callback (a Hilt_X subclass overrides inject() to inject its screen), and gives
 * the screen Hilt's view-model factory.
 */
abstract class Hilt_BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Stays null when the application is not a Hilt component holder; onDestroy then skips
     * clearing it.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile, so the double-checked lock in componentManager() only hands out a fully built
     * manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    /**
     * Keeps the injection to a single run, even if inject() is called again by a subclass or
     * another context event.
     */
    private var injected = false

    init {
        // The listener fires inside the base onCreate, so injected fields are set before any
        // subclass onCreate body reads them.
        addOnContextAvailableListener { inject() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSavedStateHandleHolder()
    }

    private fun initSavedStateHandleHolder() {
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // Extras are supplied only to an invalid holder, so a valid holder is left as it is.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BaseActivity_GeneratedInjector).injectBaseActivity(this as BaseActivity)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
