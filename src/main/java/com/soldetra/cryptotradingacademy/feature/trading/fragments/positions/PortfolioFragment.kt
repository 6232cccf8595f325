/*
 * Shows a list of rows in a trading tab and reports each appearance and disappearance to the
 * analytics of the parent trading page. PortfolioViewModel supplies the rows and a flag that
 * toggles the empty placeholder. Listeners are registered in onResume and removed in onPause, and
 * the data is refreshed whenever the fragment is shown again after being hidden. Tapping a row
 * posts a SymbolSelectedEvent to a TradingViewModel scoped to the parent fragment, so anything
 * observing that shared instance receives it.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.positions

import app.adapter.MultiViewAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import dagger.hilt.android.AndroidEntryPoint
import databinding.PositionsBinding
import app.listadapter.ListAdapterGroup
import app.adapter.AdapterItemFactory
import com.soldetra.cryptotradingacademy.feature.trading.main.TradingViewModel
import app.events.SymbolSelectedEvent
import app.trading.nav.TradingNavigationFragment

@AndroidEntryPoint
class PortfolioFragment : Hilt_PortfolioFragment() {
    var binding: PositionsBinding? = null
    private val viewModel by viewModels<PortfolioViewModel>()
    /**
     * This view model is scoped to requireParentFragment(), so it is the same instance that the
     * parent and other children of that parent receive. Reading it before the fragment has a
     * parent throws.
     */
    private val secondaryViewModel by viewModels<TradingViewModel>({ requireParentFragment() })
    private val adapter = lazy(LazyThreadSafetyMode.NONE) {
        // Letter headers and position rows; a tapped position opens its symbol screen, as a
        // market row does.
        ListAdapterGroup().apply {
            addDelegate(MultiViewAdapter(0))
            addDelegate(AdapterItemFactory(3, { symbolCode: String -> secondaryViewModel.trigger.value = SymbolSelectedEvent(symbolCode) }))
        }
    }

    /**
     * Screen events of the tab go to the trading page's analytics (this fragment has none injected).
     */
    private fun trackEvent(event: String) {
        (parentFragment as? TradingNavigationFragment)?.analyticsInteractor?.trackEvent(event, mapOf("isTournament" to false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ON_RESUME maps to the present event and ON_PAUSE to the dismiss event. If the parent is
        // not a TradingNavigationFragment, or its analytics interactor is null, the safe calls
        // drop the event silently.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) trackEvent("tradingPortfolioDidPresent")
            if (event == Lifecycle.Event.ON_PAUSE) trackEvent("tradingPortfolioDidDismiss")
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show and hide transactions, not on lifecycle changes. This
        // refresh therefore covers tab switches that keep the fragment resumed.
        if (!hidden) {
            viewModel.refreshData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PositionsBinding.inflate(inflater, container, false)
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
        // The observers are cleared first so that repeated onStart calls for one view do not stack
        // them. Here the loading flag drives the empty placeholder rather than a refresh spinner.
        viewModel.loadingViewData.removeObservers(viewLifecycleOwner)
        viewModel.result.removeObservers(viewLifecycleOwner)
        viewModel.loadingViewData.observe(viewLifecycleOwner) { shouldShow -> binding?.emptyPlaceholder?.isVisible = shouldShow }
        viewModel.result.observe(viewLifecycleOwner) { items -> adapter.value.submitList(items) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.run {
            adapter = this@PortfolioFragment.adapter.value
            // With the item animator set to null, newly submitted lists replace rows without
            // change animations.
            itemAnimator = null
        }
    }
}
