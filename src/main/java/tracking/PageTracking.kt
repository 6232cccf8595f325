package tracking

import analytics.AnalyticsObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ads.interstitial.InterstitialPresenter
import app.analytics.TrackerGroup
import app.di.ApplicationComponent
import com.soldetra.cryptotradingacademy.android.BaseFragment
import dagger.hilt.internal.GeneratedComponentManager

// The base-fragment members the other version's pages (FragmentNavigationProfile) call, over the
// application's own component.

/** The application's component: the services every page shares. */
fun Fragment.appServices(): ApplicationComponent =
    (requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent

fun Fragment.analytics(): TrackerGroup = appServices().trackerGroup.get()

/** The interstitial presenter: it counts the screens the user visits and shows the ad when one is due. */
fun ApplicationComponent.screenTracker(): InterstitialPresenter = interstitialProvider.get()

/** Sends event each time the page's lifecycle reaches lifecycleEvent. */
fun BaseFragment.dismissOnLifecycleEvent(event: String, lifecycleEvent: Lifecycle.Event) {
    lifecycle.addObserver(AnalyticsObserver(event, analytics(), lifecycleEvent))
}
