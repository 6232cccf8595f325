package com.soldetra.cryptotradingacademy.feature.shop

import analytics.AnalyticsInteractor
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import ads.UniversalBannerFragment
import app.base.BaseActivity
import app.binding.ShopActivityBinding
import delegates.ActionDelegateAdapter
import delegates.ShopListDecoration
import javax.inject.Inject
import one.cryptoguru.cryptotradingacademy.R
import placement.BannerPlacement
import shopitems.ShopBalanceAdapterDelegate
import shopitems.ShopItemAdapterDelegate
import shopitems.ShopSpacerAdapterDelegate

/**
 * Shows the free balance and the shop products grouped by type, plus an ad banner.
 */
class ShopActivity : BaseActivity() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    companion object {

        @JvmStatic
        fun intentFor(context: Context): Intent = Intent(context, ShopActivity::class.java)
    }

    private val viewModel by viewModels<ShopViewModel>()

    private val adapter = ActionDelegateAdapter()

    private val listDecoration = ShopListDecoration()

    /**
     * Created on first access from the main thread only, so no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ShopActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Delegates are registered here because the item delegate needs the injected analytics interactor
        adapter.addDelegates(
            ShopBalanceAdapterDelegate { layoutInflater },
            ShopItemAdapterDelegate(
                viewModel::onProductClicked,
                viewModel::onBuyProductClicked,
                analyticsInteractor
            ),
            ShopSpacerAdapterDelegate { layoutInflater },
        )
        binding.recyclerView.adapter = adapter
        // No item animator, so each full list replacement redraws without change animations.
        binding.recyclerView.itemAnimator = null
        supportFragmentManager.commit {
            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(BannerPlacement.SHOP))
            setReorderingAllowed(true)
        }
        viewModel.error.observe(this, Observer { error -> showError(error) })
        viewModel.items.observe(this, Observer { items -> adapter.setItems(items) })
        // The pair is destructured as product id, then product type.
        viewModel.productClickEvent.observe(this, Observer { (productId, productType) ->
            purchaseManager.showProduct(this, productId, productType)
        })
        viewModel.buyProductEvent.observe(this, Observer { (productId, productType, price) ->
            purchaseManager.purchase(this, productId, productType, price)
        })
    }

    override fun onPause() {
        super.onPause()
        // Pairs with connect in onResume, so the balance socket is open only while the screen is
        // in the foreground.
        viewModel.cfdTradeBalanceInteractor.disconnect()
    }

    override fun onResume() {
        super.onResume()
        viewModel.cfdTradeBalanceInteractor.connect()
        // History is requested after connect on every resume.
        viewModel.cfdTradeBalanceInteractor.loadHistory()
    }

    override fun onStart() {
        super.onStart()
        // Attached on every start, before the lifecycle reaches STARTED and the observers begin
        // delivering click events.
        purchaseManager.attach(this)
    }
}
