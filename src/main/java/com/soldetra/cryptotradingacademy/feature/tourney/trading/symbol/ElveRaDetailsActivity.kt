/*
 * Shows one tournament symbol's screen: a toolbar titled with the symbol, and a chip group that
 * switches a pager between the trading, deals and active-order pages. It also has observers that
 * pass the view model's trade, chart-refresh and order-refresh events to
 * TourneySymbolDetailsActivityObserver. Chips only write the page index into the view model. The
 * pager only follows that index, so the chips and the pager stay in step. The order and symbol
 * streams are released in onPause and reconnected in onResume, and onCreate preloads a rewarded ad
 * for the pro chart.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol

import android.os.Bundle
import androidx.activity.viewModels
import injection.BaseInjectorActivity as ActivityInjectorBase
import com.soldetra.cryptotradingacademy.R
import databinding.TourneySymbolDetailsBinding
import javax.inject.Inject
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import app.trading.SymbolPagerAdapter
import elvera.TourneySymbolDetailsActivityObserver
import elvera.TourneySymbolDetailsLayoutFactory
import state.TradingStateHelper
import android.content.Context
import android.content.Intent

class ElveRaDetailsActivity : ActivityInjectorBase(22) {

    /**
     * Inflated on first access, which is setContentView in onCreate; the unsynchronized lazy
     * assumes every access happens on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { TourneySymbolDetailsBinding.inflate(layoutInflater) }
    val viewModel: TourneySymbolDetailsViewModel by viewModels()

    /**
     * The required symbol extra (TourneySymbolDetailsLayoutFactory branch 2), read on first use.
     */
    val symbolCodeDelegate: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, TourneySymbolDetailsLayoutFactory(this, 2))

    /**
     * Opens the new-order sheet for a Buy/Sell tap (TourneySymbolDetailsActivityObserver branch 0).
     */
    val navigator = TradingStateHelper()

    /**
     * A missing extra gives an empty code, which goes to the pager adapter unchanged; onResume
     * binds the symbol from the view model's saved state, not from this value.
     */
    private val symbolCode: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra(EXTRA_SYMBOL_CODE).orEmpty()
    }

    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Only the first checked chip counts; with none checked or an unknown id, the listener
        // returns and the page stays. Tapping Deals, for example, writes 1, and the activePage
        // observer below moves the pager to page 1.
        binding.tradingChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val position = when (checkedIds.firstOrNull()) {
                R.id.tradingChip -> 0
                R.id.dealsChip -> 1
                R.id.activeOrdersChip -> 2
                else -> return@setOnCheckedStateChangeListener
            }

            viewModel.activePage.value = position
        }

        val adapter = SymbolPagerAdapter(this, symbolCode)

        with(binding.viewPager) {
            this.adapter = adapter
            // Swiping is off, so the page changes only through activePage and always matches the
            // checked chip.
            isUserInputEnabled = false
        }

        with(viewModel) {
            tradeEvent.observe(this@ElveRaDetailsActivity) {
                TourneySymbolDetailsActivityObserver(this@ElveRaDetailsActivity, 0).invoke(it)
            }

            state.observe(this@ElveRaDetailsActivity) {
                binding.toolbar.title = it.symbolCode
            }

            // After recreation the observer receives the saved value again, which restores the
            // last page.
            activePage.observe(this@ElveRaDetailsActivity) {
                binding.viewPager.currentItem = it
            }

            chartRefresh.observe(this@ElveRaDetailsActivity) {
                TourneySymbolDetailsActivityObserver(this@ElveRaDetailsActivity, 3).invoke(it)
            }

            orderRefresh.observe(this@ElveRaDetailsActivity) {
                TourneySymbolDetailsActivityObserver(this@ElveRaDetailsActivity, 4).invoke(it)
            }
        }

        // The lateinit field must be injected by this point, or reading it throws
        // UninitializedPropertyAccessException.
        rewardedProvider.ensureLoaded(RewardedPlacement.PRO_CHART_REWARDED)
    }

    override fun onPause() {
        super.onPause()

        // Each release here is undone in onResume, so the order and symbol streams run only while
        // the screen is in the foreground.
        with(viewModel) {
            ordersInteractor.release()
            cfdSymbolInformationInteractor.unbind()
        }
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            ordersInteractor.refreshOrders()
            cfdSymbolInformationInteractor.run {
                refreshOnResume()
                // The !! throws a NullPointerException if the view model's saved state holds
                // nothing under EXTRA_SYMBOL_CODE.
                bindSymbol(savedStateHandle[EXTRA_SYMBOL_CODE]!!)
            }
        }
    }

    companion object {
        private const val EXTRA_SYMBOL_CODE = "EXTRA_SYMBOL_CODE"

        /**
         * The symbol screen of a tournament symbol, on its trading page.
         */
        fun newIntent(context: Context, symbolCode: String): Intent =
            Intent(context, ElveRaDetailsActivity::class.java).putExtra(EXTRA_SYMBOL_CODE, symbolCode)
    }
}
