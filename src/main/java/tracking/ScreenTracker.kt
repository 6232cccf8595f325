package tracking

import analytics.AnalyticsObserver
import androidx.lifecycle.Lifecycle
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.android.HidableFragment

/**
 * Reports a screen to analytics when it starts, under its screen name (kind tells the screens
 * that hold one apart).
 */
class ScreenTracker(val kind: Int) {

    fun trackStart(activity: BaseActivity) {
        activity.analyticsInteractor.trackScreen(activity.getScreenName())
    }
}

fun BaseActivity.screenTracker(): ScreenTracker = ScreenTracker(0)

/** Sends eventName when the screen stops (its dismiss event). */
fun BaseActivity.dismissOnLifecycleEvent(eventName: String) = addAnalyticsObserver(eventName)

/** The lifecycle of the page as the user sees it (HidableFragment's visible lifecycle). */
fun HidableFragment.screenLifecycle(): Lifecycle = getVisibleLifecycle()

/** Sends eventName each time the page, as the user sees it, reaches event. */
fun HidableFragment.dismissOnLifecycleEvent(eventName: String, event: Lifecycle.Event) {
    getVisibleLifecycle().addObserver(AnalyticsObserver(eventName, getAnalyticsInteractor(), event))
}
