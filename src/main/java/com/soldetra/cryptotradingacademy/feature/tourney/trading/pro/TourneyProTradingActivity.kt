/*
 * Shows a tournament symbol's chart in a WebView with buy and sell buttons and a symbol picker,
 * all driven by TourneyProTradingViewModel's LiveData. The buttons ask the view model to place an
 * order, and the view model answers with lot-size events that are passed to TradingStateHelper.
 * Chart callbacks from the view model act directly on the WebView. onResume and onPause are
 * forwarded so the view model starts and stops its data sources along with the screen.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.pro

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.viewModels
import databinding.TourneyProTradingActivityBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import android.content.Context
import android.content.Intent
import android.widget.ArrayAdapter
import state.TradingStateHelper
import extensions.setClickHandler

class TourneyProTradingActivity : ActivityInjectorBase(21) {

    private val viewModel: TourneyProTradingViewModel by viewModels()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TourneyProTradingActivityBinding.inflate(layoutInflater)
    }

    private val lifecycleHelper = TradingStateHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // With a WebViewClient set, pages that the chart loads open inside this WebView rather
        // than in an outside browser. The chart page also gets JavaScript and DOM storage.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.settings.javaScriptEnabled = true;
        binding.webView.settings.domStorageEnabled = true;
        binding.buyButton.setClickHandler {
            viewModel.placeOrder(true)
        }
        binding.sellButton.setClickHandler {
            viewModel.placeOrder(false)
        }

        // Each order tap in the view model emits one LotSizeInfo here.
        viewModel.lotSizeInfo.observe(this, { lotInfo ->
            lifecycleHelper.handle(this, lotInfo)
        })

        viewModel.selectedSymbolInfo.observe(this, { symbolInfo ->
            binding.spreadView.text = symbolInfo.description
        })

        viewModel.chartUrl.observe(this, { chartUrl ->
            binding.webView.loadUrl(chartUrl)
        })

        viewModel.historicalChartCallback.observe(this, { historicalChartCallback ->
            historicalChartCallback(binding.webView)
        })

        // The view model sets this to WebView::reload on every positions update, so the chart page
        // reloads then.
        viewModel.liveDataChartCallback.observe(this, { liveDataChartCallback ->
            liveDataChartCallback(binding.webView)
        })

        viewModel.selectedSymbolOptions.observe(this, { setOptions ->
            binding.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, setOptions)
        })

        // The index is the position of the intent's symbol in the options list.
        viewModel.defaultSelectionIndex.observe(this, { defaultSelectionIndex ->
            binding.spinner.setSelection(defaultSelectionIndex)
        })
    }


    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        /**
         * The pro chart of a tournament symbol; the view model reads EXTRA_SYMBOL_CODE.
         */
        fun createIntent(context: Context, symbolCode: String): Intent =
            Intent(context, TourneyProTradingActivity::class.java).putExtra("EXTRA_SYMBOL_CODE", symbolCode)
    }
}
