package com.soldetra.cryptotradingacademy.feature.tourney.trading.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Observer
import ads.BaseFragment
import ads.UniversalBannerFragment
import app.analytics.TrackerGroup
import ads.banner.AdPlacement
import databinding.TourneyTradingActivityBinding
import app.injection.ActivityInjectorBase
import tourney.market.TourneyMarketFragment
import one.cryptoguru.cryptotradingacademy.R
import renbevex.RenbeVexFragment
import app.tourney.portfolio.TourneyPortfolioFragment
import state.TradingStateHelper
import app.rx.TourneyTradesFragment

class PrineMexActivity : ActivityInjectorBase() {

    lateinit var analyticsInteractor: TrackerGroup

    /**
     * Lazy without locking, since it is used only from onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TourneyTradingActivityBinding.inflate(layoutInflater)
    }

    private val viewModel: PrineMexViewModel by viewModels()

    private val tradingStateHelper = TradingStateHelper()

    /**
     * Each tab fragment is created once per activity instance and reused, so showTab attaches the
     * same object it added earlier.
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

    private val ordersFragment: RenbeVexFragment by lazy(LazyThreadSafetyMode.NONE) {
        RenbeVexFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.tabs.setOnCheckedStateChangeListener(TabListener {
            viewModel.setActiveTab(it)
        })

        // Attach the banner fragment
        supportFragmentManager.commit {
            add(
                R.id.bannerContainerView,
                UniversalBannerFragment.newInstance(AdPlacement.TOURNAMENT_TRADING_MAIN)
            )
            setReorderingAllowed(true)
        }

        viewModel.activeTab.observe(this, {
            showTab(it)
        })

        viewModel.initialActivePage.observe(
            this,
            Observer { initialActiveTabExtra -> tradingStateHelper.initialActiveTabExtra = initialActiveTabExtra }
        )

        // The fragment manager restores old tab fragments, which are not the instances held above.
        // Removing them makes findFragmentByTag miss, so showTab adds the held instances. The
        // banner is kept.
        if (savedInstanceState != null) {
            supportFragmentManager.fragments.forEach {
                if (it !is UniversalBannerFragment) {
                    supportFragmentManager.commit {
                        remove(it)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // analyticsInteractor is lateinit and set here. showTab reads it, so tabs must not be
        // shown before injection.
        injectIfNeeded().inject(this)
    }

    /**
     * Any tag other than these four throws IllegalStateException.
     */
    fun fragmentForTag(tag: String): BaseFragment = when (tag) {
        "PORTFOLIO_TAG" -> portfolioFragment
        "MARKET_TAG" -> marketFragment
        "TRADES_TAG" -> tradesFragment
        "ORDERS_TAG" -> ordersFragment
        else -> error("Unexpected behavior")
    }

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

        // A detached fragment keeps its tag in the manager. A repeat visit reattaches it instead
        // of adding a duplicate.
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

        // Only the trades and orders tabs send a presentation event.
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
}
