package base

import app.ads.interstitial.InterstitialPresenter
import app.di.ActivityComponent
import com.soldetra.cryptotradingacademy.feature.home.HomeActivity
import com.soldetra.cryptotradingacademy.feature.profile.own.ProfileActivity
import com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyActivity

/**
 * Base of the other version's tab screens (HomeActivity, ProfileActivity, TourneyActivity): an
 * app.base.BaseActivity whose [injectorIndex] picks the screen whose own fields are injected besides
 * the base's (1 home, 2 profile; the no-argument form, 0, tells its screen by its class: the
 * tournament), the way injection/BaseInjectorActivity's index does for the app's screens.
 */
abstract class BaseActivity(val injectorIndex: Int) : app.base.BaseActivity() {

    constructor() : this(0)

    override fun injectIfNeeded() {
        if (injected) return
        super.injectIfNeeded()
        val component = (generatedComponent() as ActivityComponent).applicationComponent
        when (injectorIndex) {
            1 -> (this as HomeActivity).run {
                appSettings = component.preferencesContainerProvider.get()
                rewardedProvider = component.rewardedAdProviderProvider.get()
                analyticsInteractor = component.trackerGroupProvider.get()
            }
            2 -> (this as ProfileActivity).analyticsInteractor = component.trackerGroupProvider.get()
            0 -> if (this is TourneyActivity) {
                rewardedProvider = component.rewardedAdProviderProvider.get()
                analyticsInteractor = component.trackerGroupProvider.get()
            }
        }
    }

    /** Counts the screen's starts and shows the interstitial when one is due. */
    fun lifecycleTracker(): InterstitialPresenter = interstitialInteractor

    fun screenTracker(): InterstitialPresenter = interstitialInteractor

    /** The screen's tab in that version's navigation (nothing here reads it). */
    open fun screenIndex(): Int = 0
}
