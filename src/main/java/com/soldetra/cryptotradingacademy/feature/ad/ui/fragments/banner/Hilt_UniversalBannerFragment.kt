/*
 * Base class of UniversalBannerFragment that injects its fields when the fragment attaches. It
 * keeps one component, created lazily under a lock from this fragment. That component is cast to
 * the generated injector to inject the subclass once. The fragment's context and layout inflater
 * are wrapped in h_2, and the default view-model factory is passed through a_2.i.
 */
package com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner

import Bc.b_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import lf.a_2
import m0.C_2
import universalbanner.UniversalBannerFragment_GeneratedInjector
import zc.f_2
import zc.h_2

abstract class Hilt_UniversalBannerFragment : Fragment(), b_2 {

    private var componentManager: h_2? = null

    /**
     * Taken from C_2.h on the first context; getContext returns null only while both this flag and
     * the plain context are missing.
     */
    private var hasSuperContext: Boolean = false

    private val componentLock = Any()

    /**
     * Volatile so that the unlocked first null check in a() sees a component published by another
     * thread.
     */
    @Volatile
    private var component: f_2? = null

    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectIfNeeded()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Passes this condition and message to q7.b_2.l; the condition holds when no wrapper
        // exists yet or when f_2.c of it is this same activity.
        q7.b_2.l(
            componentManager == null || f_2.c(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectIfNeeded()
    }

    override fun a(): Any {
        // The second check inside the lock stops two threads that both saw null from creating two
        // components.
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = f_2(this)
                }
            }
        }
        return component!!.a()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(h_2(inflater, this))
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            // Created only once, so later calls, including those from getContext, reuse the same
            // wrapper.
            componentManager = h_2(super.getContext(), this)
            hasSuperContext = C_2.h(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !hasSuperContext) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    protected fun injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection does nothing.
            injected = true
            (a() as UniversalBannerFragment_GeneratedInjector)
                .injectUniversalBannerFragment(this as UniversalBannerFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.i(this, super.defaultViewModelProviderFactory)
}
