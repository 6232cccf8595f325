package tracking

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.analytics.TrackerGroup
import com.soldetra.cryptotradingacademy.android.BaseActivity

/**
 * Logs eventName once the dialog is gone (its fragment destroyed).
 */
fun DialogFragment.logEventOnDismiss(eventName: String, analyticsInteractor: TrackerGroup) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            analyticsInteractor.logEvent(eventName, null)
        }
    })
}

/**
 * The screen's analytics (dialogs read it from their activity).
 */
fun BaseActivity.getAnalyticsInteractor(): TrackerGroup = analyticsInteractor
