/*
 * Hosts the trading screen for one symbol, which the launching intent names together with the
 * starting TradingSection. onCreate inflates the layout and wires the toolbar and chip group. It
 * builds a pager for that code, then routes five view-model streams to SymbolDetailsHandler
 * instances told apart by an index. onPause and onResume form a pair: pausing releases the orders
 * source and unbinds the symbol watcher, while resuming refreshes both and binds the watcher
 * again. So the symbol is only watched while the screen is in the foreground.
 */
package com.soldetra.cryptotradingacademy.feature.trading.symbol

import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.model2.TradingSection
import androidx.activity.viewModels
import app.binding.ActivitySymbolDetailsBinding
import symbol.details.SymbolDetailsHandler
import injection.BaseInjectorActivity as ActivityInjectorBase
import javax.inject.Inject
import one.cryptoguru.cryptotradingacademy.R
import trade.SymbolDetailsPagerAdapter
import tutorial.TutorialCheckListener

class SymbolDetailsActivity : ActivityInjectorBase(24) {

    @Inject
    internal lateinit var rewardedProvider: RewardedAdProvider

    companion object {
        /**
         * Maps a page position to its section: activeIndex 0 picks the first TradingSection
         * constant. An index outside values() throws ArrayIndexOutOfBoundsException instead of
         * returning an intent.
         */
        fun getIntent(
            context: Context,
            symbolCode: String,
            activeIndex: Int
        ): Intent =
            Intent(context, SymbolDetailsActivity::class.java).apply {
                putExtra("EXTRA_SYMBOL_CODE", symbolCode)
                putExtra("EXTRA_ACTIVE_PAGE", TradingSection.values()[activeIndex])
            }

        /**
         * Opens the symbol screen on [section]; the view model's activePage reads it back from
         * EXTRA_ACTIVE_PAGE.
         */
        fun newIntent(
            context: Context,
            symbolCode: String,
            section: TradingSection
        ): Intent =
            Intent(context, SymbolDetailsActivity::class.java)
                .putExtra("EXTRA_SYMBOL_CODE", symbolCode)
                .putExtra("EXTRA_ACTIVE_PAGE", section)
    }

    /**
     * Created on first read. NONE skips locking, which is sound as long as it is only read on the
     * main thread, as onCreate does.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySymbolDetailsBinding.inflate(layoutInflater) }

    internal val viewModel: SymbolDetailsViewModel by viewModels()

    internal val orderEventNavigator = OrderEventNavigator()

    /**
     * Read lazily from the launching intent. A missing extra throws IllegalStateException on first
     * use, which happens when the pager adapter is built in onCreate.
     */
    internal val symbolCode: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("EXTRA_SYMBOL_CODE") ?: error("No code passed!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // Returning true consumes every menu item click, not only the tutorial one, and each
            // click asks the view model to show the tutorial.
            toolbar.setOnMenuItemClickListener(
                { viewModel.showTutorial(); true }
            )
            tradingChipGroup.setOnCheckedStateChangeListener(
                TutorialCheckListener(
                    binding,
                    toolbar.menu.findItem(R.id.tutorial),
                    this@SymbolDetailsActivity
                )
            )

            viewPager.adapter = SymbolDetailsPagerAdapter(
                hosting = this@SymbolDetailsActivity,
                symbolCode = symbolCode
            )
            // Swiping is turned off, so the pager only changes page when code sets it.
            viewPager.isUserInputEnabled = false
        }

        // Each stream gets its own handler, told apart by the second argument. Observing with this
        // activity as the lifecycle owner stops delivery once it is destroyed.
        viewModel.tradeEvent.observe(
            this,
            SymbolDetailsHandler(this, 0)
        )

        viewModel.orderEvent.observe(
            this,
            SymbolDetailsHandler(this, 1)
        )

        viewModel.activePage.observe(this,
            SymbolDetailsHandler(this, 2)
        )

        viewModel.error.observe(
            this,
            SymbolDetailsHandler(this, 3)
        )

        viewModel.snackbar.observe(
            this,
            SymbolDetailsHandler(this, 4)
        )

        rewardedProvider.ensureLoaded(RewardedPlacement.PRO_CHART_REWARDED)
    }

    override fun onPause() {
        super.onPause()

        viewModel.apply {
            // Undone in onResume, so nothing stays bound while another screen is in front.
            ordersInteractor.release()
            cfdSymbolInformationInteractor.unbind()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            ordersInteractor.refreshOrders()
            cfdSymbolInformationInteractor.refreshOnResume()
            // The code comes from the view model's saved state, not from symbolCode. The !! throws
            // NullPointerException if the handle holds no value under this key.
            cfdSymbolInformationInteractor.bindSymbol(savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!)
        }
    }

}
