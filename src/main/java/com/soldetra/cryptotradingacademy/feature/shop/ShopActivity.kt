/*
 * Shows the shop screen: a list whose rows come from two dashboard delegates and a product
 * delegate, plus an ad banner. ShopViewModel supplies the items and one-shot click events, and the
 * activity hands product and buy events to PurchaseManager, which it attaches in onStart. The
 * balance connection opens in onResume and closes in onPause, so balance updates reach the list
 * only while the screen is in the foreground.
 */
package com.soldetra.cryptotradingacademy.feature.shop

import app.analytics.TrackerGroup as AnalyticsInteractor
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import ads.UniversalBannerFragment
import injection.BaseInjectorActivity as BaseActivity
import app.shop.PurchaseManager
import app.binding.ShopActivityBinding
import app.listadapter.ListAdapterGroup as ActionDelegateAdapter
import app.listadapter.ModeDiffCallback as ShopListDecoration
import javax.inject.Inject
import one.cryptoguru.cryptotradingacademy.R
import ads.banner.AdPlacement as BannerPlacement
import app.ui.adapters.DashboardAdapter
import app.ui.adapters.ShopAdapter as ShopItemAdapterDelegate
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity

class ShopActivity : BaseActivity(19) {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    companion object {

        @JvmStatic
        fun intentFor(context: Context): Intent = Intent(context, ShopActivity::class.java)

        @JvmStatic
        fun newIntent(context: Context): Intent = intentFor(context)
    }

    /**
     * Created lazily on first access and scoped to this activity, so it and its loaded products
     * survive configuration changes.
     */
    val viewModel by viewModels<ShopViewModel>()

    /**
     * One adapter serves the whole list, and its delegates are registered in onCreate before it is
     * set on the RecyclerView.
     */
    val adapter = ActionDelegateAdapter()

    val listDecoration = ShopListDecoration()

    /**
     * Opens a product and buys one after the user confirms.
     */
    val purchaseManager = PurchaseManager()

    /**
     * Inflated on first access, which is the setContentView call, and only ever touched on the
     * main thread, so no lock is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ShopActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Delegates are registered here because the item delegate needs the injected analytics interactor
        adapter.addAdapters(
            DashboardAdapter(1) { startActivity(BalanceActivity.newIntent(this)) },
            ShopItemAdapterDelegate(
                viewModel::onProductClicked,
                viewModel::onBuyProductClicked,
                analyticsInteractor, 1
            ),
            DashboardAdapter(0) { startActivity(AuctionActivity.newIntent(this)) },
        )
        binding.recyclerView.adapter = adapter
        // With no animator, rows are not animated when the list is replaced, which happens on
        // every balance update.
        binding.recyclerView.itemAnimator = null
        // After recreation the fragment manager restores the existing banner, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(BannerPlacement.SHOP))
            setReorderingAllowed(true)
        }
        // Observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.error.observe(this, Observer { error -> showError(error) })
        viewModel.items.observe(this, Observer { items -> adapter.setItems(items) })
        viewModel.productClickEvent.observe(this, Observer { (productId, productType) ->
            purchaseManager.showProduct(this, productId, productType)
        })
        // Price reaches the purchase manager as the String the item delegate passed, not as a
        // number.
        viewModel.buyProductEvent.observe(this, Observer { (productId, productType, price) ->
            purchaseManager.purchase(this, productId, productType, price)
        })
    }

    override fun onPause() {
        super.onPause()
        // The view model's subscription stays alive, but once disconnected no new balances arrive
        // until onResume.
        viewModel.cfdTradeBalanceInteractor.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // Connecting before loadHistory lets the history load over the fresh connection on every
        // return to the foreground.
        viewModel.cfdTradeBalanceInteractor.connect()
        viewModel.cfdTradeBalanceInteractor.loadHistory()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the user can tap anything, so PurchaseManager has the
        // activity before a purchase.
        purchaseManager.attach(this)
    }
}
