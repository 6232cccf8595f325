/*
 * Backs the screen for editing a tournament take-profit or stop-loss order, with the order read
 * from the saved state. The order type decides which price starts at the order's price; the other
 * price starts at zero. canSave changes only when updateSaveEnabled runs, so it must be called
 * after each price change; init calls it once so the initial state is correct. The "$300" total
 * label with its optional countdown works the same way as on the order creation screen.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import app.coin.CurrencyFormatter
import core.AccountRepository
import kotlinx.coroutines.Job
import time.formatHourMinSec
import java.math.BigDecimal
import app.trading.model.OrderRepository
import app.coroutine.RemoteRepository
import config.TradingConfig

/** 锦标赛编辑挂单 ViewModel */
class EditTourneyOrderViewModel(
        savedStateHandle: androidx.lifecycle.SavedStateHandle,
        val rewardedCoolDownInteractor: TradingConfig,
        private val dispatchersProvider: AccountRepository,
        val cfdOrdersInteractor: OrderRepository,
        val repository: RemoteRepository,
) : base.BaseViewModel() {
    val maxAmount = 300

    var timeLeft: Long = 0L

    // 有剩余时间时在标签后附带倒计时
    fun updateTotalLabel(remainingTime: Long) {
        totalLabel.value = if (remainingTime > 0) {
            Pair(
                    "\$$maxAmount",
                    remainingTime.formatHourMinSec("(%02d:%02d)")
            )
        } else {
            Pair("\$$maxAmount", "")
        }
    }

    /**
     * The `!!` throws if the order is missing. The value must be declared before the price fields,
     * because Kotlin runs property initializers in order.
     */
    private val cfdOrder = savedStateHandle.get<CfdOrder>("EXTRA_CFD_ORDER")!!

    val tabIndex = androidx.lifecycle.MediatorLiveData<Int>()

    val canSave = androidx.lifecycle.MutableLiveData(false)

    /**
     * Example: a TAKE_PROFIT order at 105 gives takeProfitPrice 105 and stopLossPrice 0.
     */
    var takeProfitPrice =
        if (cfdOrder.orderType == CfdOrderType.TAKE_PROFIT) cfdOrder.price else BigDecimal.ZERO
    var stopLossPrice =
        if (cfdOrder.orderType == CfdOrderType.STOP_LOSS) cfdOrder.price else BigDecimal.ZERO

    /**
     * Only the price matching the order type counts, and any type other than TAKE_PROFIT is
     * checked against stopLossPrice. For example, a stop-loss order whose stop-loss price is 0
     * cannot be saved, even if its take-profit price is set.
     */
    fun updateSaveEnabled() {
        // 根据订单类型检查对应价格是否大于 0
        val canSaveAll = (if (cfdOrder.orderType == CfdOrderType.TAKE_PROFIT)
                takeProfitPrice else stopLossPrice) > BigDecimal.ZERO
        canSave.value = canSaveAll
    }

    // true = 止盈，false = 止损
    val isTakeProfit = androidx.lifecycle.MutableLiveData(
        cfdOrder.orderType == CfdOrderType.TAKE_PROFIT)

    /**
     * Both texts are formatted once at construction, so later price changes do not update them.
     */
    val takeProfitText = androidx.lifecycle.MutableLiveData(
        CurrencyFormatter.formatWithScale(takeProfitPrice, null))
    val stopLossText = androidx.lifecycle.MutableLiveData(
        CurrencyFormatter.formatWithScale(stopLossPrice, null))

    val totalLabel = androidx.lifecycle.MutableLiveData<Pair<String, String>>(
            Pair("\$300", "")
    )
    val totalLabelState = totalLabel

    val submitResultState = androidx.lifecycle.MutableLiveData<Boolean>()
    val submitResultAlias get() = submitResultState  // 别名

    val selectedTab = androidx.lifecycle.MediatorLiveData<String>()
    val selectedTabState get() = selectedTab

    val submitResult get() = submitResultState

    /**
     * This init block runs after all of the initializers above it, so cfdOrder and both prices are
     * already set when it runs.
     */
    init {
        updateSaveEnabled()
    }

    /**
     * The order being edited.
     */
    val order: CfdOrder get() = cfdOrder

    /**
     * The running bonus cooldown countdown, cancelled before a new one starts.
     */
    var countdownJob: Job? = null
}
