/*
 * Shows the trader tiers in a grid and opens a dialog naming the new tier when the view model
 * reports a tier change. onCreate sets up the binding, a composite adapter holding one tier
 * adapter, and grid spacing, then observes viewState and collects errors while the lifecycle is at
 * least started. onResume starts clicks and connects and subscribes heaps, and onPause disconnects
 * heaps, so that connection is open only while the screen is in the foreground.
 */
package com.soldetra.cryptotradingacademy.feature.tier

import activitybindings.ActivityTraderTiersBinding
import app.listadapter.ListAdapterGroup as CompositeAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.tier.dialog.TraderTierUpdatedDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import decorations.TraderTierGridDecoration
import extensions.applyEdgeToEdge
import kotlinx.coroutines.launch
import tieradapters.TraderTierAdapter
import tierscreen.TierViewState
import tierscreen.TraderTiersViewModel
import tracking.ScreenTracker

@AndroidEntryPoint
class TraderTiersActivity : Hilt_TraderTiersActivity() {
    /**
     * Lazy without locking; it is first read by setContentView in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTraderTiersBinding.inflate(layoutInflater)
    }

    private val adapter: CompositeAdapter = CompositeAdapter()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val tracker = ScreenTracker(2)

    private val viewModel: TraderTiersViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.root.applyEdgeToEdge(1, true)

        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter.apply {
            // The composite adapter holds a single tier adapter, so every submitted item is drawn
            // with the tier item layout.
            addAdapter(TraderTierAdapter(R.layout.item_trader_tier, 2))
        }

        with(binding.rvTiers) {
            adapter = this@TraderTiersActivity.adapter
            addItemDecoration(TraderTierGridDecoration((this@TraderTiersActivity.resources.getDimensionPixelSize(R.dimen._16sdp))))
        }

        // Each emitted state is handed to switchToViewState through consume.
        viewModel.viewState.observe(this) { newState ->
            newState.consume(this::switchToViewState)
        }

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least started, so errors
            // are not shown while it is in the background.
            viewModel.errors.flowWithLifecycle(lifecycle)
                .collect { error->
                    showError(error)
                }
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.heaps.disconnect()
    }

    override fun onResume() {
        super.onResume()

        // Clicks are started first, then heaps is connected before it is subscribed.
        viewModel.apply {
            clicks.start()
            heaps.connect()
            heaps.subscribe()
        }
    }

    /** The tiers go to the grid; a tier update opens the tier-up dialog. */
    private fun switchToViewState(state: TierViewState) {
        // The bundle key must match the key the dialog reads, or the dialog gets no tier.
        when (state) {
            is TierViewState.Tiers -> adapter.submit(state.items)
            is TierViewState.TierUpdated -> TraderTierUpdatedDialogFragment()
                .apply { arguments = bundleOf("ARG_NEW_TRADER_TIER" to state.tier) }
                .show(supportFragmentManager, "TraderTierUpdatedDialogFragment")
        }
    }
}
