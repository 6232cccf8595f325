/*
 * Turns an ad event into on-screen ads for a banner fragment, or starts loading a native ad,
 * depending on the case id chosen at construction. Case 0 takes an AdEvent. For a native event it
 * builds an AdLoader whose unit id comes from a per-placement string resource, attaches a
 * loaded-ad listener and a tracking listener, and stores the loader in the fragment. For any other
 * event it adds a banner view to the fragment's ad container. Every other case loads an ad through
 * that stored loader. So a native case-0 call must happen first, or the load step does nothing.
 */
package ads

import ads.banner.AdPlacement
import adstate.AdEvent
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import one.cryptoguru.cryptotradingacademy.R

/**
 * The case id is fixed per instance and picks the branch in invoke. Case 0 needs an AdEvent
 * argument; other cases ignore the argument. Every branch returns Unit.
 */
class NativeAdLambda(
    val fragment: UniversalBannerFragment,
    val caseId: Int,
) : Function1<Any?, Any> {
    override operator fun invoke(p: Any?): Any =
        when (caseId) {
            0 -> {
                // A non-AdEvent argument, including null, makes this cast throw before any ad work
                // starts.
                val event: AdEvent = p as AdEvent
                val isNative: Boolean = event.isNative
                val placement: AdPlacement = event.placement

                if (isNative) {
                    // These parameters go only to the tracking listener. For example, a SHOP event
                    // gives placement mapped to SHOP's key and type mapped to "Native".
                    val analyticsParams = mapOf("placement" to placement.key, "type" to "Native")
                    val context = fragment.requireContext()
                    // Fails fast while the unit id provider is still uninitialized.
                    fragment.nativeBannerUnitIdProvider

                    // Storing the loader on the fragment is what lets the non-zero case find it
                    // later; this branch builds it but does not load.
                    fragment.adLoader =
                        AdLoader.Builder(context, when (placement) {
                            AdPlacement.PROFILE_BOTTOM -> fragment.requireContext().getString(R.string.ad_mob_native_userStats)
                            AdPlacement.OTHER_PROFILE_BOTTOM -> fragment.requireContext().getString(R.string.ad_mob_native_userOtherStats)
                            AdPlacement.LUCKY_SPIN -> fragment.requireContext().getString(R.string.ad_mob_native_selvaFen)
                            AdPlacement.DAILY_REWARDS -> fragment.requireContext().getString(R.string.ad_mob_native_dailyRewards)
                            AdPlacement.RATINGS -> fragment.requireContext().getString(R.string.ad_mob_native_ratings)
                            AdPlacement.SHOP -> fragment.requireContext().getString(R.string.ad_mob_native_shop)
                            AdPlacement.TRADING -> fragment.requireContext().getString(R.string.ad_mob_native_tradingAsset)
                            AdPlacement.TRADING_ORDERS -> fragment.requireContext().getString(R.string.ad_mob_native_tradingOrders)
                            AdPlacement.TRADING_HISTORY -> fragment.requireContext().getString(R.string.ad_mob_native_tradingHistory)
                            AdPlacement.TOURNAMENT_TRADING_MAIN -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingMain)
                            AdPlacement.TOURNAMENT_TRADING_ORDERS -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingOrders)
                            AdPlacement.TOURNAMENT_TRADING_HISTORY -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingHistory)
                            AdPlacement.TOURNAMENT_TRADING -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentTradingAsset)
                            AdPlacement.TRADING_MAIN -> fragment.requireContext().getString(R.string.ad_mob_native_tradingMain)
                            AdPlacement.BALANCE_DETAILS -> fragment.requireContext().getString(R.string.ad_mob_native_balanceDetails)
                            AdPlacement.SETTINGS_LANGUAGE -> fragment.requireContext().getString(R.string.ad_mob_native_settingsLanguage)
                            AdPlacement.PREFERENCES -> fragment.requireContext().getString(R.string.ad_mob_native_settings)
                            AdPlacement.TOURNAMENT -> fragment.requireContext().getString(R.string.ad_mob_native_tournament)
                            AdPlacement.TOURNAMENT_WELCOME -> fragment.requireContext().getString(R.string.ad_mob_native_tournamentWelcome)
                            AdPlacement.NOTIFICATION -> fragment.requireContext().getString(R.string.ad_mob_native_notification)
                            AdPlacement.NOTIFICATIONS_LIST -> fragment.requireContext().getString(R.string.ad_mob_native_notificationsList)
                            AdPlacement.LUCKY_SPIN_LEGENDA -> fragment.requireContext().getString(R.string.ad_mob_native_selvaFenItemsList)
                            AdPlacement.AUCTION -> fragment.requireContext().getString(R.string.ad_mob_native_auction)
                            AdPlacement.DASHBOARD_BOTTOM -> fragment.requireContext().getString(R.string.ad_mob_native_dashboardBottom)
                            AdPlacement.CHALLENGES -> fragment.requireContext().getString(R.string.ad_mob_native_challenges)
                            AdPlacement.ARTICLES_LIST_BOTTOM -> fragment.requireContext().getString(R.string.ad_mob_native_articles_list)
                            AdPlacement.ARTICLE_DETAIL_BOTTOM -> fragment.requireContext().getString(R.string.ad_mob_native_article_detail)
                            AdPlacement.SLOTS -> fragment.requireContext().getString(R.string.ad_mob_native_slots)
                            AdPlacement.SLOTS_LEGENDA -> fragment.requireContext().getString(R.string.ad_mob_native_slotsItemsList)
                            AdPlacement.STAKING_POOLS -> fragment.requireContext().getString(R.string.ad_mob_native_stakingPools)
                            AdPlacement.STAKING_PORTFOLIO -> fragment.requireContext().getString(R.string.ad_mob_native_stakingPortfolio)
                            AdPlacement.STAKING_RATING -> fragment.requireContext().getString(R.string.ad_mob_native_stakingRating)
                        }
                    ).forNativeAd(NativeAdLoadedListener(fragment, event))
                        .withAdListener(TrackingAdListener(fragment, analyticsParams))
                        .build()
                } else {
                    // The binding is force-unwrapped, so this throws if the fragment's view
                    // binding is null; the container is also assumed to be a FrameLayout.
                    val frameLayout: FrameLayout = fragment.binding!!.adContainer as FrameLayout
                    val adViewWrapper = fragment.bannerAdView
                    val activity = fragment.requireActivity()
                    // The created banner view is appended as a child of the container; nothing
                    // already in the container is removed first.
                    frameLayout.addView(adViewWrapper.createView(activity, true, placement))
                }
                // Returning Unit gives the invoke expression a non-null value that fits the Any
                // return type.
                Unit
            }

            else -> {
                // Reading adLoader before any native case-0 call throws
                // UninitializedPropertyAccessException. That exception is caught and becomes null,
                // so calling early is a silent no-op instead of a crash.
                val loader = try {
                    fragment.adLoader
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // The request comes from the fragment at call time, so each call may use whatever
                // request the fragment currently holds.
                loader?.loadAd(fragment.adRequest)
                Unit
            }
        }
}
