package com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import app.coroutine.RemoteRepository
import formatting.formatDecimal
import app.trading.model.OrderRepository
import kotlinx.coroutines.Job
import core.AccountRepository
import config.TradingConfig
import timeformat.formatTime
import base.BaseViewModel
import java.math.BigDecimal

class EditOrderViewModel(
    savedStateHandle: SavedStateHandle,
    val rewardedCoolDownInteractor: TradingConfig,
    private val dispatchersProvider: AccountRepository,
    val cfdOrdersInteractor: OrderRepository,
    val repository: RemoteRepository
) : BaseViewModel() {

    /**
     * Creating the model without EXTRA_CFD_ORDER in its saved state throws here.
     */
    val order: CfdOrder = savedStateHandle.get<CfdOrder>("EXTRA_CFD_ORDER")!!

    private val mutableLoading = SingleLiveEvent<Unit>()

    val mutableSubmitEnabled = MutableLiveData(false)

    val rewardCoolDownSeconds = 300

    var job: Job? = null
    var remainingSeconds: Long = 0

    val mutableRewardEvent = SingleLiveEvent<String>()
    val rewardEvent = mutableRewardEvent

    // Inferred from a platform expression, so the compiler checks it where a non-null value is needed
    var takeProfitPrice = if (order.orderType == CfdOrderType.TAKE_PROFIT) order.price else BigDecimal.ZERO
    /**
     * Only the price matching the order type is seeded. For example, a TAKE_PROFIT order at 1.25
     * gives takeProfit 1.25 and stopLoss 0.
     */
    var stopLossPrice = if (order.orderType == CfdOrderType.STOP_LOSS) order.price else BigDecimal.ZERO

    val takeProfitSelected = MutableLiveData(order.orderType == CfdOrderType.TAKE_PROFIT)

    val takeProfitText = MutableLiveData(formatDecimal(takeProfitPrice, null))

    val stopLossText = MutableLiveData(formatDecimal(stopLossPrice, null))

    /**
     * The first part is the fixed "$300" label, and the second is countdown text, empty at first.
     */
    private val mutableRewardLabel = MutableLiveData("\$$rewardCoolDownSeconds" to "")
    val rewardLabel = mutableRewardLabel

    private val mutableResult = MutableLiveData<Unit>()
    val result = mutableResult

    /**
     * Continue is enabled while the price of the order's type is positive.
     */
    val continueEnabled: MutableLiveData<Boolean> get() = mutableSubmitEnabled

    /**
     * The video bonus button: disabled while the bonus cooldown runs.
     */
    val mutableRewardEnabled = MutableLiveData(true)
    val rewardEnabled = mutableRewardEnabled

    /**
     * Texts shown as a toast on the edit sheet.
     */
    val message = SingleLiveEvent<String>()

    // The price inputs write the new take-profit and stop-loss prices here (OrderPriceWatcher).
    var takeProfit: BigDecimal
        get() = takeProfitPrice
        set(value) { takeProfitPrice = value }

    var stopLoss: BigDecimal
        get() = stopLossPrice
        set(value) { stopLossPrice = value }

    /**
     * Re-checks Continue after a price input changed.
     */
    fun refresh() = updateSubmitEnabled()

    init {
        // Computed once from the seeded prices.
        updateSubmitEnabled()
    }

    /**
     * The second part is blank when the time left is zero or negative.
     */
    fun updateRewardLabel(timeLeftInSeconds: Long) {
        mutableRewardLabel.value =
            if (timeLeftInSeconds > 0) {
                "\$$rewardCoolDownSeconds" to formatTime(
                    timeLeftInSeconds,
                    "(%02d:%02d)"
                )
            } else {
                "\$$rewardCoolDownSeconds" to ""
            }
    }

    /**
     * Enabled only when the price for the order's type is strictly positive. Every type other than
     * TAKE_PROFIT checks the stop-loss price.
     */
    private fun updateSubmitEnabled() {
        mutableSubmitEnabled.value = if (order.orderType == CfdOrderType.TAKE_PROFIT) {
            takeProfitPrice > BigDecimal.ZERO
        } else {
            stopLossPrice > BigDecimal.ZERO
        }
    }
}
