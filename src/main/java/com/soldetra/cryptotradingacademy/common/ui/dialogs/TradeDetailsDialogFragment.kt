/*
 * Shows the details of one CFD history trade. The coin name comes from a string argument, and the
 * trade and volume currency come from required arguments. The side, date, icon, size, volume and
 * prices are formatted into the bound views, and the binding is held only while the view exists.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs

import urls.AppUrlProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.databinding.DialogTradeDetailsBinding
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import dates.formatDate
import app.base2.formatFiatAmount as price
import format.formatFiatAmount as usd
import app.base2.formatWithScale as volume
import kotlin.LazyThreadSafetyMode.NONE
import extensions.getStringArg as getStringArgument

@AndroidEntryPoint
class TradeDetailsDialogFragment : Hilt_TradeDetailsDialogFragment() {

    private var binding: DialogTradeDetailsBinding? = null

    @Inject
    lateinit var appUrlProvider: AppUrlProvider

    /**
     * Both values are read lazily on first use in onCreateView; NONE means no locking, so they
     * must only be read from one thread.
     */
    private val trade by lazy(NONE) { requireArguments().requireNotNull<CfdHistoryTrade>(ARG_TRADE) }
    private val currency by lazy(NONE) { requireArguments().requireNotNull<String>(ARG_VOLUME_CURRENCY) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogTradeDetailsBinding.inflate(inflater, container, false).apply {
            text0.text = arguments.getStringArgument("ARG_COIN_NAME")
            // BID (a buy) shows as buy; every other action shows as sell.
            text1.text = getString(if (trade.action == CfdAction.BID) R.string.buy else R.string.sell)
            text2.text = trade.createDate.formatDate()
            // load image
            val imageLoader = Picasso.get()
            // The icon key is the part of the symbol before the first slash, so BTC/USD gives BTC;
            // a symbol without a slash is used whole.
            val imageCreator: RequestCreator = imageLoader.load(appUrlProvider.urlFor(trade.symbolCode.substringBefore("/"))).fit()
            imageCreator.into(image)
            // set data
            val quantityString = resources.getQuantityString(R.plurals.cfd_new_order_volume_description, trade.size.toInt(), trade.size.toInt())
            // The volume, formatted with the volume currency, goes on a second line in
            // parentheses.
            label2.text = quantityString + "\n(" + trade.volume.volume(currency) + ")"
            // volumeUsd and price use two different formatFiatAmount functions, imported as usd
            // and price.
            label3.text = trade.volumeUsd.usd()
            label4.text = trade.price.price()
            text3.text = trade.symbolCode
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
    }

}
