/*
 * Hosts a trading screen whose four tabs are child fragments swapped inside one container, while
 * an ad banner sits in a separate container and is never hidden. Tab changes come from two places,
 * the chip group's checked-state listener and the activity-scoped screen tab LiveData, and both
 * end in showTab. showTab hides every non-banner child and then adds or shows the fragment for the
 * tag. Tab fragments are created lazily once per fragment instance and reused on later switches.
 * Symbol triggers from the trading view model open a details activity, and start and resume feed
 * the host activity's interstitial logic.
 */
package app.trading.nav

import ads.newBannerFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.TrackerGroup
import app.base.BaseActivity
import app.model2.ScreenTab
import app.model2.TradingSection
import app.trades.TradesFragment
import app.market.MarketFragment
import app.orders.OrdersFragment
import com.soldetra.cryptotradingacademy.feature.trading.fragments.positions.PortfolioFragment
import ads.BaseFragment
import ads.UniversalBannerFragment
import ads.banner.AdPlacement
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.main.MainViewModel
import com.soldetra.cryptotradingacademy.feature.trading.main.TradingViewModel
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import javax.inject.Inject
import one.cryptoguru.cryptotradingacademy.R
import one.cryptoguru.cryptotradingacademy.databinding.FragmentNavigationTradingBinding

class TradingNavigationFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below only hold
     * while the view exists.
     */
    private var binding: FragmentNavigationTradingBinding? = null
    @Inject lateinit var analyticsInteractor: TrackerGroup
    private val tradingViewModel: TradingViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Lazy without synchronization because these are only touched from fragment callbacks on the
     * main thread; the same instance is returned on every later switch.
     */
    private val portfolioFragment by lazy(LazyThreadSafetyMode.NONE) { PortfolioFragment() }
    private val marketFragment by lazy(LazyThreadSafetyMode.NONE) { MarketFragment() }
    private val tradesFragment by lazy(LazyThreadSafetyMode.NONE) { TradesFragment() }
    private val ordersFragment by lazy(LazyThreadSafetyMode.NONE) { OrdersFragment() }

    /**
     * Maps a tag to its cached instance; any other tag throws IllegalStateException through
     * error().
     */
    fun getFragmentForTag(tag: String): Fragment {
        return when (tag) {
            PORTFOLIO_TAG -> portfolioFragment
            MARKET_TAG -> marketFragment
            TRADES_TAG -> tradesFragment
            ORDERS_TAG -> ordersFragment
            else -> error("Unexpected behavior")
        }
    }

    fun showTab(tag: String) {
        // Hide all fragments except banner
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment !is UniversalBannerFragment) {
                // Each hide is committed immediately with commitNow, so all other tabs are already
                // hidden before the target tab is added or shown.
                childFragmentManager.beginTransaction().run {
                    hide(fragment)
                    setReorderingAllowed(true)
                    commitNow()
                }
            }
        }
        // create and show fragment
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            // The first visit adds the fragment under its tag, which is what lets
            // findFragmentByTag take the show branch on later visits.
            childFragmentManager.beginTransaction().run {
                add(R.id.fragmentContainerView, getFragmentForTag(tag), tag)
                setReorderingAllowed(true)
                commitNow()
            }
        } else {
            childFragmentManager.beginTransaction().run {
                show(getFragmentForTag(tag))
                setReorderingAllowed(true)
                commitNow()
            }
        }
         // Only the trades and orders tabs send an analytics event; portfolio and market send
         // none.
         when (tag) {
            TRADES_TAG -> analyticsInteractor.trackEvent("tradingTradesDidPresent", mapOf(Pair("isTournament", false)))
            ORDERS_TAG -> analyticsInteractor.trackEvent("tradingOrdersDidPresent", mapOf(Pair("isTournament", false)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentNavigationTradingBinding.bind(
                inflater.inflate(
                    R.layout.fragment_navigation_trading,
                    container,
                    false
                )
            )
        this.binding = binding
        // first() needs at least one checked chip, and an empty list makes it throw; any unmatched
        // id falls back to the portfolio tab.
        binding.tradingChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val tag = when (checkedIds.first()) {
                R.id.marketChip -> MARKET_TAG
                R.id.dealsChip -> TRADES_TAG
                R.id.activeOrdersChip -> ORDERS_TAG
                else -> PORTFOLIO_TAG
            }
            showTab(tag)
        }
        // On recreation the restored banner is found by container id, so a second banner is not
        // added.
        if (childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) {
            childFragmentManager.beginTransaction().run {
                add(
                    R.id.bannerContainerView,
                    AdPlacement.TRADING_MAIN.newBannerFragment()
                )
                setReorderingAllowed(true)
                // Unlike the tab switches, this uses an asynchronous commit.
                commit()
            }
        }
        // Subscribe on viewModel actions
        tradingViewModel.triggerLiveData.observe(viewLifecycleOwner) { trigger ->
            val activity = requireActivity() as MainActivity
            // The cast assumes the host is MainActivity and throws ClassCastException otherwise.
            activity.startActivity(
                SymbolDetailsActivity.newIntent(activity, trigger.symbolCode,
                    TradingSection.TRADING)
            )
        }
        // Translates the requested tab into a chip id and a tag, for example ORDERS gives
        // activeOrdersChip and ORDERS_TAG; any other value keeps portfolioChip and PORTFOLIO_TAG.
        mainViewModel.screenTabLiveData.observe(viewLifecycleOwner) {
            var chipId = R.id.portfolioChip
            val tag = when (it) {
                ScreenTab.MARKET -> {
                    chipId = R.id.marketChip
                    MARKET_TAG
                }
                ScreenTab.ORDERS -> {
                    chipId = R.id.activeOrdersChip
                    ORDERS_TAG
                }
                ScreenTab.TRADES -> {
                    chipId = R.id.dealsChip
                    TRADES_TAG
                }
                else -> {
                    PORTFOLIO_TAG
                }
            }
            // When that chip is already checked, showTab is called directly; otherwise checking
            // the chip lets the listener above pick the tag and call showTab.
            if (this.binding!!.tradingChipGroup.checkedChipId == chipId) showTab(tag)
            else this.binding!!.tradingChipGroup.check(chipId)
        }
        // Remove restored fragments except banner
        if (savedInstanceState != null) {
            // Restored tab children are different objects from this instance's lazy fragments, so
            // they are removed here, leaving showTab to add the lazy ones under the same tags.
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment !is UniversalBannerFragment) {
                    childFragmentManager.beginTransaction().run {
                        remove(fragment)
                        commit()
                    }
                }
            }
        }
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as BaseActivity
        // Counts one transition for every resume of this screen.
        activity.interstitialInteractor.transitionCount++
    }

    override fun onStart() {
        super.onStart()

        val activity = requireActivity() as BaseActivity
        // Asks the interstitial logic to show an ad on every start, before the resume increment
        // runs.
        activity.interstitialInteractor.showAd(requireActivity())
    }

    companion object {
        const val DEFAULT_TAB = 0

        /**
         * Each tag serves both as the key in the when expressions and as the fragment manager tag
         * used to find an added tab.
         */
        private const val PORTFOLIO_TAG = "PORTFOLIO_TAG"
        private const val MARKET_TAG = "MARKET_TAG"
        private const val TRADES_TAG = "TRADES_TAG"
        private const val ORDERS_TAG = "ORDERS_TAG"
    }
}
