package ads.banner

import android.app.Activity
import android.view.View
import app.analytics.TrackerGroup
import ads.banner.AdPlacement.*
import ads.revenue.PaidEventListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.ads.mediation.e_2
import one.cryptoguru.cryptotradingacademy.R

/**
 * Обертка над AdMob Banner
 */
class AdMobBanner(
    private val config: AdsConfig,
    private val analytics: TrackerGroup
) : BannerProvider {
    /**
     * Holds only the view from the latest createView call; load and destroy act on it and do
     * nothing while it is null.
     */
    private var adView: AdView? = null
    /**
     * Built once and reused for every load.
     */
    private val adRequest = AdRequest.Builder().build()

    /**
     * Must follow createView; before it, or after destroy, this does nothing.
     */
    override fun load() {
        adView?.loadAd(adRequest)
    }

    /**
     * Each call replaces the held view, so load and destroy then act only on the newest one.
     */
    override fun createView(
        activity: Activity,
        isPhone: Boolean,
        bannerPlacement: AdPlacement
    ): View {
        adView = AdView(activity).apply {
            // Phones get the taller large banner; other devices get the standard banner.
            adSize = if (isPhone) AdSize.LARGE_BANNER else AdSize.BANNER
        }
        // Each placement has its own ad unit id from string resources. The when is an expression,
        // so it must cover every placement.
        adView?.adUnitId = when (bannerPlacement) {
            DashboardFeed -> activity.getString(R.string.ad_mob_banner_dashboardBottom)
            UserStats -> activity.getString(R.string.ad_mob_banner_userStats)
            UserOtherStats -> activity.getString(R.string.ad_mob_banner_userOtherStats)
            DailyRewards -> activity.getString(R.string.ad_mob_banner_dailyRewards)
            SelvaFen -> activity.getString(R.string.ad_mob_banner_selvaFen)
            SelvaFenItemsList -> activity.getString(R.string.ad_mob_banner_selvaFenItemsList)
            Shop -> activity.getString(R.string.ad_mob_banner_shop)
            PlayerRatings -> activity.getString(R.string.ad_mob_banner_ratings)
            TradingAsset -> activity.getString(R.string.ad_mob_banner_tradingAsset)
            TradingOrders -> activity.getString(R.string.ad_mob_banner_tradingOrders)
            TradingHistory -> activity.getString(R.string.ad_mob_banner_tradingHistory)
            Tournament -> activity.getString(R.string.ad_mob_banner_tournament)
            TournamentWelcome -> activity.getString(R.string.ad_mob_banner_tournamentWelcome)
            Settings -> activity.getString(R.string.ad_mob_banner_settings)
            SettingsLanguage -> activity.getString(R.string.ad_mob_banner_settingsLanguage)
            BalanceDetails -> activity.getString(R.string.ad_mob_banner_balanceDetails)
            NotificationsList -> activity.getString(R.string.ad_mob_banner_notificationsList)
            NotificationDetails -> activity.getString(R.string.ad_mob_banner_notification)
            AuctionList -> activity.getString(R.string.ad_mob_banner_auction)
            TournamentTradingAsset -> activity.getString(R.string.ad_mob_banner_tournamentTradingAsset)
            TournamentTradingHistory -> activity.getString(R.string.ad_mob_banner_tournamentTradingHistory)
            TournamentTradingOrders -> activity.getString(R.string.ad_mob_banner_tournamentTradingOrders)
            TradingMain -> activity.getString(R.string.ad_mob_banner_tradingMain)
            TournamentTradingMain -> activity.getString(R.string.ad_mob_banner_tournamentTradingMain)
            MainChallenge -> activity.getString(R.string.ad_mob_banner_challenges)
            ArticlesList -> activity.getString(R.string.ad_mob_banner_articles_list)
            ArticleDetail -> activity.getString(R.string.ad_mob_banner_article_detail)
        }
        // Paid events are reported under the placement key with type "Banner".
        adView?.setOnPaidEventListener(
            PaidEventListener(
                analytics,
                bannerPlacement.key,
                "Banner"
            )
        )
        adView?.adListener = e_2(bannerPlacement.key, analytics)
        // Cannot be null here because it was assigned at the start of this method.
        return adView!!
    }

    override fun destroy() {
        adView?.destroy()
        // Cleared so that later load or destroy calls do nothing.
        adView = null
    }
}
