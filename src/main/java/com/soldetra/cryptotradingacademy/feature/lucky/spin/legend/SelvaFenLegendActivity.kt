/*
 * Shows the legend of the lucky spin: a recycler listing the categories, a toolbar whose back
 * arrow finishes the activity, and a banner ad. The view model builds the rows from the saved
 * state. onCreate attaches the adapter group before observing, and every list the view model
 * publishes is submitted to it.
 */
package com.soldetra.cryptotradingacademy.feature.lucky.spin.legend

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.SelvaFenLegendBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.adapter.MultiViewAdapter
import app.listadapter.ListAdapterGroup
import one.cryptoguru.cryptotradingacademy.R
import ads.banner.AdPlacement
import ads.UniversalBannerFragment

class SelvaFenLegendActivity() : ActivityInjectorBase(10) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SelvaFenLegendBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<LuckySpinLegendViewModel>()

    val adapter = ListAdapterGroup()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter.add(MultiViewAdapter(4))
        binding.recycler.setAdapter(adapter)

        // Runs only on first creation; a recreated activity keeps the restored banner fragment.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.bannerContainerView,
                UniversalBannerFragment.newInstance(AdPlacement.LUCKY_SPIN_LEGENDA)
            )
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }

        // LiveData hands its current list to a new observer, so a recreated activity refills the
        // recycler from the same view model.
        viewModel.categories.observe(this, adapter::submit)

    }

    override fun onStart() {
        super.onStart()

        injectIfNeeded()
    }

}
