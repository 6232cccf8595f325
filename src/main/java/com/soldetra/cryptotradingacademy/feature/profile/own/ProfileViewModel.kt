/*
 * Exposes the signed-in user's profile screen as LiveData. It covers the balance and
 * trade-statistics streams, the cached user, rating, tournament-win and owned-item sources, and
 * one-shot events for messages, taps and screen launches. Each upstream update goes to a
 * ProfileLiveDataObserver built with this view model and a slot index, and derived LiveData such
 * as username, rating or nfts map the resulting fields into display strings. The init block
 * attaches every observer before connecting the cached sources, and onCleared releases both this
 * model's disposables and those held in the shared FlowHub. Many properties are only aliases over
 * the same backing fields, so one write shows through every alias.
 */
package com.soldetra.cryptotradingacademy.feature.profile.own

import app.analytics.TrackerGroup
import app.shop.ContentRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ads.CachedSource
import app.hilt.ProfileLiveDataObserver
import app.model2.Profile
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.rx3.rxMaybe
import profile.FundsBreakdown
import profile.ProfileStats
import androidx.lifecycle.MutableLiveData
import core.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy
import app.referral.StateHolder
import core.AccountRepository
import core.AppSchedulers
import app.trading.model.ConnectionController
import app.trading.model.PriceFeedHolder
import app.ads.FlowHub
import base.BaseViewModel
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.asFlow
import app.model2.RatingValue
import app.ui.adapters.ShopItem
import app.ui.adapters.ShopProductsByTag
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resources.ResourcesProvider

class ProfileViewModel(
    rxSchedulersProvider: AppSchedulers,
    dispatchersProvider: AccountRepository,
    val cfdTradeBalanceInteractor: ConnectionController,
    val tradingStatisticsInteractor: PriceFeedHolder,
    private val contentRepository: ContentRepository?,
    val analyticsInteractor: TrackerGroup,
    private val profileCacheRepository: StateHolder,
    private val userInfoCacheRepository: FlowHub,
    private val resources: ResourcesProvider,
) : BaseViewModel() {

    companion object {
        /**
         * Shown before any balance arrives, and written into balance whenever the balance stream
         * fails.
         */
        const val DEFAULT_BALANCE_LABEL = "$7,000"
    }

    private val _balance: MutableLiveData<String> = MutableLiveData()
    val balance = _balance

    private val _statistics: MutableLiveData<TradingStatisticsModel?> = MutableLiveData()
    val statistics = _statistics

    private val _winRate: MutableLiveData<Float> = MutableLiveData()
    val winRate = _winRate

    private val _totalTrades: MutableLiveData<Int> = MutableLiveData()
    val totalTrades = _totalTrades

    private val _profit: MutableLiveData<String> = MutableLiveData()
    val profit = _profit

    private val _loss: MutableLiveData<String> = MutableLiveData()
    val loss = _loss

    private val _followers: MutableLiveData<Int> = MutableLiveData()
    val followers = _followers

    private val _avatar: MutableLiveData<String?> = MutableLiveData()
    val avatar = _avatar

    private val _name: MutableLiveData<String?> = MutableLiveData()
    val name = _name

    /**
     * The only underscore field with an initial value; the others stay unset until their first
     * update.
     */
    private val _score: MutableLiveData<Int?> = MutableLiveData(0)
    val score = _score

    private val _email: MutableLiveData<String?> = MutableLiveData()
    val email = _email

    private val _loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState = _loadingState

    /**
     * Starts as DEFAULT_BALANCE_LABEL, and no code in this class writes it afterwards.
     */
    val defaultBalance: MutableLiveData<String> = MutableLiveData(DEFAULT_BALANCE_LABEL)

    private val _event = SingleLiveEvent<ProfileEvent>()
    val event = _event

    // The profile tab's values (the names ProfileLiveDataObserver writes them under).

    /** Total balance. */
    val mutableTotalTrades = MutableLiveData<String>()
    val totalBalance: LiveData<String> get() = mutableTotalTrades

    /** Free funds. */
    val mutableProfit = MutableLiveData<String>()
    val freeBalance: LiveData<String> get() = mutableProfit

    /** Funds held in positions. */
    val mutableLoss = MutableLiveData<String>()
    val investedBalance: LiveData<String> get() = mutableLoss

    /** The balance's profit. */
    val mutableFollowers: MutableLiveData<String> get() = _profit

    /** Number of deals. */
    val mutableName = MutableLiveData<String>()
    val dealsCount: LiveData<String> get() = mutableName

    /** Free funds and positions as shares of the balance. */
    val mutableEmail = MutableLiveData<FundsBreakdown>()

    /**
     * Shares BaseViewModel's errorEvent with error below, so both names observe the same events.
     */
    val mutableError: SingleLiveEvent<Throwable?> get() = errorEvent

    /** Deal statistics. */
    val mutableAvatar = MutableLiveData<ProfileStats>()
    /**
     * These five strings are re-derived each time mutableAvatar gets a new ProfileStats, and they
     * stay unset until the first one arrives.
     */
    val successDealsPercent: LiveData<String> = mutableAvatar.map { it.percentProfitableDeals }
    val avgDealSum: LiveData<String> = mutableAvatar.map { it.avgTradeVolume }
    val maxDealSum: LiveData<String> = mutableAvatar.map { it.maxTradeVolume }
    val maxProfit: LiveData<String> = mutableAvatar.map { it.largestProfit }
    val minProfit: LiveData<String> = mutableAvatar.map { it.largestLoss }

    /** Points of the balance chart. */
    val mutableLoadingState = MutableLiveData<List<Entry>>()
    val chartEntries: LiveData<List<Entry>> get() = mutableLoadingState

    /** The signed-in user. */
    val mutableStatistics = MutableLiveData<Profile>()
    val username: LiveData<String> = mutableStatistics.map { it.name }

    /** The user's rating score. */
    val mutableWinRate = MutableLiveData<Int>()
    val rating: LiveData<String> = mutableWinRate.map { it.toString() }

    /** Tournament wins. */
    val mutableScore = MutableLiveData<Int>()
    val tourneyWins: LiveData<String> = mutableScore.map { it.toString() }

    /** The owned items, grouped in rows. */
    val mutableBalance = MutableLiveData<List<Any>>()
    val shopProducts: LiveData<List<Any>> get() = mutableBalance

    val widgetHelper: ContentRepository get() = contentRepository!!

    /** A tapped item (name, image) to show. */
    val achievementClick = SingleLiveEvent<Pair<String, String>>()

    /** The signed-in user (stored, then the server's). */
    val userInfoInteractor: CachedSource get() = userInfoCacheRepository.userInfo

    /** The tournament wins (stored, then the server's). */
    val tourneyWinsInteractor = CachedSource(
        profileCacheRepository.countState.f(rxMaybe { profileCacheRepository.repository.getTournamentWinsCount() }.toObservable())
    )

    /** The owned items (stored, then the server's). */
    val shopProductsInteractor = CachedSource(
        profileCacheRepository.listState.f(rxMaybe { profileCacheRepository.repository.getOwnedItems() }.toObservable())
    )

    init {
        // Each balance update is first routed through slot 0, then balance copies whatever that
        // left in mutableTotalTrades, so balance and totalBalance match. On an error the Rx
        // subscription ends and balance falls back to DEFAULT_BALANCE_LABEL. Delivery is on the
        // main scheduler because the fields are assigned with value.
        disposables.add(
            cfdTradeBalanceInteractor.updates
                .observeOn(rxSchedulersProvider.main)
                .hide()
                .subscribe(
                    { ProfileLiveDataObserver(this, 0).invoke(it); _balance.value = mutableTotalTrades.value },
                    { _balance.value = DEFAULT_BALANCE_LABEL }
                )
        )
        // Statistics go both to statistics as the raw value and through slot 2; an error clears
        // statistics to null and ends this subscription.
        disposables.add(
            tradingStatisticsInteractor.updates
                .observeOn(rxSchedulersProvider.main)
                .hide()
                .subscribe(
                    { _statistics.value = it; ProfileLiveDataObserver(this, 2).invoke(it) },
                    { _statistics.value = null }
                )
        )
        // Slots 4 to 7 take, in order, the cached user, the reward info, the tournament wins and
        // the owned items.
        observeSubject(
            publishSubject = userInfoCacheRepository.userInfo.source,
            schedulers = rxSchedulersProvider,
            onNext = { ProfileLiveDataObserver(this, 4).invoke(it) }
        )
        observeSubject(
            publishSubject = userInfoCacheRepository.rewardInfo.source,
            schedulers = rxSchedulersProvider,
            onNext = { ProfileLiveDataObserver(this, 5).invoke(it) }
        )
        observeSubject(
            publishSubject = tourneyWinsInteractor.source,
            schedulers = rxSchedulersProvider,
            onNext = { ProfileLiveDataObserver(this, 6).invoke(it) }
        )
        observeSubject(
            publishSubject = shopProductsInteractor.source,
            schedulers = rxSchedulersProvider,
            onNext = { ProfileLiveDataObserver(this, 7).invoke(it) }
        )

        // The sources are connected only here, after all four observers are attached. The user and
        // reward connections go into FlowHub's disposables, which onCleared also clears.
        userInfoCacheRepository.disposables.add(userInfoCacheRepository.userInfo.connect())
        userInfoCacheRepository.disposables.add(userInfoCacheRepository.rewardInfo.connect())

        // The two sources built in this class are owned by this view model's own disposables
        // instead.
        disposables.add(shopProductsInteractor.connect())
        disposables.add(tourneyWinsInteractor.connect())
    }

    // The names the other version's own-profile screen (ProfileActivity) reads.

    val userInfo: LiveData<Profile> get() = mutableStatistics
    val error: LiveData<Throwable?> get() = errorEvent
    val profileItems: LiveData<List<Any>> get() = shopProducts
    val successDeals: LiveData<String> get() = successDealsPercent
    val rank: LiveData<String> get() = rating
    /**
     * level and bonus follow mutableStatistics, which userSync fills with each loaded Profile.
     */
    val level: LiveData<String> = mutableStatistics.map { it.level.toString() }

    /** The sign-up bonus is offered while the profile has no email. */
    val bonus: LiveData<Boolean> = mutableStatistics.map { it.email.isNullOrEmpty() }

    /** This app has no premium accounts. */
    val premium = MutableLiveData(false)

    /** The number of unread notifications. */
    val notifications = MutableLiveData<Int>()

    val openSettings = SingleLiveEvent<Unit>()

    /** A text to show briefly. */
    val message = SingleLiveEvent<String>()

    /** The balance stream and the performance graph with the socket under them. */
    val updater: ConnectionController get() = cfdTradeBalanceInteractor
    val cfdConnection: PriceFeedHolder get() = tradingStatisticsInteractor

    /**
     * Refreshes the cached user through userSync, then stores the session's unread count.
     * notifications is assigned with value, so this must resume on the main thread.
     */
    suspend fun loadProfile() {
        userSync.refresh()
        notifications.value = userInfoCacheRepository.userSession.getUnreadCount()
    }

    /**
     * Results arrive through the callbacks of rankSync and referralSync, not as a return value.
     */
    fun loadStatistics() {
        rankSync.refresh()
        referralSync.refresh()
    }

    // The names the other version's own-profile page (FragmentNavigationProfile) reads.

    val priceTicker: ConnectionController get() = cfdTradeBalanceInteractor
    val portfolio: PriceFeedHolder get() = tradingStatisticsInteractor
    /**
     * Each PageSource pairs a cached source with a callback and ::handleError. userSync casts
     * every value to Profile and stores it in mutableStatistics, which feeds username, level,
     * bonus and userInfo.
     */
    val userSync = PageSource(userInfoInteractor, rxSchedulersProvider, disposables, { mutableStatistics.value = it as Profile }, ::handleError)
    /**
     * Only the rating number of each RatingValue is kept; rating and fragmentNavRankName turn it
     * into text, e.g. 42 becomes "42".
     */
    val rankSync = PageSource(userInfoCacheRepository.rewardInfo, rxSchedulersProvider, disposables, { mutableWinRate.value = (it as RatingValue).rating }, ::handleError)

    /** The owned items (the app.referral state holder's list). */
    val referralSync = PageSource(shopProductsInteractor, rxSchedulersProvider, disposables, { ProfileLiveDataObserver(this, 7).invoke(it) }, ::handleError)

    val userName: LiveData<String> get() = username
    val balanceChartPoints: LiveData<List<Entry>> get() = chartEntries
    val fragmentNavRankName: LiveData<String> get() = rating

    /** The owned items, one row each. */
    val assets: Flow<List<ShopItem>> = mutableBalance.asFlow().map { rows -> rows.flatMap { (it as ShopProductsByTag).products } }
    /**
     * Counts owned items over all rows, so rows holding 2 and 3 products give "5". Every row must
     * be a ShopProductsByTag, as both this and assets cast to it.
     */
    val nfts: LiveData<String> = mutableBalance.map { rows -> rows.sumOf { (it as ShopProductsByTag).products.size }.toString() }

    // Ranks, vouchers, referral earnings and payment companies of that version: this app's server
    // has none of them, so nothing sets these, and their actions say the feature is coming.
    val fragmentNavNextRankName = MutableLiveData<String>()
    val rankProgress = MutableLiveData<Int>()
    val fragmentNavDaysLeft = MutableLiveData<String>()
    val fragmentNavRankPointsLeft = MutableLiveData<String>()
    val fragmentNavReferralEarnings = MutableLiveData<String>()
    val fragmentNavProofCode = MutableLiveData<String>()
    val vouchers = MutableLiveData<String>()
    val companiesBalance = MutableLiveData<String>()
    val referralVisible = MutableLiveData(false)
    val withdrawEnabled = MutableLiveData(false)
    val balanceVisible = MutableLiveData(true)
    val scrollToTop = SingleLiveEvent<Unit>()

    /**
     * Carries an Intent for the observing screen to start; open builds it from the resources
     * context, and only the target class differs between the two click handlers.
     */
    val openScreen = SingleLiveEvent<Intent>()

    fun onProfileClicked() = open(PreferencesActivity::class.java)

    fun onBalanceClicked() = open(BalanceActivity::class.java)

    /**
     * Only the first element of the pair is shown; the second is ignored.
     */
    fun onAssetClicked(asset: Pair<String, String>) {
        message.value = asset.first
    }

    /**
     * These four actions ignore their arguments and share featurePending, which posts the same
     * localized text through message.
     */
    fun onSellProductClicked(code: String, name: String, price: String) = featurePending()

    fun onVouchersClicked() = featurePending()

    fun onWithdrawVouchersClicked() = featurePending()

    fun onReferralClicked() = featurePending()

    private fun featurePending() {
        message.value = resources.getString(R.string.feature_pending_desc)
    }

    private fun open(screen: Class<out Activity>) {
        openScreen.value = Intent(resources.context, screen)
    }

    /**
     * Disposing FlowHub's disposables here also drops the user and reward connections made in
     * init.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        userInfoCacheRepository.disposables.clear()
    }


    /**
     * A tap on one of the user's items shows it.
     */
    fun onAchievementClick(name: String, imageUrl: String) {
        achievementClick.value = name to imageUrl
    }
}
