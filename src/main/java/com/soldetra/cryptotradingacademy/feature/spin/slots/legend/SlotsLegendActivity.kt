/*
 * Shows the lucky-spin legend as a list. onCreate inflates the binding, wires the toolbar and
 * list, adds a banner fragment on first creation, and then observes the view model's categories.
 * Each emission is handed whole to the adapter. Every time the screen starts, it is reported to
 * the interstitial interactor.
 */
package com.soldetra.cryptotradingacademy.feature.spin.slots.legend

import app.listadapter.ListAdapterGroup as ArticlesAdapter
import ads.banner.AdPlacement as BannerPlacement
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import app.adapter.MultiViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.SlotsLegendBinding
import ui.decor.ItemOffsetDecoration as DividerDecoration
import insets.applyInsets

@AndroidEntryPoint
class SlotsLegendActivity : Hilt_SlotsLegendActivity() {
    /**
     * NONE skips lazy's locking; the binding is first touched in onCreate on the main thread,
     * where the view is inflated.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SlotsLegendBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<SlotsLegendViewModel>()

    private val adapter = ArticlesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.applyInsets(7, false)
        with(binding.toolbar) {
            setTitle(2131952685)
            setNavigationOnClickListener { finish() }
        }
        with(binding.recyclerView) {
            // The rows are spaced by the list item spacing.
            addItemDecoration(DividerDecoration(this@SlotsLegendActivity.resources.getDimensionPixelSize(2131166323)))
            // The rows are the lucky-spin legend's (name, chance, image).
            this@SlotsLegendActivity.adapter.addDelegate(MultiViewAdapter(4))
            adapter = this@SlotsLegendActivity.adapter
        }

        // After recreation the fragment manager restores the banner fragment itself, so adding it
        // again here would stack a second banner in the container.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                R.id.container,
                UniversalBannerFragment().apply {
                    arguments = bundleOf("ARG_BANNER_PLACEMENT" to BannerPlacement.SLOTS_LEGENDA)
                },
            )
            setReorderingAllowed(true)
        }

        val legendGetter = viewModel.categories

        // The observer is bound to this activity's lifecycle. Each new legend replaces the
        // adapter's whole item list rather than appending to it.
        legendGetter.observe(this) { legend -> adapter.submitItems(legend) }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, not just once, so the interactor hears
        // of each time the screen opens.
        interstitialInteractor.onScreenOpen(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
