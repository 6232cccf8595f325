/*
 * Hosts the trading screen's four tabs (portfolio, market, trades and orders) as fragments in one
 * container and switches between them with a button group. Each tab is kept by tag, hidden when
 * another tab is chosen and shown again later. The screen also runs a banner ad, shows the
 * selected market's title, and shows a minutes:seconds countdown from the view model. An
 * ActivePage passed with a new intent is forwarded to the view model, and fragments restored after
 * recreation are removed.
 */
package com.soldetra.cryptotradingacademy.feature.trading.main

import ads.loadAd
import ads.trackAdEvents
import analytics.AnalyticsInteractor
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import databinding.ActivityTradingFragmentBinding
import javax.inject.Inject
import kotlin.math.roundToInt
import market.MarketTabFragment
import one.cryptoguru.cryptotradingacademy.R
import orders.OrderTabFragment
import pages.ActivePage
import portfolio.PendingItemStateHolder
import portfolio.PortfolioTabFragment
import trades.TradeTabFragment

class TradingActivity: BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTradingFragmentBinding.inflate(layoutInflater) }
    private val viewModel: TradingViewModel by viewModels()
    private val pendingStateHolder = PendingItemStateHolder(6)
    /**
     * Each tab fragment is created once per activity instance and then reused by
     * getFragmentForTag, so show() always targets the same object that add() attached under that
     * tag.
     */
    private val portfolioTab by lazy(LazyThreadSafetyMode.NONE) { PortfolioTabFragment() }
    private val marketTab by lazy(LazyThreadSafetyMode.NONE) { MarketTabFragment() }
    private val tradesTab by lazy(LazyThreadSafetyMode.NONE) { TradeTabFragment() }
    private val ordersTab by lazy(LazyThreadSafetyMode.NONE) { OrderTabFragment() }
    private val adRequest = AdRequest.Builder().build()

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun screenIndex(): Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // If no button is checked, the id list is empty and firstOrNull gives null. In that case,
        // or for any other id, the listener returns and the current tab stays as it is.
        binding.mainButtonGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val tag = when (checkedIds.firstOrNull()) {
                R.id.assetsButton -> PORTFOLIO_TAG
                R.id.marketButton -> MARKET_TAG
                R.id.tradesButton -> TRADES_TAG
                R.id.ordersButton -> ORDERS_TAG
                else -> return@setOnCheckedStateChangeListener
            }
            showTab(tag)
        }
        binding.bannerView.trackAdEvents("tradingMain", analyticsInteractor)
        binding.bannerView.loadAd("tradingMain", adRequest, analyticsInteractor)
        viewModel.marketsMatcher.observe(this) {
            binding.selectedCurrency.text = it.title
        }

        // The pair's second value is ignored. Every emission also makes the video layout visible,
        // and nothing here hides it again.
        viewModel.showCountdown.observe(this) { (seconds, _) ->
            binding.watchVideoLayout.visibility = View.VISIBLE

            // For example, 135.0 seconds gives 2.25, truncated to 2 minutes, and 15 seconds, shown
            // as "2:15".
            val minutes = (seconds / 60).toInt()
            val shownSeconds = (seconds % 60).roundToInt()

            val text = "${minutes}:${shownSeconds}"
            binding.videoTime.text = text
        }

        // Remove the fragments restored from the saved state
        if (savedInstanceState != null) {
            // Restored fragments are not the instances held in the tab properties of this new
            // activity. If they stayed, findFragmentByTag would find them while show() received a
            // fresh, unattached instance. Removing them lets showTab add the current instances
            // instead.
            for (fragment in supportFragmentManager.fragments) {
                supportFragmentManager.commit {
                    remove(fragment)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.bannerView.destroy()
    }

    /**
     * setIntent makes later calls to getIntent return this new intent. The typed
     * getSerializableExtra overload is only used on API 33 and higher, and older versions fall
     * back to the deprecated untyped call with a cast.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        if (intent != null) {
            val page =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("EXTRA_ACTIVE_PAGE", ActivePage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("EXTRA_ACTIVE_PAGE") as ActivePage?
                }

            // A missing or null extra leaves the active page unchanged.
            if (page != null) {
                viewModel.activePage.value = page
            }
        }
    }

    override fun onStart() {
        super.onStart()

        screenTracker().attach(this)
    }

    companion object {
        const val PORTFOLIO_TAG = "PORTFOLIO_TAG"
        const val MARKET_TAG = "MARKET_TAG"
        const val TRADES_TAG = "TRADES_TAG"
        const val ORDERS_TAG = "ORDERS_TAG"
        const val defaultIndex = 0
    }

    fun showTab(tag: String) {
        for (fragment in supportFragmentManager.fragments) {
            // Each fragment is hidden in its own synchronous commit, so all tabs are hidden before
            // the chosen one is added or shown.
            supportFragmentManager.commitNow {
                hide(fragment)
                setReorderingAllowed(true)
            }
        }

        // The first visit to a tag adds its fragment under that tag. commitNow applies it at once,
        // so the next call for the same tag finds it and takes the show branch.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.commitNow {
                add(R.id.fragmentContainerView, getFragmentForTag(tag), tag)
                setReorderingAllowed(true)
            }
        } else {
            supportFragmentManager.commitNow {
                show(getFragmentForTag(tag))
                setReorderingAllowed(true)
            }
        }

        // Only the trades and orders tabs log a presentation event, both with isTournament set to
        // false. The portfolio and market tabs log nothing.
        when (tag) {
            TRADES_TAG -> {
                analyticsInteractor.logEvent(
                    "tradingTradesDidPresent",
                    mapOf("isTournament" to false)
                )
            }
            ORDERS_TAG -> {
                analyticsInteractor.logEvent(
                    "tradingOrdersDidPresent",
                    mapOf("isTournament" to false)
                )
            }
        }
    }

    /**
     * Any tag other than the four constants throws IllegalStateException.
     */
    fun getFragmentForTag(tag: String) =
        when (tag) {
            PORTFOLIO_TAG -> portfolioTab
            MARKET_TAG -> marketTab
            TRADES_TAG -> tradesTab
            ORDERS_TAG -> ordersTab
            else -> throw IllegalStateException("Unexpected behavior")
        }
}
