/*
 * Backs the screen for opening a tournament CFD order on one symbol, with the symbol code, lot
 * size and side read from the saved state when the screen is created. In init it subscribes to
 * live rates and order updates on the main scheduler and adds both subscriptions to the shared
 * disposables. Quantity, price and maxQuantity are all sources of the isValid mediator, so any
 * change to them reruns updateTotals, which refreshes the total, the unit price and validity. The
 * side changes only through setAction, which writes the saved state first and then reads it back
 * through getAction.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create

import app.analytics.TrackerGroup
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import app.coin.CurrencyFormatter
import java.math.BigDecimal
import app.trading.model.CfdTradeController
import app.trading.model.OrderRepository
import app.trading.model.SymbolWatcher
import app.coroutine.RemoteRepository
import app.model2.OrderSide
import time.formatHourMinSec
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import app.tourney.dispatch.TournamentDealCallback
import app.tourney.dispatch.setupDeal
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 锦标赛下单 ViewModel */
class TournamentDealViewModel(
        cfdSymbolInformationInteractor: SymbolWatcher,
        rxSchedulersProvider: core.AppSchedulers,
        val savedStateHandle: androidx.lifecycle.SavedStateHandle,
        val cfdOrdersInteractor: OrderRepository,
        val repository: RemoteRepository,
        private val dispatchersProvider: core.AccountRepository,
        val analyticsInteractor: TrackerGroup,
        val rewardedCoolDownInteractor: config.TradingConfig,
) : base.BaseViewModel() {

    var countdownJob: Job? = null

    /**
     * The `!!` throws at construction if the argument is missing, so every caller must supply both
     * the symbol code and the lot size.
     */
    val symbolCode = savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!
    private val lotSize = savedStateHandle.get<java.math.BigDecimal>("EXTRA_LOT_SIZE")!!

    val maxAmount = 300
    var stopLossAmount = BigDecimal.ZERO
    var takeProfitAmount = BigDecimal.ZERO

    var timeLeft: Long = 0L

    // 有剩余时间时在标签后附带倒计时
    fun updateTotalLabel(remainingTime: Long) {
        // With remainingTime above zero the pair is "$300" plus the countdown formatted with
        // "(%02d:%02d)"; at zero or below, the second element is empty.
        totalLabel.value = if (remainingTime > 0) {
            Pair(
                    "\$$maxAmount",
                    remainingTime.formatHourMinSec("(%02d:%02d)")
            )
        } else {
            Pair("\$$maxAmount", "")
        }
    }

    val quantity = androidx.lifecycle.MutableLiveData(0L)
    val totalValue = androidx.lifecycle.MutableLiveData<String>()
    val price = androidx.lifecycle.MutableLiveData<BigDecimal>()
    val unitPrice = androidx.lifecycle.MutableLiveData<String>()
    val errorMessage = androidx.lifecycle.MutableLiveData<String>()

    val isValid = androidx.lifecycle.MediatorLiveData<Boolean>()

    fun getAction(): CfdAction {
        // The side is read from the saved state on every call, so it reflects the latest
        // setAction; if "DIRECTION" is absent, the `!!` throws.
        var orderSide:OrderSide = savedStateHandle.get<OrderSide>("DIRECTION")!!

        // Only BUY maps to BID; any other side falls through to ASK.
        return if (orderSide == OrderSide.BUY) {
            CfdAction.BID
        } else {
            CfdAction.ASK
        }
    }

    val navigateToTradesEvent = androidx.lifecycle.MediatorLiveData<Unit>()

    val selectedTab = androidx.lifecycle.MediatorLiveData<String>()
    val selectedTabState get() = selectedTab

    /** BUY / SELL */
    val direction = savedStateHandle.getLiveData<OrderSide>("DIRECTION")

    val maxQuantity = androidx.lifecycle.MutableLiveData<Long>()
    val balance = androidx.lifecycle.MutableLiveData<String>()

    /**
     * The initial text matches maxAmount, so the label is correct before the first
     * updateTotalLabel call.
     */
    val totalLabel = androidx.lifecycle.MutableLiveData<Pair<String, String>>(
            Pair("\$300", "")
    )
    val totalLabelState = totalLabel
    val rewardLabel = androidx.lifecycle.MutableLiveData<Boolean>()
    val rewardLabelState = rewardLabel

    private fun updateTotals() {
        val quantityLong = quantity.value ?: 0L
        val quantityAmount = BigDecimal(quantityLong)
        // Example: a lot size of 0.01 and a quantity of 5 give 0.05; at a price of 20000 the total
        // is 1000.
        val totalQuantity = lotSize.multiply(quantityAmount)

        // Until the first rate arrives, the total and unit price keep their old values, but
        // validity below is still recomputed.
        price.value?.let { currentPrice ->
            val totalAmount = totalQuantity.multiply(currentPrice)
            totalValue.value = CurrencyFormatter.formatFiatAmount(totalAmount)
            unitPrice.value = CurrencyFormatter.formatFiatAmount(currentPrice)
        }

        val quantityValue = quantity.value ?: 0L
        val maxQuantityValue = maxQuantity.value ?: 0L
        // A missing maxQuantity counts as 0, which makes the range 1..0 empty, so the order stays
        // invalid until a limit is known; a quantity of 0 is never valid.
        isValid.value = quantityValue in 1..maxQuantityValue
    }

    /**
     * Writing price triggers updateTotals through the mediator source added in init.
     */
    private fun processSymbolRatesUpdate(symbolRates: SymbolRates) {
        // A BID (buy) order is priced from the ask rate and an ASK (sell) order from the bid rate.
        price.value = if (getAction() == CfdAction.BID) symbolRates.askRate.price else symbolRates.bidRate.price
    }

    init {
        // MediatorLiveData passes source changes on only while isValid has an active observer, so
        // the totals update only while the screen observes it.
        isValid.addSource(quantity) { updateTotals() }
        isValid.addSource(price) { updateTotals() }
        isValid.addSource(maxQuantity) { updateTotals() }

        // 订阅实时价格更新
        ObservableHide(cfdSymbolInformationInteractor.symbolRates
                .observeOn(rxSchedulersProvider.main))
                .subscribe(::processSymbolRatesUpdate) { error ->
                    errorMessage.value = error.message
                }
                .let { disposables.add(it) }

        // 订阅订单更新
        ObservableHide((cfdOrdersInteractor as CfdTradeController)
                .orderUpdates
                .observeOn(rxSchedulersProvider.main))
                .subscribe(TournamentDealCallback(this, 4)) { error ->
                    errorMessage.value = error.message
                }
                .let { disposables.add(it) }
    }

    /**
     * Buy and Sell: the side under "DIRECTION" (BUY = BID, SELL = ASK in getAction); the order
     * limit of the new side is asked for.
     */
    fun setAction(key: String, side: OrderSide) {
        // getAction reads "DIRECTION", so only a write under that key changes the action sent to
        // the controller.
        savedStateHandle[key] = side
        (cfdOrdersInteractor as CfdTradeController).applyAction(symbolCode, getAction())
    }

    /**
     * Take-profit and stop-loss prices typed in the sheet; "0" means none.
     */
    fun setTakeProfitAmount(amount: String) {
        // Empty or unparseable input becomes zero, the same as typing "0".
        takeProfitAmount = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    fun setStopLossAmount(amount: String) {
        stopLossAmount = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * The bonus video was watched: the ad reward is claimed, the reward dialog shows "$300" and
     * the bonus cooldown starts (setupDeal).
     */
    fun addReward(amount: Int) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
        // and failures go to the base exceptionHandler.
        viewModelScope.launch(exceptionHandler) { setupDeal() }
    }

    companion object {
        /**
         * Gives outside code access to the otherwise private recalculation.
         */
        fun updateTotals(viewModel: TournamentDealViewModel) = viewModel.updateTotals()
    }
}
