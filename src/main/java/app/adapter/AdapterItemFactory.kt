/*
 * Serves one row kind of a list adapter built on ViewTypeDelegate. The kind picks the layout id
 * handed to the base class, the holder and binding that createViewHolder builds, and the casts and
 * fill steps in bind. Each bind first stores the row's model (symbol code, order, trade, article
 * or notification) on the holder. It then fills the views from the row's ready texts, resources
 * and image URLs. bindWithPayloads lets coin rows redraw just their rate and change from a
 * RateInfo payload, and falls back to bind otherwise.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.articles2.ArticleItem
import app.articles2.ArticleViewHolder
import app.binding.BonusNumberBinding
import app.binding.CoinBinding
import app.callbacks4.NotificationListItem
import app.callbacks4.NotificationViewHolder
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import app.model2.RateInfo
import com.soldetra.cryptotradingacademy.models.Article
import com.squareup.picasso.Picasso
import one.cryptoguru.cryptotradingacademy.R
import one.cryptoguru.cryptotradingacademy.databinding.ListItemHistoryOrderBinding
import one.cryptoguru.cryptotradingacademy.databinding.ListItemHistoryTradeBinding
import ui.BalanceItemBinding

/**
 * Delegate for one row kind, chosen by kind: 0 coin, 1 order, 2 trade, 3 position, 4 article,
 * 5 notification. listener gets the row's key on a tap: the symbol code for coins and positions,
 * the order, trade, article or notification for the others.
 */
class AdapterItemFactory(
    val kind: Int,
    val listener: Function1<*, *>,
) : ViewTypeDelegate(
    when (kind) {
        /**
         * Layout ids line up with the branches of createViewHolder and bind; any kind above 4 or
         * below 0 lands on the notification layout, holder and casts.
         */
        0 -> R.layout.list_item_coin
        1 -> R.layout.list_item_history_order
        2 -> R.layout.list_item_history_trade
        3 -> R.layout.list_item_position
        4 -> R.layout.list_item_article
        else -> R.layout.list_item_notification
    }
) {

    // Shortcut for article rows: fixes kind at 4 and takes a typed handler.
    constructor(onClickListener: (Article) -> Unit) : this(4, onClickListener)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating from the parent's context gives rows the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (kind) {
            // attachToParent is false because RecyclerView adds the row view itself.
            0 -> CoinViewHolder(CoinBinding.inflate(inflater, parent, false), listener)
            1 -> OrderViewHolder(ListItemHistoryOrderBinding.inflate(inflater, parent, false), listener)
            2 -> TradeViewHolder(ListItemHistoryTradeBinding.inflate(inflater, parent, false), listener)
            // Position rows bind the coin binding to their own layout, so list_item_position needs
            // the ids that CoinBinding looks up.
            3 -> PositionViewHolder(
                CoinBinding.bind(inflater.inflate(R.layout.list_item_position, parent, false)),
                listener
            )
            4 -> ArticleViewHolder(BalanceItemBinding.inflate(inflater, parent, false), listener)
            else -> {
                // The unchecked cast only relabels the star-projected listener at compile time;
                // nothing is checked when the holder is built.
                @Suppress("UNCHECKED_CAST")
                NotificationViewHolder(
                    BonusNumberBinding.bind(inflater.inflate(R.layout.list_item_notification, parent, false)),
                    listener as Function1<com.soldetra.cryptotradingacademy.models.Notification, Unit>
                )
            }
        }
    }

    // Item and holder are cast without checks, so a row of another kind throws
    // ClassCastException here.
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Used only by position rows, to turn a colour resource into a colour.
        val context = holder.itemView.context
        when (kind) {
            0 -> {
                val coin = item as CoinItem
                val coinHolder = holder as CoinViewHolder
                // Set before drawing, so a recycled holder carries this row's symbol rather than
                // the one it showed before.
                coinHolder.selectedSymbol = coin.symbolCode
                with(coinHolder.binding) {
                    Picasso.get().load(coin.firstCoinIconUrl).into(coinIconImageView)
                    // With no coin name the symbol code fills both texts; for example, a null name
                    // and code BTCUSDT show BTCUSDT twice.
                    coinNameTextView.text = coin.firstCoinName ?: coin.symbolCode
                    coinSymbolTextView.text = coin.symbolCode
                    // Shares bindRate with bindWithPayloads, so a full bind and a rate-only update
                    // draw the rate the same way.
                    bindRate(coinHolder, RateInfo(coin.rate, coin.rateChange, coin.changeColor))
                }
            }
            1 -> {
                val row = item as HistoryOrderItem
                val orderHolder = holder as OrderViewHolder
                orderHolder.order = row.order
                with(orderHolder.binding) {
                    actionImageView.setImageResource(row.actionDrawableResId)
                    statusImageView.setImageResource(row.statusDrawableResId)
                    orderTypeTextView.text = row.orderType
                    timeTextView.text = row.timeText
                    orderPriceTextView.text = row.orderPriceText
                    volumeUsdTextView.text = row.orderVolumeUsd
                    volumeCryptoTextView.text = row.orderVolumeCrypto
                }
            }
            2 -> {
                val row = item as TradeHistoryItem
                val tradeHolder = holder as TradeViewHolder
                tradeHolder.trade = row.trade
                with(tradeHolder.binding) {
                    actionImageView.setImageResource(row.actionDrawableResId)
                    Picasso.get().load(row.symbolIconUrl).into(coinImageView)
                    timeTextView.text = row.timeText
                    tradePriceTextView.text = row.tradePriceText
                    volumeUsdTextView.text = row.tradeVolumeUsd
                    volumeCryptoTextView.text = row.tradeVolumeCrypto
                }
            }
            3 -> {
                val position = item as PositionItem
                val positionHolder = holder as PositionViewHolder
                positionHolder.selectedSymbol = position.symbolCode
                with(positionHolder.binding) {
                    Picasso.get().load(position.firstCoinIconUrl).into(coinIconImageView)
                    // Uses the same name fallback as coin rows; below it the symbol text shows the
                    // full volume and the value text the USD volume.
                    coinNameTextView.text = position.firstCoinName ?: position.symbolCode
                    coinSymbolTextView.text = position.fullVolume
                    valueTextView.text = position.usdVolume
                    changeTextView.text = position.fullChange
                    // A null changeColor leaves the text colour the reused view had before.
                    position.changeColor?.let { changeTextView.setTextColor(ContextCompat.getColor(context, it)) }
                }
            }
            4 -> {
                val row = item as ArticleItem
                val articleHolder = holder as ArticleViewHolder
                articleHolder.article = row.article
                with(articleHolder.binding) {
                    // fit() waits until the image view is measured and resizes to it, and
                    // centerCrop fills the view, cutting off the overflow.
                    Picasso.get().load(row.article.imageUrl).fit().centerCrop().into(articleImageView)
                    articleTitleTextView.text = row.article.title
                    difficultyTextView.text = row.difficulty
                }
            }
            else -> {
                val row = item as NotificationListItem
                val notificationHolder = holder as NotificationViewHolder
                notificationHolder.notification = row.notificationData
                with(notificationHolder.binding) {
                    bonusImageView.setImageResource(row.iconDrawable)
                    numberDescTextView.text = row.notificationData.notificationTitle
                    numberTextView.text = row.notificationDate
                }
            }
        }
    }

    /**
     * Coin rows take a changed rate from the diff's RateInfo payload, so only the two rate texts
     * are redrawn while prices stream in.
     */
    override fun bindWithPayloads(item: ListItem, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        // Takes the last RateInfo, since several payloads can be merged before one bind: payloads
        // [RateInfo(rate=1), RateInfo(rate=2)] show rate 2.
        val rateInfo = payloads.lastOrNull { it is RateInfo } as RateInfo?
        if (kind != 0 || rateInfo == null) {
            bind(item, holder)
            return
        }
        // Only the rate texts and colour change; the icon, name and symbol keep what the last full
        // bind drew.
        bindRate(holder as CoinViewHolder, rateInfo)
    }

    private fun bindRate(holder: CoinViewHolder, rateInfo: RateInfo) {
        with(holder.binding) {
            valueTextView.text = rateInfo.rate
            changeTextView.text = rateInfo.rateChange
            // Resolves the colour through the root view's context; a null value keeps the previous
            // text colour.
            rateInfo.value?.let { changeTextView.setTextColor(ContextCompat.getColor(root.context, it)) }
        }
    }
}
