/*
 * Builds the shop list from a ShopContent kept in SavedStateHandle: a balance row, a spacer, then
 * the items k makes from products grouped by category name. Products load once on the IO
 * dispatcher in init and are published on the main thread, while balance updates from the
 * connection controller are handled on the UI scheduler by ShopBalanceLambda. Product and buy taps
 * become one-shot events for the activity.
 */
package com.soldetra.cryptotradingacademy.feature.shop

import app.analytics.TrackerGroup as AnalyticsInteractor
import app.shop.ContentRepository as p_2
import app.shop.ShopBalanceLambda
import core.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent as i0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.shop.models.ShopContent
import app.coroutine.RemoteRepository
import formatting.formatUsdAmount
import kotlinx.coroutines.launch
import base.BaseViewModel
import core.AppSchedulers
import core.AccountRepository as DispatchersProvider
import app.ui.adapters.BalanceItem as ShopBalanceItem
import app.ui.adapters.AuctionBannerItem as ShopSpacerItem
import app.trading.model.ConnectionController
import java.math.BigDecimal
import java.util.ArrayList

class ShopViewModel(
    rxSchedulersProvider: AppSchedulers,
    val repository: RemoteRepository,
    val dispatchersProvider: DispatchersProvider,
    private val savedStateHandle: SavedStateHandle,
    val cfdTradeBalanceInteractor: ConnectionController,
    private val itemMapper: p_2,
    val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Any lets the balance row, the spacer and the product items share one list.
     */
    private val _items = MutableLiveData<ArrayList<Any>>()
    val items: LiveData<ArrayList<Any>> = _items

    private val _productClickEvent = i0_2<Pair<String, String>>()
    val productClickEvent: i0_2<Pair<String, String>> = _productClickEvent

    private val _buyProductEvent = i0_2<Triple<String, String, String>>()
    val buyProductEvent: i0_2<Triple<String, String, String>> = _buyProductEvent

    /**
     * Saves the content first and then reads it back through getContent, so the list always shows
     * what is stored; with two categories it holds the balance row, the spacer, then whatever k
     * returns for both.
     */
    fun publishItems(content: ShopContent) {
        savedStateHandle[KEY_CONTENT] = content

        // Balance header and spacer come first, followed by the mapped shop items
        val items = ArrayList<Any>()
        items.add(ShopBalanceItem(getContent().freeBalance.formatUsdAmount()))
        items.add(ShopSpacerItem())

        getContent().shopItemsMap
            .let { itemMapper.k(it, false) }
            .also { items.addAll(it) }

        // Setting value requires the main thread, which is why init switches to Main and the
        // balance stream observes on the UI scheduler.
        _items.value = items
    }

    /**
     * Before anything is saved this falls back to a zero balance and no products, so the first
     * publish never fails on a missing key.
     */
    fun getContent() =
        savedStateHandle.get<ShopContent>(KEY_CONTENT)
            ?: ShopContent(BigDecimal.ZERO, emptyMap())

    fun onProductClicked(productId: String, productType: String) {
        _productClickEvent.value = productId to productType
    }

    fun onBuyProductClicked(productId: String, productType: String, price: String) {
        _buyProductEvent.value = Triple(productId, productType, price)
    }

    init {
        viewModelScope.launch(exceptionHandler + dispatchersProvider.io) {
            val products = repository.getItems()
            // For products in categories A, A and B this yields two keys, each list in repository
            // order.
            val productsMap = products.groupBy { it.productData.category.name }
            // The balance shown so far is kept, and the list is published with the products.
            withContext(Dispatchers.Main) { publishItems(getContent().copy(shopItemsMap = productsMap)) }
        }

        // Each balance from the socket is published with the products, and an error is posted
        // to error.
        cfdTradeBalanceInteractor.updates
            .observeOn(rxSchedulersProvider.ui)
            .subscribe(
                { ShopBalanceLambda(this, 0).invoke(it) },
                { error.value = it }
            )
            .also(disposables::add)
    }

    companion object {

        private const val KEY_CONTENT = "KEY_CONTENT"
    }

    /**
     * Exposes the base errorEvent, where a failed balance stream is posted and which the activity
     * shows.
     */
    val error: SingleLiveEvent<Throwable?> get() = errorEvent

    val content: ShopContent
        /**
         * Without this name the property getter would clash on the JVM with the getContent
         * function above.
         */
        @JvmName("content") get() = getContent()
}
