/*
 * Shows trade history in a RecyclerView with pull-to-refresh and a scroll listener. It reports
 * present and dismiss events whose names and parameters depend on whether the host is
 * PrineMexActivity. Observers tied to the fragment lifecycle hide the content container while
 * secondLoad is true and show the empty layout while an error is held. Observers tied to the view
 * lifecycle feed the list and the refresh spinner. onResume restarts the trackers, requests
 * history from offset 0 and subscribes to one trades emission. onPause clears the tracker
 * subscriptions, disconnects the socket and stops the chart tracker.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades

import adapters.ArticlesAdapter
import bundles.ArgumentsReader
import helpers.LazyHelper
import trackers.TradesTracker
import tradeshistory.TradesScrollListener
import tradeshistory.TradesViewModel
import viewbindings.FragmentNavigationAcademyBinding
import visibility.FragmentVisibilityObserver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import com.soldetra.cryptotradingacademy.models.TradesHistoryContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TourneyTradesFragment : Hilt_TourneyTradesFragment() {

    private var binding: FragmentNavigationAcademyBinding? = null

    val tradesViewModel: TradesViewModel by viewModels()
    private val lazyHelper = LazyHelper(2)

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ArticlesAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Decided once per instance from the host activity's type.
        val isTournamentMode = (activity is PrineMexActivity)

        // Both branches set isTournament to true. Outside PrineMexActivity, the asset events are
        // used and the map also carries the ARG_SYMBOL_CODE argument as "symbol".
        val (presentEvent , dismissEvent, eventParams) = when {
            isTournamentMode -> {
                Triple(
                    "tradingTradesDidPresent",
                    "tradingTradesDidDismiss",
                    mapOf("isTournament" to true)
                )
            }
            else -> {
                Triple(
                    "assetTradesDidPresent",
                    "assetTradesDidDismiss",
                    mapOf(
                        "isTournament" to true,
                        "symbol" to ArgumentsReader.readString(arguments, "ARG_SYMBOL_CODE")
                    )
                )
            }
        }

        visibleLifecycle.addObserver(
            FragmentVisibilityObserver(this, presentEvent, eventParams, 1)
        )
        dismissOnLifecycleEvent(dismissEvent, Lifecycle.Event.ON_PAUSE)

        // Observed on the fragment lifecycle, so this can fire when no view exists; the safe calls
        // skip the update then. While secondLoad is true, the container is hidden.
        tradesViewModel.secondLoad.observe(this) { binding?.fragmentContainer?.isVisible = !it }
        // The empty layout is visible exactly while errors holds a non-null value.
        tradesViewModel.errors.observe(this) { binding?.emptyLayout?.isVisible = it != null }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNavigationAcademyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let { binding ->
            binding.articlesList.let { recyclerView ->
                recyclerView.adapter = adapter
                // The listener receives the fragment itself.
                recyclerView.addOnScrollListener(TradesScrollListener(this))
            }

            binding.swipeRefreshLayout.let { swipeRefresh ->
                swipeRefresh.setOnRefreshListener {
                    // Pull-to-refresh only asks the view model to reload; the spinner follows the
                    // isLoading observer set up in onStart.
                    tradesViewModel.refresh()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        tradesViewModel.articles.observe(viewLifecycleOwner) { adapter.submitList(it) }
        tradesViewModel.isLoading.observe(viewLifecycleOwner) { binding?.swipeRefreshLayout?.isRefreshing = it }
    }

    override fun onPause() {
        super.onPause()

        val tradesTracker = tradesViewModel.tradesTracker
        // Clears both subscription holders before the socket disconnects.
        tradesTracker.priceSubscription.clear()
        tradesTracker.tradesSubscription.clear()
        tradesTracker.socket.disconnect()
        tradesViewModel.chartTracker.stop()
    }

    override fun onResume() {
        super.onResume()

        tradesViewModel.apply {
            tradesTracker.resume()
            chartTracker.resume()
            chartTracker.start()

            val content: TradesHistoryContent = currentTradesContent()
            // Only when neither trades nor an error has arrived does secondLoad become true, which
            // hides the container until data arrives.
            if (content.trades == null && content.error == null) {
                secondLoad.value = true
            }

            // Asks for history from offset 0 with the view model's current filter.
            TradesTracker.requestHistory(tradesTracker, 0, historyFilter)

            // Replace any previous subscription to the tracker's trades
            disposable?.let {
                compositeDisposable.remove(it)
                it.dispose()
            }
            // firstOrError takes only the next emission and fails if the subject completes without
            // one. Mapping runs on the io scheduler, and the callbacks run on main.
            val subscription = tradesTracker.tradesSubject.firstOrError()
                .subscribeOn(schedulers.io)
                .map { mapTrades(it) }
                .observeOn(schedulers.main)
                .subscribe({ onTradesLoaded(it) }, { onTradesFailed(it) })
            // Kept so that the next onResume can cancel it, and also added to the composite.
            disposable = subscription
            compositeDisposable.add(subscription)
        }
    }
}
