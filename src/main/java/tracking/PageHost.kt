package tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ads.interstitial.InterstitialPresenter
import app.di.ApplicationComponent
import com.soldetra.cryptotradingacademy.android.BaseFragment
import dagger.hilt.internal.GeneratedComponentManager

// The base-fragment members the other version's tournament page (FragmentNavigationTourney)
// calls, over the application's own component.

fun Fragment.getBaseActivityMethod(): FragmentActivity = requireActivity()

/** The interstitial presenter: it counts the screens the user visits and shows the ad when one is due. */
fun FragmentActivity.analyticsTracker(): InterstitialPresenter =
    ((application as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent).screenTracker()

fun BaseFragment.addDismissOnPauseLifecycleEvent(event: String, lifecycleEvent: Lifecycle.Event) =
    dismissOnLifecycleEvent(event, lifecycleEvent)
