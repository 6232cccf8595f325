/*
 * Shows a swipe-to-refresh list of orders and reports when the list is presented and dismissed.
 * The LiveData streams in OrdersViewModel drive the refresh spinner, the list contents, the empty
 * placeholder and the call-to-action block. The fragment turns the view model's listeners on in
 * onResume and off in onPause. The host decides the analytics names: a FragmentNavigationTrading
 * parent gives the trading events, and a SymbolDetailsActivity host gives the asset events with
 * the symbol argument.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.orders

import adapters.ArticlesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.soldetra.cryptotradingacademy.feature.trading.main.FragmentNavigationTrading
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.TradesBinding
import extensions.getStringArgument
import orders.OrdersViewModel
import tracking.EventTracker

@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment() {
    var binding: TradesBinding? = null
    private val eventTracker = EventTracker(2)
    private val viewModel by viewModels<OrdersViewModel>()
    /**
     * The adapter is built lazily on the main thread, so it needs no locking. This one instance
     * outlives view recreation and is reattached in onViewCreated.
     */
    private val adapter = lazy(LazyThreadSafetyMode.NONE) { ArticlesAdapter(eventTracker) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both hooks run once per fragment instance. They read the parent fragment or the
        // activity, so they must run after the fragment is attached.
        registerWillPresentEvent()
        registerDidDismissEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TradesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerListeners()
    }

    override fun onStart() {
        super.onStart()
        // Observers are cleared first because onStart can repeat for the same view, and each pass
        // adds new lambdas. The error and CTA observers follow the fragment's own lifecycle, so
        // the callbacks use binding?. to handle a destroyed view.
        viewModel.loadingViewData.removeObservers(viewLifecycleOwner)
        viewModel.result.removeObservers(viewLifecycleOwner)
        viewModel.error.removeObservers(this)
        viewModel.cta.removeObservers(this)
        viewModel.loadingViewData.observe(viewLifecycleOwner) { shouldShow -> binding?.swipeRefreshLayout?.isRefreshing = shouldShow }
        viewModel.result.observe(viewLifecycleOwner) { items -> adapter.value.submitList(items) }
        viewModel.error.observe(this) { hasError -> binding?.emptyPlaceholder?.isVisible = hasError }
        viewModel.cta.observe(this) { showCta -> binding?.ctaContainer?.isVisible = showCta }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            recyclerView.adapter = adapter.value
            swipeRefreshLayout.setOnRefreshListener { viewModel.refreshData() }
        }
    }

    private fun registerWillPresentEvent() {
        // A FragmentNavigationTrading parent gives one entry, which leads to
        // tradingOrdersDidPresent below. A SymbolDetailsActivity host gives two entries, which
        // lead to assetOrdersDidPresent. Any other host throws IllegalStateException during
        // onCreate.
        val arguments = if (parentFragment is FragmentNavigationTrading) {
            mapOf("isTournament" to false)
        } else if (activity is SymbolDetailsActivity) {
            mapOf("isTournament" to false, "symbol" to getStringArgument(arguments, "ARG_SYMBOL_CODE"))
        } else error("Unexpected behavior")
        val eventName = if (arguments.size == 1) "tradingOrdersDidPresent" else "assetOrdersDidPresent"
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) trackEvent(eventName, arguments)
        })
    }

    private fun registerDidDismissEvent() {
        // Any other host, including SymbolDetailsActivity, gets the asset name, so unlike the
        // present event this branch never throws.
        val eventName = if (parentFragment is FragmentNavigationTrading) {
            "tradingOrdersDidDismiss"
        } else {
            "assetOrdersDidDismiss"
        }
        registerOneTimeEvent(eventName, Lifecycle.Event.ON_PAUSE)
    }
}
