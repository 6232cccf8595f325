/*
 * Shows the view model's position articles in a RecyclerView and runs the view model's positions
 * and chart trackers only while the fragment is in the foreground. The view binding exists only
 * between onCreateView and onDestroyView, while the adapter lives as long as the fragment.
 * onResume resumes both trackers and then starts them, with the symbol code read from the saved
 * state handle. onPause stops both trackers. Showing a hidden fragment starts them again.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions

import adapters.ArticlesAdapter
import databinding.PositionsBinding
import helpers.LazyHelper
import observers.PortfolioVisibilityObserver
import positions.PositionsViewModel
import shared.SharedViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TourneyPortfolioFragment : Hilt_TourneyPortfolioFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` uses in onCreateView and
     * onViewCreated rely on that window.
     */
    private var binding: PositionsBinding? = null

    private val positionsViewModel: PositionsViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val lazyHelper = LazyHelper(2)

    /**
     * Created on first use and kept across view recreation, so one adapter can serve several
     * successive views.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ArticlesAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, before any view exists.
        visibleLifecycle.addObserver(PortfolioVisibilityObserver(this, 1))
        dismissOnLifecycleEvent("tradingPortfolioDidDismiss", Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PositionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the longer-lived adapter from holding on to the destroyed
        // RecyclerView.
        binding?.positionsList?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.positionsList.let { recyclerView ->
            recyclerView.adapter = adapter
            // With no item animator, submitted lists replace rows without change animations.
            recyclerView.itemAnimator = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Each list the view model emits goes to the adapter; the observer is removed when the
        // view is destroyed.
        positionsViewModel.articles.observe(viewLifecycleOwner) { adapter.submitList(it) }

        positionsViewModel.updatePositionsRefresh.observe(viewLifecycleOwner) {
            // Any emission, whatever its value, only sets the refresh flag on the view model.
            positionsViewModel.shouldRefresh = true
        }
    }

    override fun onPause() {
        super.onPause()

        // Both trackers stop when the fragment leaves the foreground, matching what onResume
        // starts.
        positionsViewModel.positionsTracker.stopTracker()
        positionsViewModel.chartTracker.stop()
    }

    override fun onResume() {
        super.onResume()
        val positionsTracker = positionsViewModel.positionsTracker
        positionsTracker.resume()
        val chartTracker = positionsViewModel.chartTracker
        chartTracker.resume()
        // Both trackers are resumed before either is started; `get` yields null when the key is
        // absent.
        positionsTracker.startTracker(positionsViewModel.savedStateHandle.get<String>("ARG_SYMBOL_CODE"))
        chartTracker.start()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only showing the fragment acts here; it starts the trackers with the same symbol lookup
        // as onResume but without the resume calls.
        if(!hidden) {
            val symbolCode = positionsViewModel.savedStateHandle.get<String>("ARG_SYMBOL_CODE")
            positionsViewModel.positionsTracker.startTracker(symbolCode)
            positionsViewModel.chartTracker.start()
        }
    }
}
