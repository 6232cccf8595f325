/*
 * Shows the spin legend screen: a toolbar with back navigation, a list fed from
 * LegendViewModel.items through an ArticlesAdapter, and a banner fragment in frame_layout. The
 * adapter gets its delegate before it is attached to the RecyclerView. The observer then replaces
 * the list on each emission.
 */
package com.soldetra.cryptotradingacademy.feature.spin.lucky.legend

import android.os.Bundle

import androidx.activity.viewModels

import adapters.ArticlesAdapter

import ads.BannerPlacement

import bundles.putArgument

import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerFragment

import dagger.hilt.android.AndroidEntryPoint

import databinding.LegendBinding

import legenditems.LegendItem

import spinlegend.LegendViewModel

import utils.doOnApplyWindowInsets

@AndroidEntryPoint
class SelvaFenLegendActivity : BaseActivity() {

    /**
     * The binding is lazy without locking, since it is only touched on the main thread;
     * setContentView forces it first.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LegendBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<LegendViewModel>()

    private val adapter = ArticlesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            root.doOnApplyWindowInsets(7, false)

            // The back arrow goes through the back dispatcher, so any registered back callbacks
            // run just as they do for system back.
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            val spinDetailsModel = LegendItem(0)

            adapter.apply {
                addDelegate(spinDetailsModel)
            }

            typesRecyclerView.adapter = adapter

            // The banner is added only on first creation. After recreation the fragment manager
            // restores the existing banner, so adding it again would stack a second one.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.frame_layout,
                        UniversalBannerFragment().also {
                            putArgument("ARG_BANNER_PLACEMENT", BannerPlacement.LUCKY_SPIN_LEGENDA, it)
                        }
                    )
                    .setReorderingAllowed(true)
                    .commit()
            }

        }

        viewModel.items.observe(this
        ) {
            adapter.submitItems(it)
        }
    }

    override fun onStart() {
        super.onStart()

        interstitialInteractor.attach(this)
    }
}
