/*
 * Confirms a sent buy or sell order by reading a SentOrder from the arguments and filling the
 * image and texts according to the order side. On every dismissal it posts a fragment result
 * telling the listener whether the user chose to open the portfolio. The flag starts true and only
 * the portfolio button clears it, so OK, back press or an outside tap all report a dismissal
 * without navigation.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs

import androidx.fragment.app.setFragmentResult
import urls.AppUrlProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.databinding.DialogOrderSentBinding
import com.soldetra.cryptotradingacademy.models.SentOrder
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import extensions.setOnClick
import kotlin.LazyThreadSafetyMode.NONE
import app.model2.OrderSide

@AndroidEntryPoint
class OrderSentDialogFragment : Hilt_OrderSentDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DialogOrderSentBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appUrlProvider: AppUrlProvider

    /**
     * Read lazily on first use in onCreateView, after the arguments are set; NONE means no
     * locking, so it must only be read from one thread.
     */
    private val sentOrder by lazy(NONE) { requireArguments().requireNotNull<SentOrder>(ARG_ORDER) }
    private var dismissedWithoutNavigation: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogOrderSentBinding.inflate(inflater, container, false).apply {
            // The coin icon URL is built from the first coin's code, and fit with centerCrop
            // scales it to the image view's size.
            Picasso.get()
                    .load(appUrlProvider.urlFor(sentOrder.firstCoinCode))
                    .fit()
                    .centerCrop()
                    .into(image)
            // Any side other than BUY uses the sell strings: a BUY order picks success_buy,
            // rate_current and success_buy_order, and a SELL picks success_sell, rate_estimated
            // and success_sell_order.
            val isBuy = sentOrder.dealDirection == OrderSide.BUY
            title.text = getString(if (isBuy) R.string.success_buy else R.string.success_sell, sentOrder.firstCoinName)
            cryptoValue.text = sentOrder.firstCoinAmount
            usdValue.text = sentOrder.dealAmountUsd
            subtitle1.text = getString(if (isBuy) R.string.rate_current else R.string.rate_estimated, sentOrder.firstCoinName)
            subtitle2.text = getString(if (isBuy) R.string.success_buy_order else R.string.success_sell_order, sentOrder.firstCoinName, sentOrder.firstCoinPrice)
            buttonOk.setOnClick { dismiss() }
            buttonOpenPortfolio.setOnClick {
                // Cleared before dismiss so that onDismiss reports that navigation was requested.
                dismissedWithoutNavigation = false
                dismiss()
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, so the listener for this key gets false after the
        // portfolio button and true after OK.
        setFragmentResult("ORDER_SENT_REQUEST_KEY", bundleOf("RESULT_DISMISSED_WITHOUT_NAVIGATION" to dismissedWithoutNavigation))
    }

}
