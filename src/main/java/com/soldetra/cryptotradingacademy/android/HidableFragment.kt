/*
 * Keeps a second lifecycle that counts a fragment as stopped while it is hidden. The real
 * start/resume callbacks record `started` and `resumed` and forward events only when not hidden.
 * onHiddenChanged replays the matching event when visibility flips. Screen tracking is tied to
 * this visible lifecycle, so a hidden fragment ends its screen view.
 */
package com.soldetra.cryptotradingacademy.android

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry as N_2
import base.VisibleLifecycleOwner
import tracking.trackVisibleScreen

/**
 * Fragment whose visible lifecycle also follows hide/show transactions.
 */
open class HidableFragment : BaseFragment() {

    lateinit var visibleLifecycleOwner: VisibleLifecycleOwner

    /**
     * True between onStart and onStop, whether or not the fragment is hidden.
     */
    var started = false

    /**
     * True between onResume and onPause, whether or not the fragment is hidden.
     */
    var resumed = false

    final override fun trackScreenView(screenName: String?, lifecycleScreenDismissEvent: Lifecycle.Event) {
        trackVisibleScreen(this, screenName, getAnalyticsInteractor(), getVisibleLifecycle(), lifecycleScreenDismissEvent)
    }

    /**
     * Only valid after onCreate. Calling it earlier, for example from a constructor, throws.
     */
    fun getVisibleLifecycle(): N_2 {
        if (!::visibleLifecycleOwner.isInitialized) {
            throw IllegalStateException("Visible lifecycle not available until onCreate method is called!")
        }
        return visibleLifecycleOwner.registry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visibleLifecycleOwner = VisibleLifecycleOwner()
        visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_CREATE)
    }

    final override fun onDestroy() {
        super.onDestroy()
        visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Hiding a started fragment sends ON_STOP. Showing sends ON_RESUME when resumed, else ON_START
     * when only started. A shown but stopped fragment gets no event.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden && started) {
            visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_STOP)
            return
        }
        if (!hidden && resumed) {
            visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_RESUME)
            return
        }
        if (!hidden && started) {
            visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_START)
        }
    }

    /**
     * A hidden fragment already received ON_STOP, so pause is not forwarded again.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        if (!isHidden) {
            visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (!isHidden) {
            visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
        if (!isHidden) {
            visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_START)
        }
    }

    final override fun onStop() {
        super.onStop()
        started = false
        if (!isHidden) {
            visibleLifecycleOwner.handleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
