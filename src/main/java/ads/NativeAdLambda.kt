package ads

import ads.banner.AdPlacement
import adstate.AdEvent
import android.widget.FrameLayout
import androidx.fragment.app.CallbackGroup
import com.google.ads.mediation.TrackingAdListener
import com.google.android.gms.ads.AdLoader
import one.cryptoguru.cryptotradingacademy.R

/**
 * caseId 0 expects an AdEvent and prepares the ad for its placement; any other caseId ignores the
 * argument and starts loading. Every path returns Unit.
 */
class NativeAdLambda(
    val fragment: UniversalBannerFragment,
    val caseId: Int,
) : Function1<Any?, Any> {
    override operator fun invoke(p: Any?): Any =
        when (caseId) {
            0 -> {
                // Throws if p is null or is not an AdEvent.
                val event: AdEvent = p as AdEvent
                val isNative: Boolean = event.isNative
                val placement: AdPlacement = event.placement

                // The native path only builds and stores the loader; nothing is requested until a
                // call with a non-zero caseId reaches loadAd.
                if (isNative) {
                    val analyticsParams = mapOf("placement" to placement.key, "type" to "Native")
                    val context = fragment.requireContext()
                    // Fails fast while the unit id provider is still uninitialized.
                    fragment.nativeBannerUnitIdProvider

                    // Replaces any earlier loader. With no else branch this when must cover every
                    // AdPlacement, so a new placement needs its own unit id string here before it
                    // compiles.
                    fragment.adLoader =
                        AdLoader.Builder(context, when (placement) {
                            AdPlacement.UserStats -> fragment.requireContext().getString(R.string.ad_mob_native_userStats)
                            AdPlacement.UserOtherStats -> fragment.requireContext().getString(R.string.ad_mob_native_userOtherStats)
                            AdPlacement.SelvaFen -> fragment.requireContext().getString(R.string.ad_mob_native_selvaFen)
                            AdPlacement.DailyRewards -> fragment.requireContext().getString(R.string.ad_mob_native_dailyRewards)
                            AdPlacement.Ratings -> fragment.requireContext().getString(R.string.ad_mob_native_ratings)
                            AdPlacement.Shop -> fragment.requireContext().getString(R.string.ad_mob_native_shop)
                            AdPlacement.TradingAsset -> fragment.requireContext().getString(R.string.ad_mob_native_tradingAsset)
                            AdPlacement.TradingOrders -> fragment.requireContext().getString(R.string.ad_mob_native_tradingOrders)
                            AdPlacement.TradingHistory -> fragment.requireContext().getString(R.string.ad_mob_native_tradingHistory)
                            AdPlacement.TournamentTradingMain -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingMain)
                            AdPlacement.TournamentTradingOrders -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingOrders)
                            AdPlacement.TournamentTradingHistory -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingHistory)
                            AdPlacement.TournamentTradingAsset -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingAsset)
                            AdPlacement.TradingMain -> fragment.requireContext().getString(R.string.ad_mob_native_tradingMain)
                            AdPlacement.BalanceDetails -> fragment.requireContext().getString(R.string.ad_mob_native_balanceDetails)
                            AdPlacement.SettingsLanguage -> fragment.requireContext().getString(R.string.ad_mob_native_settingsLanguage)
                            AdPlacement.Settings -> fragment.requireContext().getString(R.string.ad_mob_native_settings)
                            AdPlacement.Tournament -> fragment.requireContext().getString(R.string.ad_mob_native_tournament)
                            AdPlacement.TournamentWelcome -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentWelcome)
                            AdPlacement.Notification -> fragment.requireContext().getString(R.string.ad_mob_native_notification)
                            AdPlacement.NotificationList -> fragment.requireContext().getString(R.string.ad_mob_native_notificationsList)
                            AdPlacement.SelvaFenItemsList -> fragment.requireContext().getString(R.string.ad_mob_native_selvaFenItemsList)
                            AdPlacement.Auction -> fragment.requireContext().getString(R.string.ad_mob_native_auction)
                            AdPlacement.DashboardBottom -> fragment.requireContext().getString(R.string.ad_mob_native_dashboardBottom)
                            AdPlacement.Challenges -> fragment.requireContext().getString(R.string.ad_mob_native_challenges)
                            AdPlacement.ArticlesList -> fragment.requireContext().getString(R.string.ad_mob_native_articles_list)
                            AdPlacement.ArticleDetail -> fragment.requireContext().getString(R.string.ad_mob_native_article_detail)
                        }
                    ).forNativeAd(CallbackGroup(9, fragment, event))
                        .withAdListener(TrackingAdListener(fragment, analyticsParams))
                        .build()
                } else {
                    // Throws if the view binding is null, as before the view exists or after it is
                    // destroyed.
                    val frameLayout: FrameLayout = fragment.binding!!.adContainer as FrameLayout
                    val adViewWrapper = fragment.bannerAdView
                    val activity = fragment.requireActivity()
                    // Nothing is removed from the container first, so each non-native event adds
                    // another view.
                    frameLayout.addView(adViewWrapper.createView(activity, true, placement))
                }
                Unit
            }

            else -> {
                // Does nothing while no native event has built a loader; otherwise it loads with
                // the most recently built one.
                fragment.adLoader?.loadAd(fragment.adRequest)
                Unit
            }
        }
}
