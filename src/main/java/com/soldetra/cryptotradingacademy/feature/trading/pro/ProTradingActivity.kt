/*
 * Shows the pro trading screen for one symbol. A WebView with JavaScript enabled loads the chart
 * URL from ProTradingViewModel. Buy and Sell taps go to placeOrder, whose order request opens the
 * deal dialog. The screen needs the symbol code extra that launcher builds. onResume restarts the
 * orders, symbol and position sources and points them at the symbol, and onPause pauses them.
 */
package com.soldetra.cryptotradingacademy.feature.trading.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient

import androidx.activity.viewModels

import injection.BaseInjectorActivity as ActivityInjectorBase
import app.binding.ProTradingBinding

import extensions.setClickHandler as setOnClick

import app.trading.model.CfdTradeController as OrderRepositoryImpl
import com.soldetra.cryptotradingacademy.feature.trading.symbol.OrderEventNavigator

class ProTradingActivity : ActivityInjectorBase(23) {

    companion object {
        /**
         * newIntent only delegates here, so both entry points put the symbol under
         * EXTRA_SYMBOL_CODE, the key the view model reads.
         */
        val launcher: (Context, String) -> Intent = { context, symbolCode ->
            Intent(context, ProTradingActivity::class.java).putExtra("EXTRA_SYMBOL_CODE", symbolCode)
        }

        fun newIntent(context: Context, symbolCode: String): Intent = launcher(context, symbolCode)
    }

    private val binding: ProTradingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProTradingBinding.inflate(layoutInflater)
    }
    private val viewModel: ProTradingViewModel by viewModels()
    private val callback: () -> Unit = {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Setting a WebViewClient keeps chart navigation inside this WebView instead of
            // handing URLs to another app.
            chartWebView.webViewClient = WebViewClient()
            chartWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            chartWebView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            setOnClick({ viewModel.placeOrder(true) }, buyButton)
            setOnClick({ viewModel.placeOrder(false) }, sellButton)
        }
        // Buy and Sell open the deal dialog. The empty observers keep their LiveData active while
        // the activity is started, but nothing is drawn from them.
        viewModel.orderRequestsLiveData.observe(this) { OrderEventNavigator().showNewOrderEvent(this, it) }
        viewModel.orderEventsLiveData.observe(this) { }
        viewModel.chartState.observe(this) { url -> binding.chartWebView.loadUrl(url) }
        viewModel.priceStateLiveData.observe(this) { }
        viewModel.positionStateLiveData.observe(this) { }
        viewModel.balanceStateLiveData.observe(this) { }
        viewModel.bannerStateLiveData.observe(this) { }
    }

    override fun onPause() {
        super.onPause()
        viewModel.apply {
            (ordersInteractor as OrderRepositoryImpl).pause()
            cfdPositionsInteractor.pause()
            cfdSymbolInformationInteractor.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            (ordersInteractor as OrderRepositoryImpl).resume()
            cfdSymbolInformationInteractor.resume()
            cfdPositionsInteractor.resume()
            // Both watch calls run after the resumes and point the restarted sources at this
            // screen's symbol. selectSymbol then reads the same extra key again from the saved
            // state, and its !! throws if that key is missing.
            cfdSymbolInformationInteractor.watch(symbolCode)
            cfdPositionsInteractor.watch(symbolCode)
            cfdSymbolInformationInteractor.selectSymbol(savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!)
        }
    }

}
