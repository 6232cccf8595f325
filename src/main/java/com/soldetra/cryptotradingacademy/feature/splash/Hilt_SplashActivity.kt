package com.soldetra.cryptotradingacademy.feature.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import components.ComponentOwner
import di.ActivityComponentImpl
import entry.EntryPointLookup
import holders.ViewModelHolder
import injection.SplashEntryPoint
import injection.SplashViewModelFactory
import java.util.Objects
import managers.SplashComponentManager
import managers.SplashViewModel
import screens.SplashContextListener

abstract class Hilt_SplashActivity : AppCompatActivity(), ComponentOwner<Any> {
    private var viewModelHolder: ViewModelHolder? = null
    /**
     * Volatile field plus lock: the double check in getComponentManager creates only one
     * SplashComponentManager, even when several threads call it at once.
     */
    @Volatile
    private var componentManager: SplashComponentManager? = null
    private val componentLock = Any()
    var injectionDone = false

    init {
        // This is registered in init, so the listener runs as soon as a context is available,
        // before onCreate.
        addOnContextAvailableListener(SplashContextListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val retainedManager = getComponentManager().target as SplashComponentManager
        val provider = SplashComponentManager.createViewModelProvider(
            retainedManager.storeOwner,
            retainedManager.target as AppCompatActivity,
        )
        // The holder comes from a retained ViewModel, so it survives recreation. That is why
        // extras may already be set.
        val holder = provider.get(SplashViewModel::class).savedStateHolder

        viewModelHolder = holder
        // Extras are only attached once per retained holder.
        if (holder.extras == null) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Extras are cleared on destroy so the retained holder does not keep this instance's
        // extras. The next onCreate attaches fresh ones.
        viewModelHolder?.extras = null
    }

    override fun component(): Any = getComponentManager().component()

    fun getComponentManager(): SplashComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = SplashComponentManager(this, 0)
                }
            }
        }
        return componentManager!!
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val entryPoint = EntryPointLookup.get(SplashEntryPoint::class.java, this) as SplashEntryPoint
        val factories = (entryPoint as ActivityComponentImpl).viewModelFactories()
        // The default factory is passed along with the entry point's keys and component builder.
        // requireNonNull fails right here if the superclass returns null.
        return SplashViewModelFactory(
            factories.viewModelKeys,
            Objects.requireNonNull(defaultViewModelProviderFactory),
            factories.componentBuilder,
        )
    }
}
