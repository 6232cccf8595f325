/*
 * Builds and drives a single AdMob banner view for one screen placement, behind the BannerProvider
 * contract. createView must run first: it constructs the AdView, sizes it by device class, picks
 * the ad unit id from string resources per placement, and attaches listeners that report paid and
 * ad events under the placement key. load then requests an ad into the held view. destroy releases
 * that view and clears the reference, so any later load call does nothing.
 */
package ads.banner

import android.app.Activity
import android.view.View
import app.analytics.TrackerGroup
import ads.banner.AdPlacement.*
import ads.revenue.PaidEventListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import one.cryptoguru.cryptotradingacademy.R

/**
 * Обертка над AdMob Banner
 */
class AdMobBanner(
    private val config: AdsConfig,
    private val analytics: TrackerGroup
) : BannerProvider {
    /**
     * Holds the view from the latest createView call. It is null before that call and after
     * destroy, and then the safe calls in load and destroy do nothing.
     */
    private var adView: AdView? = null
    /**
     * Built once and reused for every load call on this instance.
     */
    private val adRequest = AdRequest.Builder().build()

    override fun load() {
        adView?.loadAd(adRequest)
    }

    override fun createView(
        activity: Activity,
        isPhone: Boolean,
        bannerPlacement: AdPlacement
    ): View {
        adView = AdView(activity).apply {
            // Phones get the taller LARGE_BANNER format; other devices get the standard BANNER.
            adSize = if (isPhone) AdSize.LARGE_BANNER else AdSize.BANNER
        }
        // This when is used as an expression with no else branch, so it must cover every
        // AdPlacement entry. A new placement will not compile until it is given a resource id
        // here.
        adView?.adUnitId = when (bannerPlacement) {
            DASHBOARD_BOTTOM -> activity.getString(R.string.ad_mob_banner_dashboardBottom)
            PROFILE_BOTTOM -> activity.getString(R.string.ad_mob_banner_userStats)
            OTHER_PROFILE_BOTTOM -> activity.getString(R.string.ad_mob_banner_userOtherStats)
            DAILY_REWARDS -> activity.getString(R.string.ad_mob_banner_dailyRewards)
            LUCKY_SPIN -> activity.getString(R.string.ad_mob_banner_selvaFen)
            LUCKY_SPIN_LEGENDA -> activity.getString(R.string.ad_mob_banner_selvaFenItemsList)
            SHOP -> activity.getString(R.string.ad_mob_banner_shop)
            RATINGS -> activity.getString(R.string.ad_mob_banner_ratings)
            TRADING -> activity.getString(R.string.ad_mob_banner_tradingAsset)
            TRADING_ORDERS -> activity.getString(R.string.ad_mob_banner_tradingOrders)
            TRADING_HISTORY -> activity.getString(R.string.ad_mob_banner_tradingHistory)
            TOURNAMENT -> activity.getString(R.string.ad_mob_banner_tournament)
            TOURNAMENT_WELCOME -> activity.getString(R.string.ad_mob_banner_tournamentWelcome)
            PREFERENCES -> activity.getString(R.string.ad_mob_banner_settings)
            SETTINGS_LANGUAGE -> activity.getString(R.string.ad_mob_banner_settingsLanguage)
            BALANCE_DETAILS -> activity.getString(R.string.ad_mob_banner_balanceDetails)
            NOTIFICATIONS_LIST -> activity.getString(R.string.ad_mob_banner_notificationsList)
            NOTIFICATION -> activity.getString(R.string.ad_mob_banner_notification)
            AUCTION -> activity.getString(R.string.ad_mob_banner_auction)
            TOURNAMENT_TRADING -> activity.getString(R.string.ad_mob_banner_tournamentTradingAsset)
            TOURNAMENT_TRADING_HISTORY -> activity.getString(R.string.ad_mob_banner_tournamentTradingHistory)
            TOURNAMENT_TRADING_ORDERS -> activity.getString(R.string.ad_mob_banner_tournamentTradingOrders)
            TRADING_MAIN -> activity.getString(R.string.ad_mob_banner_tradingMain)
            TOURNAMENT_TRADING_MAIN -> activity.getString(R.string.ad_mob_banner_tournamentTradingMain)
            CHALLENGES -> activity.getString(R.string.ad_mob_banner_challenges)
            ARTICLES_LIST_BOTTOM -> activity.getString(R.string.ad_mob_banner_articles_list)
            ARTICLE_DETAIL_BOTTOM -> activity.getString(R.string.ad_mob_banner_article_detail)
            SLOTS -> activity.getString(R.string.ad_mob_banner_slots)
            SLOTS_LEGENDA -> activity.getString(R.string.ad_mob_banner_slotsItemsList)
            STAKING_POOLS -> activity.getString(R.string.ad_mob_banner_stakingPools)
            STAKING_PORTFOLIO -> activity.getString(R.string.ad_mob_banner_stakingPortfolio)
            STAKING_RATING -> activity.getString(R.string.ad_mob_banner_stakingRating)
        }
        // Paid events are reported with this placement's key and the type "Banner".
        adView?.setOnPaidEventListener(
            PaidEventListener(
                analytics,
                bannerPlacement.key,
                "Banner"
            )
        )
        // AdMobBannerListener reports ad events to analytics under the same placement key as the
        // paid events.
        adView?.adListener = AdMobBannerListener(bannerPlacement.key, analytics)
        // The non-null assertion relies on adView having been given a new AdView at the start of
        // this call.
        return adView!!
    }

    override fun destroy() {
        adView?.destroy()
        // Clearing the reference keeps a later load from reaching the destroyed view.
        adView = null
    }
}
