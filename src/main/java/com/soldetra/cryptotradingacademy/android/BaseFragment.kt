/*
 * Base fragment that reaches analytics, the loader and error dialogs through its host activity.
 * getBaseActivity casts requireActivity, so it throws when the fragment is detached or its host is
 * not a BaseActivity.
 */
package com.soldetra.cryptotradingacademy.android

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import tracking.trackScreen

open class BaseFragment : Fragment() {

    fun getAnalyticsInteractor(): AnalyticsInteractor {
        return getBaseActivity().analyticsInteractor
    }

    fun getBaseActivity(): BaseActivity {
        return requireActivity() as BaseActivity
    }

    open fun getScreenName(): String {
        return javaClass.simpleName
    }

    /**
     * The dialog is added to this fragment's child manager, not to the activity's.
     */
    fun showError(throwable: Throwable) {
        getBaseActivity().showError(throwable, childFragmentManager)
    }

    open fun trackScreenView(screenName: String?, lifecycleScreenDismissEvent: Lifecycle.Event) {
        trackScreen(this, screenName, getAnalyticsInteractor(), lifecycleScreenDismissEvent)
    }

    fun hideLoader() {
        getBaseActivity().hideLoader()
    }
}
