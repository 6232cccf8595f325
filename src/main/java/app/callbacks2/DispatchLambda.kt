/*
 * Routes many unrelated callbacks through one function object: kind picks the action, and target
 * is cast to the type that action needs, such as a dialog, view holder, activity or observable
 * holder. invoke handles some kinds itself and sends the rest to handleClick, handleError,
 * handleMap or handleList, which switch on the same kind again. A kind must therefore be paired
 * with a target of the matching type, or the cast throws ClassCastException. Most kinds return
 * Unit; kinds 2, 23 and 24 return a computed value.
 */
package app.callbacks2

import android.os.CancellationSignal
import android.text.Html
import android.view.View

import com.google.android.material.chip.Chip
import com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsActivity
import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountState
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryPage
import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductCategoryEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductTagEntity
import com.soldetra.cryptotradingacademy.feature.local.models.UnreadCountEntity
import com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.SelvaFenLegendActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.models.Article
import com.soldetra.cryptotradingacademy.models.ArticleTag
import com.soldetra.cryptotradingacademy.models.ShopProduct

import one.cryptoguru.cryptotradingacademy.R

import java.util.UUID
import java.util.concurrent.CancellationException

import app.adapter.CoinViewHolder
import app.adapter.OrderViewHolder
import app.adapter.TradeViewHolder
import app.adapter.PositionViewHolder
import app.articles2.ArticleViewHolder
import app.challenge.ui.ChallengeViewHolder
import app.faq.ChartRangeViewHolder
import app.ui.dialog.InfoMessageDialog
import app.lantalio.LuckySpinBottomDialogFragment
import app.lantalio.LuckySpinPrizeDialog
import app.notification.NotificationDialogFragment
import base.BaseViewModel
import app.trading.model.ActiveSymbolHandler
import app.trading.model.BalanceObserver
import app.trading.model.LoadingObserver
import app.trading.model.PriceFeedHolder
import app.trading.model.ConnectionController
import app.trading.model.ListUpdateObserver
import app.callbacks3.ProductCacheAction
import app.callbacks3.ProductCacheErrorHandler
import app.callbacks3.ProductCacheLoader
import app.callbacks3.WorkStateChange
import java.util.concurrent.Future
import app.callbacks.FunctionConsumer as ConsumerAdapter
import com.squareup.picasso.Picasso as ImageLoader
import androidx.core.view.ViewCompat

/**
 * Holds no state beyond the two constructor values, so one instance performs the same action for
 * its target on every call.
 */
class DispatchLambda(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 1, 3 and 5 fall to the view-model error path in handleError. Kinds not listed here,
     * such as 22, 30 and 31, reach handleClick, where any kind without its own branch dismisses a
     * NotificationDialogFragment.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> handleError(p1 as Throwable?)
            1 -> handleError(p1 as Throwable?)
            2 -> {
                // Keeps only entries whose view's transition name is in the target collection
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value as View
                // Returns a Boolean; a view without a transition name gives null, which matches
                // only if the collection holds null.
                return (target as Collection<Any?>).contains(ViewCompat.getTransitionName(value))
            }
            3 -> handleError(p1 as Throwable?)
            4 -> handleError(p1 as Throwable?)
            5 -> handleError(p1 as Throwable?)
            6 -> handleClick(p1 as android.view.View)
            7 -> handleClick(p1 as android.view.View)
            8 -> handleClick(p1 as android.view.View)
            9 -> {
                val article = p1 as Article
                val activity = target as ArticleDetailsActivity
                activity.binding.titleText.text = article.title
                activity.binding.contentText.text = Html.fromHtml(article.content, 63)
                // Shows the first level's title, or an empty string when the article has no levels
                // or that title is null.
                activity.binding.levelText.text = article.levels.firstOrNull()?.levelTitle.orEmpty()
                val thumbReq = ImageLoader.get().load(article.imageUrl)
                thumbReq.fit()
                thumbReq.centerCrop(17)
                thumbReq.into(activity.binding.coverImage)
                // Old tag chips are removed first, so binding again does not stack duplicates.
                activity.binding.tagsGroup.removeAllViews()
                (article.tags as List<ArticleTag>).forEach {

                    // Each chip is display-only: not clickable, unchecked, with a fresh view id
                    // and the tag id stored as its view tag.
                    val articleChip = com.google.android.material.chip.Chip(
                        activity,
                        null,
                        R.attr.articleFilterChip
                    ).apply {
                        id = View.generateViewId()
                        text = it.tagTitle
                        tag = it.id
                        isClickable = false
                        isChecked = false
                    }
                    activity.binding.tagsGroup.addView(articleChip)
                }
            }
            10 -> handleClick(p1 as android.view.View)
            11 -> {
                // Only a state value of 3 starts a cache refresh; every other state is ignored.
                if ((p1 as WorkStateChange).state == 3) {
                    val cache = (target as ProductCacheLoader).cache
                    val task = cache.refresh()
                    val action = ProductCacheAction(cache, 0)
                    val consumer = ConsumerAdapter(11, ProductCacheErrorHandler)
                    // The refresh result goes to ProductCacheAction on success, and errors go to
                    // ProductCacheErrorHandler through the consumer adapter.
                    task.subscribe(action, consumer)
                }
            }
            12 -> {
                (target as LoadingObserver).updates.onNext(p1 as CfdAccountHistoryPage)
            }
            13 -> handleMap(p1 as Map<*, Nothing>)
            14 -> handleMap(p1 as Map<*, Nothing>)
            15 -> {
                // Copies five fields of the account state into a TradeBalance and publishes it on
                // the controller's stream.
                val accountState = p1 as AccountState
                (target as ConnectionController).updates.onNext(
                    TradeBalance(
                        accountState.availableBalanceUsd,
                        accountState.accountPnL,
                        accountState.lockedInPositionsUsd,
                        accountState.freeBalanceUsd,
                        accountState.dealsNumber
                    )
                )
            }
            16 -> handleList(p1 as List<Nothing>)
            17 -> {
                (target as PriceFeedHolder).updates.onNext(p1 as PerformanceGraph)
            }
            18 -> handleClick(p1 as android.view.View)
            19 -> handleList(p1 as List<Nothing>)
            20 -> handleList(p1 as List<Nothing>)
            21 -> handleClick(p1 as android.view.View)
            23 -> {
                val product = p1 as ShopProduct
                // Each conversion generates new random ids for the product, its tag and its
                // category, so converting the same product twice yields entities with different
                // ids.
                return ShopProductEntity().apply {
                    id = UUID.randomUUID().toString()
                    val productData = product.data
                    data = ShopProductDataEntity().apply {
                        code = productData.code
                        name = productData.name
                        imageUrl = productData.imageUrl
                        val productTag = productData.tag
                        tag = ShopProductTagEntity().apply {
                            id = UUID.randomUUID().toString()
                            name = productTag.name
                            imageUrl = productTag.imageUrl
                        }

                        val productCategory = productData.category
                        category = ShopProductCategoryEntity().apply {
                            id = UUID.randomUUID().toString()
                            name = productCategory.name
                            imageUrl = productCategory.imageUrl
                        }
                        // toPlainString avoids exponent notation, so a price such as 1E+3 is
                        // stored as 1000.
                        price = productData.price.toPlainString()
                    }
                    isEnabled = product.isEnabled
                }
            }
            24 -> {
                // Returns the count itself rather than Unit.
                return (p1 as UnreadCountEntity).count
            }
            25 -> handleClick(p1 as android.view.View)
            26 -> handleList(p1 as List<Nothing>)
            27 -> handleClick(p1 as android.view.View)
            28 -> {
                // A false value does nothing; true jumps the pager to page index 1 without a
                // scroll animation.
                if (p1 as Boolean) {
                    val binding = (target as MainActivity).binding.value
                    binding.pager.setCurrentItem(1, false)
                }
            }
            else -> handleClick(p1 as android.view.View)
        }
        // Reached by every kind except 2, 23 and 24, which return early.
        return Unit
    }

    /**
     * Dispatches click-style actions for kinds routed from invoke; the view argument is not read
     * by any branch.
     */
    fun handleClick(view: android.view.View) {
        when (kind) {
            25 -> (target as LuckySpinBottomDialogFragment).dismiss()
            27 -> (target as LuckySpinPrizeDialog).dismiss()
            6 -> (target as InfoMessageDialog).dismiss()
            7 -> {
                val holder = target as CoinViewHolder
                // A position of -1 means the holder is not bound to an adapter item, so clicks
                // arriving during removal or rebinding are ignored.
                if (holder.bindingAdapterPosition > -1) {
                    val result = holder.onClickListener
                    val key = holder.selectedSymbol
                    result.invoke(key)
                }
            }
            10 -> {
                val holder = target as ArticleViewHolder
                if (holder.bindingAdapterPosition > -1) {
                    val data = holder.article
                    if (data != null) holder.onClickListener.invoke(data)
                }
            }
            8 -> {
                val holder = target as PositionViewHolder
                if (holder.bindingAdapterPosition > -1) {
                    val result = holder.onClickListener
                    val key = holder.selectedSymbol
                    result.invoke(key)
                }
            }
            18 -> {
                val holder = target as ChallengeViewHolder
                if (holder.bindingAdapterPosition > -1) {
                    val data = holder.subtitle
                    if (data != null) {
                        val badge = holder.badgeCount
                        // A null badge count is passed as 0.
                        holder.clickHandler.invoke(data, (badge?.toInt() ?: 0))
                    }
                }
            }
            21 -> {
                val holder = target as ChartRangeViewHolder
                val range = holder.range
                // A null range skips the call; otherwise its first and second parts become the
                // listener's two arguments.
                if (range != null) holder.onClickListener.invoke(range.first, range.second)
            }
            30 -> {
                val holder = target as OrderViewHolder
                if (holder.bindingAdapterPosition > -1) {
                    val order = holder.order
                    if (order != null) holder.clickListener.invoke(order)
                }
            }
            31 -> {
                val holder = target as TradeViewHolder
                if (holder.bindingAdapterPosition > -1) {
                    val trade = holder.trade
                    if (trade != null) holder.clickListener.invoke(trade)
                }
            }
            else -> (target as NotificationDialogFragment).dismiss()
        }
    }

    /**
     * Kind 0 cancels a CancellationSignal and kind 4 cancels a Future without interrupting a
     * running task; both ignore the error itself. Every other kind posts the error, possibly null,
     * to the view model's errorEvent.
     */
    fun handleError(error: Throwable?) {
        when (kind) {
            0 -> (target as CancellationSignal).cancel()
            4 -> (target as Future<*>).cancel(false)
            else -> (target as BaseViewModel).errorEvent.postValue(error)
        }
    }

    /**
     * Only the map's values are published, as a list in the map's iteration order; keys are
     * discarded. Kind 13 feeds ActiveSymbolHandler, and every other kind feeds BalanceObserver.
     */
    fun handleMap(map: Map<*, Nothing>) {
        when (kind) {
            13 -> {
                (target as ActiveSymbolHandler).updates.onNext(
                    map.values.toList()
                )
            }
            else -> {
                (target as BalanceObserver).updates.onNext(
                    map.values.toList()
                )
            }
        }
    }

    /**
     * Kind 16 publishes the list on a stream. Kinds 19 and 20 submit it to the activity's adapter
     * together with a second object from the same activity. Any other kind replaces the legend
     * adapter's items.
     */
    fun handleList(list: List<Nothing>) {
        when (kind) {
            16 -> {
                (target as ListUpdateObserver).updates.onNext(list)
            }
            19 -> {
                val activity = target as ChallengesListActivity
                activity.adapter.submitList(
                    list,
                    activity.placeholderAdapter
                )
            }
            20 -> {
                val activity = target as FaqActivity
                activity.adapter.submitList(
                    list,
                    activity.decorator
                )
            }
            else -> {
                val adapter = (target as SelvaFenLegendActivity).adapter
                // Clearing before addAll replaces the items rather than appending to them, and
                // notifyDataSetChanged redraws every row because no finer change is reported.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
