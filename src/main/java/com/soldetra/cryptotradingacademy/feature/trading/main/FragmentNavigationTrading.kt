/*
 * Hosts four trading tabs as child fragments chosen by a chip group, with an ad banner in its own
 * container that tab switching never hides. A chip check maps to a tag, and switchTab hides every
 * non-banner child before adding or showing the lazily created instance for that tag. An
 * open-order event disables the chips and registers a result listener on the activity's fragment
 * manager, which opens a buy or sell success screen. A portfolio event from the activity-scoped
 * navigation view model checks the portfolio chip, which goes through the same tab switch.
 */
package com.soldetra.cryptotradingacademy.feature.trading.main

import ads.BannerPlacement
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.HidableFragment
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.trading.fragments.market.MarketFragment
import com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersFragment
import com.soldetra.cryptotradingacademy.feature.trading.fragments.positions.PortfolioFragment
import com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNavigationBinding
import listeners.ListenerRegistry
import navigation.NavigationViewModel
import trading.TradingViewModel

@AndroidEntryPoint
class FragmentNavigationTrading : Hilt_FragmentNavigationTrading() {

    private var _binding: FragmentNavigationBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Appends the current tab's own screen name, or its class simple name when that is null; with
     * the default market tab and a null name the suffix is ":MarketFragment".
     */
    override fun getScreenName(): String =
        super.getScreenName() + ":" + (getFragmentByTag(currentTag).getScreenName()
            ?: getFragmentByTag(currentTag)::class.java.simpleName)

    /**
     * Collects the result-listener registrations that each open-order event adds through
     * plusAssign.
     */
    private val listenerRegistry = ListenerRegistry()

    private val tradingViewModel: TradingViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Each tab instance is created on first access and then reused, so the fragment that is added
     * once is the same one later shown; NONE skips locking and relies on single-thread access.
     */
    private val portfolioFragment by lazy(LazyThreadSafetyMode.NONE) {
        PortfolioFragment()
    }

    private val marketFragment by lazy(LazyThreadSafetyMode.NONE) {
        MarketFragment()
    }

    private val tradesFragment by lazy(LazyThreadSafetyMode.NONE) {
        TradesFragment()
    }

    private val ordersFragment by lazy(LazyThreadSafetyMode.NONE) {
        OrdersFragment()
    }

    /**
     * Records the last requested tab, and getScreenName reads it; it is set before any transaction
     * for the new tab is queued.
     */
    private var currentTag: String = MARKET_TAG

    /**
     * Maps a tag to its held instance, and any string other than the four constants throws
     * IllegalStateException.
     */
    private fun getFragmentByTag(tag: String): HidableFragment {
        return when (tag) {
            TRADES_TAG -> {
                tradesFragment
            }

            PORTFOLIO_TAG -> {
                portfolioFragment
            }

            ORDERS_TAG -> {
                ordersFragment
            }

            MARKET_TAG -> {
                marketFragment
            }

            else -> {
                error("Unexpected behavior")
            }
        }
    }

    /**
     * Every hide is queued as its own asynchronous commit, and the banner is skipped so it stays
     * visible under whichever tab is active.
     */
    private fun switchTab(tag: String) {
        currentTag = tag
        childFragmentManager.fragments.forEach { currentFragment ->
            if (currentFragment !is UniversalBannerFragment) {
                childFragmentManager.commit {
                    hide(currentFragment)
                    setReorderingAllowed(true)
                }
            }
        }
        // A tab is added with its tag on its first selection only, and later selections find it by
        // that tag and show it instead of adding a second copy.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.commit {
                add(R.id.fragmentContainer, getFragmentByTag(tag), tag)
                setReorderingAllowed(true)
            }
        } else {
            childFragmentManager.commit {
                show(getFragmentByTag(tag))
                setReorderingAllowed(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentNavigationBinding.inflate(inflater, container, false).apply {
                // The IDs are tested in a fixed order, so if both portfolio and trades were
                // checked, portfolio would win; an empty set or an unknown ID reaches error.
                chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                    switchTab(
                        when {
                            checkedIds.contains(R.id.tab_portfolio) -> PORTFOLIO_TAG
                            checkedIds.contains(R.id.tab_markets) -> MARKET_TAG
                            checkedIds.contains(R.id.tab_orders) -> ORDERS_TAG
                            checkedIds.contains(R.id.tab_trades) -> TRADES_TAG
                            else -> error("Unexpected behavior")
                        }
                    )
                }
            }

        // Committed synchronously so the banner is already in childFragmentManager before the
        // restore loop below iterates its fragments; a restored or kept banner is not added again.
        if (childFragmentManager.findFragmentById(R.id.bannerFragmentContainer) == null) childFragmentManager.commitNow {
            val universalBannerFragment = UniversalBannerFragment()
            val args = Bundle()
            args.putSerializable(
                "ARG_BANNER_PLACEMENT",
                BannerPlacement.TRADING_MAIN
            )
            universalBannerFragment.arguments = args
            add(
                R.id.bannerFragmentContainer,
                universalBannerFragment,
                null
            )
            setReorderingAllowed(true)
        }

        // Each open-order event locks tab switching by disabling every chip in the group, then
        // waits for the order result.
        tradingViewModel.openOrderFragment.observe(
            viewLifecycleOwner,
            EventObserver {
                with(binding) {
                    chipGroup.children.forEach {
                        (it as Chip).isEnabled = false
                    }
                }
                // The listener is registered on the activity's fragment manager, so a result sent
                // there reaches it, and it is bound to this fragment's view lifecycle.
                listenerRegistry.plusAssign(
                    requireActivity()
                        .supportFragmentManager
                        .registerForResultFragment(
                            ArgumentResultKeys.NEW_ORDER_BUY_SELL_SUCCESS,
                            viewLifecycleOwner
                        ) { resultKey: String, bundle: Bundle? ->
                            if (bundle == null) error("Unexpected behavior")
                            // A missing bundle or a different result key is treated as impossible
                            // and throws.
                            require(resultKey == ArgumentResultKeys.NEW_ORDER_BUY_SELL_SUCCESS)
                            // Reads the order side stored as a byte value, and NO_SIDE below
                            // throws because only BUY or SELL can yield a success screen.
                            val direction = bundle.getByteValue<OrderSide>(
                                ArgumentResultKeys.NEW_ORDER_BUY_SELL_SUCCESS__KEY_BUY_OR_SELL
                            )

                            when (direction) {
                                OrderSide.BUY -> {
                                    // Forwards the bundle carried by the original open-order event
                                    // with the chosen side and navigates through the parent
                                    // fragment manager.
                                    ShowSuccessBuySell.create(it.bundle, OrderSide.BUY)
                                        .navigate(parentFragmentManager)
                                }

                                OrderSide.SELL -> {
                                    ShowSuccessBuySell.create(it.bundle, OrderSide.SELL)
                                        .navigate(parentFragmentManager)
                                }

                                OrderSide.NO_SIDE -> error("Unexpected behavior")
                            }
                        }
                )
            }
        )

        navigationViewModel.portfolioSelectedEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Checking the chip triggers the checked-state listener, so this goes through
                // switchTab like a user tap.
                binding.chipGroup.check(R.id.tab_portfolio)
            }
        )

        // Tab fragments restored by the manager are not the instances held by the lazy properties.
        // They are removed so that only those instances end up shown.
        if (savedInstanceState != null) {
            childFragmentManager.fragments.forEach { currentFragment ->
                if (currentFragment !is UniversalBannerFragment) {
                    childFragmentManager.commitNow {
                        remove(currentFragment)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Increments the shared view counter each time the fragment resumes, including returns
        // from the background.
        analyticsInteractor.analyticsTracker.screenViewCount++
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen as opened on each start, passing the hosting activity.
        analyticsInteractor.analyticsTracker.screenOpened(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance and its tab fragments live on.
        _binding = null
    }

    /**
     * These strings are both the fragment-manager tags used by switchTab and the keys that
     * getFragmentByTag accepts.
     */
    companion object {
        private const val PORTFOLIO_TAG = "PORTFOLIO_TAG"
        private const val MARKET_TAG = "MARKET_TAG"
        private const val TRADES_TAG = "TRADES_TAG"
        private const val ORDERS_TAG = "ORDERS_TAG"
    }
}
