/*
 * Shows the account balance screen, with a list of balance rows and history items and the
 * formatted total balance as the toolbar title. onCreate wires the list adapter into the
 * RecyclerView, adds an ad banner fragment on first creation, and observes the view model's two
 * LiveData streams. The view model is connected in onResume and disconnected in onPause, so its
 * interactors are active only between those two callbacks.
 */
package com.soldetra.cryptotradingacademy.feature.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.listadapter.PageScrollListener
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import app.adapter.MultiViewAdapter
import one.cryptoguru.cryptotradingacademy.R
import app.binding.BalanceBinding
import ads.banner.AdPlacement
import ads.UniversalBannerFragment as BannerFragment

class BalanceActivity : ActivityInjectorBase(2) {

    /**
     * Created on first access in onCreate. No locking is used because it is only read from
     * main-thread callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BalanceBinding.inflate(layoutInflater) }

    private val adapter = ListAdapterGroup()

    private val diffCallback = ModeDiffCallback(0)

    val viewModel: BalanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        adapter.setDelegates(MultiViewAdapter(2), MultiViewAdapter(1))
        with(binding) {
            recyclerView.adapter = adapter
            // With no item animator, each submitted list is drawn without change animations.
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(PageScrollListener(this@BalanceActivity, 2))
            toolbar.setNavigationOnClickListener { finish() }
        }

        // After recreation the fragment manager restores the banner it already holds, so adding it
        // again would put a second banner in the container.
        if (savedInstanceState == null) with(supportFragmentManager) {
            commit {
                setReorderingAllowed(true)
                add(
                    R.id.bannerContainerView, BannerFragment.newInstance(AdPlacement.BALANCE_DETAILS), null
                )
            }
        }

        // These observers are tied to this activity's lifecycle, so values arrive only while it is
        // started and stop when it is destroyed.
        viewModel.balanceItems.observe(this, ::renderHistoryItems)
        viewModel.total.observe(this, ::renderTotalBalance)
    }

    override fun onPause() {
        super.onPause()
        viewModel.disconnect()
    }

    override fun onResume() {
        super.onResume()
        viewModel.connect()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun renderHistoryItems(items: List<Any>) {
        adapter.submitList(items)
    }

    private fun renderTotalBalance(total: String) {
        binding.toolbar.title = total
    }

    companion object {
        /**
         * All three factories build the same explicit intent. createIntent and intentFor only
         * delegate here.
         */
        fun newIntent(context: Context): Intent = Intent(context, BalanceActivity::class.java)

        fun createIntent(context: Context): Intent = newIntent(context)

        fun intentFor(context: Context): Intent = newIntent(context)
    }
}
