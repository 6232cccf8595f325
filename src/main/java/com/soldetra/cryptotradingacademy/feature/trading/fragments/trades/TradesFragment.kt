/*
 * Shows a refreshable list of trades in a RecyclerView, backed by a TradesViewModel scoped to this
 * fragment. onCreate chooses the analytics event names and parameters from the host: a parent
 * FragmentNavigationTrading or a SymbolDetailsActivity, and any other host throws. The binding
 * exists only between onCreateView and onDestroyView; onViewCreated attaches the adapter, scroll
 * listener and refresh listener to it. onStart subscribes to four LiveData streams whose callbacks
 * are TradesFragmentActions chosen by index, and onPause and onResume are forwarded to the view
 * model.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.trades

import adapters.TradesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.soldetra.cryptotradingacademy.feature.trading.main.FragmentNavigationTrading
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import databinding.TradesBinding
import extensions.getStringArg
import factories.FragmentLazyFactories
import helpers.LazyHelper
import lists.ListRefreshActions
import observers.TradesObserverWrapper
import trades.TradesFragmentActions
import trades.TradesScrollListener
import trades.TradesViewModel

class TradesFragment : Hilt_TradesFragment() {

    private val viewModel by viewModels<TradesViewModel>()
    private var _binding: TradesBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // Lazily creates the trades list adapter
    private val tradesState = lazy(LazyThreadSafetyMode.NONE, FragmentLazyFactories(this, 23))

    val lazyHelper = LazyHelper(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent-fragment case is checked first, so a fragment that matches both cases logs
        // the trading names; only the symbol case adds the ARG_SYMBOL_CODE argument to the
        // parameters.
        val (didPresent, didDismiss, args) = when {
            parentFragment is FragmentNavigationTrading -> Triple(
                "tradingTradesDidPresent",
                "tradingTradesDidDismiss",
                mapOf("isTournament" to false)
            )

            activity is SymbolDetailsActivity -> Triple(
                "assetTradesDidPresent",
                "assetTradesDidDismiss",
                mapOf(
                    "isTournament" to false,
                    "symbol" to arguments.getStringArg("ARG_SYMBOL_CODE")
                )
            )

            else -> throw IllegalStateException("Unexpected behavior")
        }
        // The present event is handed to an observer on the screen lifecycle, while the dismiss
        // event fires on every ON_PAUSE.
        screenLifecycle().addObserver(TradesObserverWrapper(this, didPresent, args, 3))
        trackOnLifecycleEvent(didDismiss, Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TradesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from keeping the old
        // view tree alive.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The two trade lists follow the view lifecycle, but the refresh and empty-state streams
        // below use the fragment itself as owner, so they stay subscribed while the fragment
        // lives.
        viewModel.cachedTradesLiveData.observe(viewLifecycleOwner, Observer(TradesFragmentActions(this, 0)))
        viewModel.allTradesLiveData.observe(viewLifecycleOwner, Observer(TradesFragmentActions(this, 1)))
        viewModel.isRefreshLiveData.observe(this, Observer(TradesFragmentActions(this, 2)))
        viewModel.showEmptyUIViewLiveData.observe(this, Observer(TradesFragmentActions(this, 3)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tradesRecyclerView.apply {
                // First read of the lazy value creates the adapter here on the main thread; the
                // cast throws ClassCastException if the factory yields any other type.
                adapter = tradesState.value as TradesAdapter
                addOnScrollListener(TradesScrollListener(this@TradesFragment))
            }
            swipeRefreshLayout.apply {
                setOnRefreshListener(ListRefreshActions(this@TradesFragment, 3))
            }
        }
    }
}
