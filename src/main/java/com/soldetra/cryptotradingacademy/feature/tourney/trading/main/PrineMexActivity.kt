/*
 * Hosts the tournament trading screen: a chip row selects one of four tab fragments shown in a
 * single container, with an ad banner above. A chip change goes through the view model's activeTab
 * LiveData, whose observer calls showTab. showTab swaps fragments by tag and logs analytics for
 * the trades and orders tabs. Tags map to chips, chips to tags and tags to fragments through three
 * when blocks that must stay in step. A tap event from the view model opens the symbol details
 * screen.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.ElveRaDetailsActivity
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Observer
import ads.BaseFragment
import ads.UniversalBannerFragment
import app.analytics.TrackerGroup
import ads.banner.AdPlacement
import databinding.TourneyTradingActivityBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import tourney.market.TourneyMarketFragment
import one.cryptoguru.cryptotradingacademy.R
import renbevex.TourneyOrdersFragment
import app.tourney.portfolio.TourneyPortfolioFragment
import state.TradingStateHelper
import app.rx.TourneyTradesFragment

class PrineMexActivity : ActivityInjectorBase(20) {

    /**
     * Not assigned in this class. It must be set before showTab runs for the trades or orders tag,
     * or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsInteractor: TrackerGroup

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TourneyTradingActivityBinding.inflate(layoutInflater)
    }

    private val viewModel: TourneyTradingViewModel by viewModels()

    /**
     * Here it only receives the initial tab extra from the view model.
     */
    private val tradingStateHelper = TradingStateHelper()

    /**
     * Each tab fragment is created once per activity instance, so fragmentForTag hands back the
     * same object for later attach calls.
     */
    private val portfolioFragment: TourneyPortfolioFragment by lazy(LazyThreadSafetyMode.NONE) {
        TourneyPortfolioFragment()
    }

    private val marketFragment: TourneyMarketFragment by lazy(LazyThreadSafetyMode.NONE) {
        TourneyMarketFragment()
    }

    private val tradesFragment: TourneyTradesFragment by lazy(LazyThreadSafetyMode.NONE) {
        TourneyTradesFragment()
    }

    private val ordersFragment: TourneyOrdersFragment by lazy(LazyThreadSafetyMode.NONE) {
        TourneyOrdersFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Only the first checked id is used, and the change flows through the view model rather
        // than calling showTab directly.
        binding.tabs.setOnCheckedStateChangeListener { _, checkedIds -> tagForChip(checkedIds.firstOrNull())?.let {
            viewModel.setActiveTab(it)
        } }

        // Attach the banner fragment
        supportFragmentManager.commit {
            add(
                R.id.bannerContainerView,
                UniversalBannerFragment.newInstance(AdPlacement.TOURNAMENT_TRADING_MAIN)
            )
            setReorderingAllowed(true)
        }

        // The view model keeps the last tab across configuration changes, and observing it again
        // shows that tab on a recreated activity.
        viewModel.activeTab.observe(this, {
            showTab(it)
        })

        viewModel.initialActivePage.observe(
            this,
            Observer { initialActiveTabExtra -> tradingStateHelper.initialActiveTabExtra = initialActiveTabExtra }
        )

        // After recreation the fragment manager brings back the old tab fragments, while the lazy
        // fields create new ones. Removing the old ones keeps the tags that showTab looks up from
        // pointing at fragments this instance does not hold.
        if (savedInstanceState != null) {
            supportFragmentManager.fragments.forEach {
                if (it !is UniversalBannerFragment) {
                    supportFragmentManager.commit {
                        remove(it)
                    }
                }
            }
        }

        // A tap on a market coin or a portfolio position opens that symbol's screen.
        viewModel.symbolEvent.observe(this) { event ->
            startActivity(ElveRaDetailsActivity.newIntent(this, event.symbolCode))
        }

        // On a fresh start the tab of EXTRA_ACTIVE_PAGE (the portfolio when none is given) is
        // checked; the chip listener then shows it.
        if (savedInstanceState == null) {
            binding.tabs.check(chipForTag(intent.getStringExtra(EXTRA_ACTIVE_PAGE)))
        }
    }

    override fun onStart() {
        super.onStart()
        injectIfNeeded()
    }

    /**
     * Any tag outside the four known ones throws IllegalStateException.
     */
    fun fragmentForTag(tag: String): BaseFragment = when (tag) {
        "PORTFOLIO_TAG" -> portfolioFragment
        "MARKET_TAG" -> marketFragment
        "TRADES_TAG" -> tradesFragment
        "ORDERS_TAG" -> ordersFragment
        else -> error("Unexpected behavior")
    }

    /**
     * The tab tag of a chip; null for no chip or an unknown one, which changes nothing.
     */
    fun tagForChip(chipId: Int?): String? = when (chipId) {
        R.id.portfolioChip -> "PORTFOLIO_TAG"
        R.id.marketChip -> "MARKET_TAG"
        R.id.dealsChip -> "TRADES_TAG"
        R.id.activeOrdersChip -> "ORDERS_TAG"
        else -> null
    }

    /**
     * A null or unknown tag falls back to the portfolio chip. For example, newIntent without
     * activePage leaves the extra null, so the portfolio tab opens.
     */
    fun chipForTag(tag: String?): Int = when (tag) {
        "MARKET_TAG" -> R.id.marketChip
        "TRADES_TAG" -> R.id.dealsChip
        "ORDERS_TAG" -> R.id.activeOrdersChip
        else -> R.id.portfolioChip
    }

    /**
     * Leaves only the requested tab attached: every non-banner fragment is detached, then the
     * tag's fragment is added on first use or reattached afterwards. commitNow applies each step
     * at once, so findFragmentByTag already sees the result of the earlier transactions.
     */
    fun showTab(tag: String) {
        // Detach all non-banner fragments first.
        supportFragmentManager.fragments.forEach {
            if (it !is UniversalBannerFragment) {
                supportFragmentManager.commitNow {
                    detach(it)
                    setReorderingAllowed(true)
                }
            }
        }

        // A tag that is not found means the fragment was never added, so it is added under its tag
        // for later lookups.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            // Instantiate the fragment if not already added.
            supportFragmentManager.commitNow {
                add(R.id.fragmentContainerView, fragmentForTag(tag), tag)
                setReorderingAllowed(true)
            }
        } else {
            supportFragmentManager.commitNow {
                attach(fragmentForTag(tag))
                setReorderingAllowed(true)
            }
        }

        // Only the trades and orders tabs are tracked, each with the tournament flag set.
        if (tag == "TRADES_TAG") {
            analyticsInteractor.trackEvent(
                "tradingTradesDidPresent",
                mapOf("isTournament" to true)
            )
        } else if (tag == "ORDERS_TAG") {
            analyticsInteractor.trackEvent(
                "tradingOrdersDidPresent",
                mapOf("isTournament" to true)
            )
        }
    }

    companion object {
        /**
         * The tab to open: PORTFOLIO_TAG, MARKET_TAG, TRADES_TAG or ORDERS_TAG.
         */
        const val EXTRA_ACTIVE_PAGE = "EXTRA_ACTIVE_PAGE"

        /**
         * A null activePage is stored as a null extra and read back as null.
         */
        fun newIntent(context: Context, activePage: String? = null): Intent =
            Intent(context, PrineMexActivity::class.java).putExtra(EXTRA_ACTIVE_PAGE, activePage)
    }
}
