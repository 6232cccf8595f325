package com.soldetra.cryptotradingacademy.feature.deal.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.AppSchedulers
import app.analytics.TrackerGroup
import app.coin.CurrencyFormatter
import app.model2.OrderSide
import app.storage.Utils2
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import app.trading.model.OrderRepository
import app.trading.model.OrderRepositoryImpl
import app.trading.model.SymbolWatcher
import app.viewmodel.BaseViewModel
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import app.bonus.TradingConfig
import java.math.BigDecimal
import kotlinx.coroutines.Job
import qg.i_2

class DealViewModel(
    cfdSymbolInformationInteractor: SymbolWatcher,
    rxSchedulersProvider: AppSchedulers,
    preferencesContainer: PreferencesContainer,
    private val savedStateHandle: SavedStateHandle,
    private val cfdOrdersInteractor: OrderRepository,
    private val repository: RemoteRepository,
    private val dispatchersProvider: AccountRepository,
    private val analyticsInteractor: TrackerGroup,
    private val rewardedCoolDownInteractor: TradingConfig,
) : BaseViewModel() {

    /**
     * Both extras are required: a missing symbol or lot size throws here, during construction.
     */
    private val symbol: String = savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!

    private val lotSize: BigDecimal = savedStateHandle.get<BigDecimal>("EXTRA_LOT_SIZE")!!

    private var amountValue: BigDecimal = BigDecimal.ZERO

    private var prevAmountValue: BigDecimal = BigDecimal.ZERO

    private val maxAmount = 300

    private val quantityData = MutableLiveData<Long>(0)

    private val amountData = MutableLiveData<String>()

    val totalData = MutableLiveData<String>()

    private val priceData = MutableLiveData<BigDecimal>()

    val priceStringData = MutableLiveData<String>()

    val errorMessageData = MutableLiveData<String>()

    private val isValidQuantityData = MediatorLiveData<Boolean>()

    val isBuyAvailable = MediatorLiveData<Boolean>()

    private val isSellAvailableData = MediatorLiveData<Boolean>()

    val isSellAvailable: LiveData<Boolean> = isSellAvailableData

    /**
     * Backed by the same "DIRECTION" key that getAction reads, so the two stay in sync.
     */
    val direction: MutableLiveData<OrderSide> = savedStateHandle.getLiveData("DIRECTION")

    private val maxQuantityData = MutableLiveData<Long>()

    private val completionData = MutableLiveData<Unit>()

    private val needToShowTutorial = MediatorLiveData<Boolean>()

    private var job: Job? = null

    /**
     * The "$300" text must match maxAmount.
     */
    private val countdownMaxAmountData: MutableLiveData<Pair<String, String>> = MutableLiveData("$300" to "")

    val countdownMaxAmount: LiveData<Pair<String, String>> = countdownMaxAmountData


    private var spent: Long = 0L
    private val timerMutable = MutableLiveData<Long>()
    private val timer: LiveData<Long> = timerMutable


    init {
        // A change to quantity, price or max quantity recomputes every derived value.
        isValidQuantityData.addSource(quantityData) {
            recalculate()
        }
        isValidQuantityData.addSource(priceData) {
            recalculate()
        }
        isValidQuantityData.addSource(maxQuantityData) {
            recalculate()
        }
        // Observed on the main scheduler because the handlers set LiveData.value, which is
        // main-thread only.
        disposables.add(
            i_2(cfdSymbolInformationInteractor.symbolRates.observe().observeOn(rxSchedulersProvider.main))
                .subscribe(::processSymbolRatesUpdate) { errorMessageData.value = it.message }
        )

        // Order updates are read from the concrete repository implementation
        disposables.add(
            i_2((cfdOrdersInteractor as OrderRepositoryImpl).orderUpdates.observe().observeOn(rxSchedulersProvider.main))
                .subscribe({ recalculate() }, { errorMessageData.value = it.message })
        )


        // The tutorial flag is cleared and saved at once, so the tutorial is forced only once.
        // Later instances fall back to the extra.
        if (preferencesContainer.getPreferences().tutorialNeeded) {
            needToShowTutorial.postValue(true)
            preferencesContainer.getPreferences().tutorialNeeded = false
            preferencesContainer.savePreferences()
        } else {
            needToShowTutorial.postValue(savedStateHandle.get<Boolean>("EXTRA_NEED_TO_SHOW_TUTORIAL"))
        }
    }

    /**
     * amount = lotSize × quantity; e.g. lotSize 0.01 and quantity 5 give 0.05. With price 20000,
     * total is 1000. total and price text update only after a price has arrived.
     */
    private fun recalculate() {
        val quantity = quantityData.value ?: 0L
        val quantityBigDecimal = BigDecimal(quantity)
        val amount = lotSize.multiply(quantityBigDecimal)
        amountData.value = CurrencyFormatter.formatFiatAmount(amount)

        priceData.value?.let { price ->
            val total = amount.multiply(price)
            totalData.value = CurrencyFormatter.formatFiatAmount(total)
            priceStringData.value = CurrencyFormatter.formatFiatAmount(price)
        }

        val q = quantityData.value ?: 0L
        val m = maxQuantityData.value ?: 0L
        // Valid only when 1 ≤ quantity ≤ max. Until a max is known, m is 0, so every quantity is
        // invalid.
        val isValid = q in 1..m
        isValidQuantityData.value = isValid
    }

    private fun processSymbolRatesUpdate(rate: SymbolRates) {
        priceData.value = rate.get(getAction())
        recalculate()
    }

    /**
     * Reads the saved state on each call and throws if no DIRECTION was saved.
     */
    fun getAction(): CfdAction = if (savedStateHandle.get<OrderSide>("DIRECTION")!! == OrderSide.BUY) {
        CfdAction.BID
    } else {
        CfdAction.ASK
    }

    private fun updateCountDown(c: Long) {
        // A positive c adds a "(%02d:%02d)"-formatted duration; zero or less leaves the second
        // part empty.
        countdownMaxAmountData.value = if (c > 0) {
            "$$maxAmount" to Utils2.formatDuration(c, "(%02d:%02d)")
        } else {
            "$$maxAmount" to ""
        }
    }

}
