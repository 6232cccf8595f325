/*
 * Displays one closed CFD trade, read from the fragment arguments, as a sheet listing direction,
 * date, coin icon, lots with volume, USD amount, price and symbol. The trade and its base-coin
 * unit are derived lazily on first use in onCreateView, and the view binding lives from there
 * until onDestroyView. The companion's show does not open this sheet but the fuller trade details
 * dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coin.CurrencyFormatter
import app.coin.ExpandedSheetFragment
import app.coin.RtlUtils
import app.coin.getParcelableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import databinding.DialogHistoryTradeBinding
import com.soldetra.cryptotradingacademy.common.ui.dialogs.ARG_COIN_NAME
import com.soldetra.cryptotradingacademy.common.ui.dialogs.ARG_TRADE
import com.soldetra.cryptotradingacademy.common.ui.dialogs.ARG_VOLUME_CURRENCY
import com.soldetra.cryptotradingacademy.common.ui.dialogs.TradeDetailsDialogFragment
import dates.formatDate
import com.squareup.picasso.Picasso as ImageLoader
import one.cryptoguru.cryptotradingacademy.R

class TradeHistoryDialog : ExpandedSheetFragment() {

  /**
   * Set in onCreateView and nulled in onDestroyView so the fragment keeps no views after they are
   * destroyed.
   */
  var binding: DialogHistoryTradeBinding? = null

  /**
   * The cast throws if ARG_CFD_TRADE is missing or holds another type; NONE skips locking, so
   * first access should stay on one thread.
   */
  val trade: CfdHistoryTrade by lazy(LazyThreadSafetyMode.NONE) {
    arguments.getParcelableCompat("ARG_CFD_TRADE") as CfdHistoryTrade
  }

  private val volumeUnit: String by lazy(LazyThreadSafetyMode.NONE) {
    // The base coin before the slash, e.g. "BTC/USD" gives "BTC"; a symbol with no slash is used
    // whole.
    trade.symbolCode.substringBefore("/")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return DialogHistoryTradeBinding.inflate(inflater, container, false)
      .apply {
        binding = this

        // Trade details
        dealTypeTextView.text = getString(
          when (trade.action) {
            CfdAction.ASK -> R.string.trading_history_direction_sell
            else -> R.string.trading_history_direction_buy
          }
        )
        dateTimeTextView.text = trade.createDate.formatDate()
        ImageLoader.get()
          .load(RtlUtils.getCoinIconUrl(trade.symbolCode.substringBefore("/")))
          .into(dealCoinImageView)

        // toInt drops any fraction, so a size of 2.7 picks the plural form and count for 2 lots.
        val lotsCount = trade.size.toInt()
        tradeVolumeTextView.text = "${
          resources.getQuantityString(
            R.plurals.trading_history_detail_lots,
            lotsCount,
            lotsCount
          )
        } (${
          CurrencyFormatter.formatWithScale(trade.volume, volumeUnit)
        })"

        paymentAssetVolumeTextView.text = CurrencyFormatter.formatFiatAmount(trade.volumeUsd)
        tradePriceTextView.text = CurrencyFormatter.formatFiatAmount(trade.price)
        tradeSymbolTextView.text = trade.symbolCode
      }
      .root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  companion object {
    const val DEFAULT_COUNT = 0

    /**
     * Opens the details of one closed trade in TradeDetailsDialogFragment, the fuller copy of this
     * dialog (it names the coin too). The trade is stored under the key the dialog reads, so it
     * survives recreation.
     */
    fun show(activity: FragmentActivity, trade: CfdHistoryTrade) {
      val coin = trade.symbolCode.substringBefore("/")
      TradeDetailsDialogFragment().apply { arguments = bundleOf(ARG_TRADE to trade, ARG_VOLUME_CURRENCY to coin, ARG_COIN_NAME to coin) }
        .show(activity.supportFragmentManager, "TradeDetailsDialogFragment")
    }
  }
}
