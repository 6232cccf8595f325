/*
 * Runs the dialog that invests an entered amount into one staking pool taken from the saved state.
 * Two Rx subscriptions keep the latest account balance and enable investing while any listed pool
 * has this pool's coin. A click is tracked, then checked against the free balance. tryInvest asks
 * for an ad through the retry event until the retry counter reaches the pool's limit for the
 * chosen path, and only then sends the invest request. Mediator live data join the error text with
 * the expected profit, and the enabled flag with the progress flag.
 */
package com.soldetra.cryptotradingacademy.feature.staking.dialog.invest

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import core.ErrorHandler
import core.SingleLiveEvent as EventLiveData
import app.coin.CurrencyFormatter
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import formatting.localizedTitle
import app.trading.model.ConnectionController as CfdTradeBalanceInteractor
import interactor.StakingPoolsInteractor
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.language.LanguageInteractor
import com.soldetra.cryptotradingacademy.models.StakingPool
import one.cryptoguru.cryptotradingacademy.R
import core.AppSchedulers as RxSchedulersProvider
import app.coroutine.RemoteRepository
import resources.ResourcesProvider as StringProvider

class StakingPoolInvestViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val cfdTradeBalanceInteractor: CfdTradeBalanceInteractor,
    private val stringProvider: StringProvider,
    private val stakingPoolsInteractor: StakingPoolsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val languageInteractor: LanguageInteractor,
) : BaseViewModel() {

    private val pool = savedStateHandle.get<StakingPool>("ARG_STAKING_POOL")!!
    /**
     * The yield rate as a fraction: 12 becomes 0.12. Division by 100 always terminates, so the
     * exact BigDecimal divide cannot throw here.
     */
    private val investRate = pool.yieldRate.divide(BigDecimal.valueOf(100L))
    private val mutableInvestAmount = MutableLiveData(BigDecimal.ZERO)
    private val mutableTitle =
        MutableLiveData(pool.localizedTitle(languageInteractor.currentLanguage()))
    private val mutableErrorMessage = MutableLiveData("")
    private val mutableInvestEnabled = MutableLiveData(false)
    var tradeBalance: TradeBalance? = null
    private var retryCount: Int = 0
    private val mutableInvestEvent = EventLiveData<Boolean>()
    val mutableRetryEvent = EventLiveData<Boolean>()
    private val errorHandler = ErrorHandler(this)

    val title: LiveData<String> = mutableTitle
    /**
     * Recomputed on each amount change: 500 × 0.12 gives 60.
     */
    val expectedProfit: LiveData<BigDecimal> =
        mutableInvestAmount.map { amount ->
            amount.multiply(investRate)
        }

    val errorMessage: LiveData<String> = mutableErrorMessage
    val investEnabled: LiveData<Boolean> = mutableInvestEnabled
    val investEvent: LiveData<Boolean> = mutableInvestEvent
    val retryEvent = mutableRetryEvent

    init {
        // Only stores the newest balance; onInvestClicked reads it when checking funds.
        disposables.add(
                cfdTradeBalanceInteractor.updates.hide()
                    .subscribeOn(rxSchedulersProvider.io)
                    .observeOn(rxSchedulersProvider.ui)
            .subscribe(
                { balance: TradeBalance -> tradeBalance = balance },
                { error -> errorEvent.postValue(error) }
            )
        )

        // True while at least one pool of the same coin is in the list; an empty result disables
        // investing.
        disposables.add(
            stakingPoolsInteractor.poolsSource
                .subscribeOn(rxSchedulersProvider.io)
                .map { pools: List<StakingPool> -> pools.filter { it.coin == pool.coin } }
                .map { pools: List<StakingPool> -> pools.isNotEmpty() }
                .observeOn(rxSchedulersProvider.ui)
                .subscribe(
                { available: Boolean -> mutableInvestEnabled.postValue(available) },
                errorEvent::postValue
            )
        )
    }

    /**
     * One counter serves both paths. With a limit of 2 the first two calls only post the retry
     * event (counts 0 and 1), and the third, at count 2, resets the counter and sends the request.
     */
    fun tryInvest(throughProtection: Boolean) {
        val shouldRetry = if (throughProtection) {
            retryCount < pool.maxRetriesThrough
        } else {
            retryCount < pool.maxRetriesFailure
        }

        if (shouldRetry) {
            mutableRetryEvent.postValue(throughProtection)
        } else {
            retryCount = 0

            // No amount means nothing is sent, though the counter is already reset.
            val amount = mutableInvestAmount.value ?: return

            viewModelScope.launch(errorHandler) { loadInvest(amount, throughProtection) }
        }
    }

    fun onInvestClicked(throughProtection: Boolean) {
        // Tracking comes before the checks, so rejected taps are tracked too.
        trackInvest(
            if (throughProtection) {
                "stakingInvestAmountDidTapInvestWithProtection"
            } else {
                "stakingInvestAmountDidTapInvest"
            },
            true
        )

        val investAmount = mutableInvestAmount.value ?: return
        // Until the first balance arrives, a click does nothing further.
        val balance = tradeBalance ?: return
        val balanceFree = balance.balanceFree ?: return
        // With a free balance of 100, an amount of 150 gets the insufficient-funds text, and
        // exactly 100 passes, because the check uses greater-than. Zero or a negative amount is
        // invalid.
        val error = when {
            investAmount <= BigDecimal.ZERO ->
                stringProvider.context.getString(R.string.staking_pool_invest_error_invalidAmount)
            investAmount > balanceFree ->
                stringProvider.context.getString(R.string.staking_pool_invest_error_insufficientFunds)
            else ->
                null
        }

        if (error != null) {
            mutableErrorMessage.postValue(error)
        } else {
            tryInvest(throughProtection)
        }
    }

    /**
     * Builds the same property map as the collect dialog, with the entered amount or zero, and
     * duration times 60.
     */
    fun trackInvest(event: String, withBasicProperties: Boolean) {
        analyticsInteractor.track(
            event,
            if (withBasicProperties) {
                mapOf(
                    "coin" to pool.asset,
                    "roi" to pool.yieldRate,
                    "amount" to (mutableInvestAmount.value ?: BigDecimal.ZERO),
                    "duration" to pool.duration * 60
                )
            } else null
        )
    }

    /**
     * Only an IOException becomes the info line's text; any other exception reaches errorHandler
     * once progress is cleared.
     */
    private suspend fun loadInvest(amount: BigDecimal, throughProtection: Boolean) {
        mutableProgress.value = true
        try {
            stakingPoolsInteractor.repository.invest(pool.id, amount, throughProtection).await()
            trackInvest(
                if (throughProtection) "stakingInvestAmountDidInvestWithProtection" else "stakingInvestAmountDidInvest",
                true
            )
            // The invest event carries which path was used.
            mutableInvestEvent.value = throughProtection
            // The pools' invested sums have changed.
            disposables.add(stakingPoolsInteractor.repository.loadPoolBalances().subscribe({}, errorEvent::postValue))
            // The pool-balance reload is not awaited, so the finish event can come before it
            // completes.
            mutableFinish.value = true
        } catch (error: IOException) {
            // The server refused the deposit: its message takes the info line.
            mutableErrorMessage.value = error.message.orEmpty()
        } finally {
            mutableProgress.value = false
        }
    }

    /**
     * A watched ad of the invest path counts as one retry; with enough of them the deposit is sent.
     */
    fun onRetryRewarded(throughProtection: Boolean) {
        // The counter goes up before the buttons are rebuilt, so the shown ad counts drop at once.
        retryCount++
        mutableInvestButtons.value = investButtons()
        tryInvest(throughProtection)
    }

    private val mutableProgress = MutableLiveData(false)
    private val mutableFinish = MutableLiveData(false)
    /**
     * Its first value reads retryCount, already 0 from its earlier declaration, so both counts
     * start at the pool's full ad numbers.
     */
    private val mutableInvestButtons = MutableLiveData(investButtons())

    // The names the invest dialog observes.
    val progressLiveData: LiveData<Boolean> get() = mutableProgress
    val finishLiveData: LiveData<Boolean> get() = mutableFinish
    val textViewAmountLabelLiveData: LiveData<String> get() = title
    val investButtonLiveData: LiveData<InvestButtons> get() = mutableInvestButtons

    /** The server's or the check's error, else the profit the entered amount would earn. */
    val textViewInfoLabelLiveData: LiveData<String> = MediatorLiveData<String>().apply {
        // Any non-empty error wins over the profit. With no error and an expected profit of 60,
        // the line shows the formatted profit string.
        val update = {
            val error = mutableErrorMessage.value.orEmpty()
            value = error.ifEmpty {
                stringProvider.context.getString(
                    R.string.staking_pool_invest_expected_profit,
                    CurrencyFormatter.formatUsdAmount(expectedProfit.value ?: BigDecimal.ZERO)
                )
            }
        }
        addSource(mutableErrorMessage) { update() }
        addSource(expectedProfit) { update() }
    }

    /** The field and the protected invest are off while no pool of this coin is open or a deposit is sent. */
    val buttonEnabledLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // A null investEnabled counts as off, and a null progress counts as not in progress.
        val update = { value = investEnabled.value == true && mutableProgress.value != true }
        addSource(investEnabled) { update() }
        addSource(mutableProgress) { update() }
    }

    /** An amount the view model puts into the field; the entered amount flows the other way. */
    val editTextValueLiveData: LiveData<BigDecimal?> = MutableLiveData()

    /** The invest dialog's stream of the account's balance (its free balance bounds the amount). */
    val priceStream: CfdTradeBalanceInteractor get() = cfdTradeBalanceInteractor

    fun changeInvestAmountOnClick(editText: CurrencyEditText) {
        // An empty field becomes zero, which the click check then rejects as invalid. Clearing the
        // error lets the info line show the profit again.
        mutableInvestAmount.value = editText.value ?: BigDecimal.ZERO
        mutableErrorMessage.value = ""
    }

    fun investWithProtectionOnClick() = onInvestClicked(true)

    fun investWithoutProtectionOnClick() {
        // Taps on this path are ignored while a request is in flight.
        if (mutableProgress.value == true) return
        onInvestClicked(false)
    }

    fun setAnalyticsEvent(event: String, withBasicProperties: Boolean) = trackInvest(event, withBasicProperties)

    /** What the two invest buttons tell: the ads each path still asks for, the risk protection covers. */
    private fun investButtons() = InvestButtons(
        (pool.adCountToInvest - retryCount).coerceAtLeast(0).toString(),
        (pool.adCountToInvestWithProtection - retryCount).coerceAtLeast(0).toString(),
        CurrencyFormatter.formatPercent(pool.burnChance),
    )
}

/**
 * The ready-made texts of the two invest buttons: the ads left for each path and the formatted
 * burn chance.
 */
class InvestButtons(
    val withoutProtectionInvest: String,
    val withProtectionInvest: String,
    val protectionCharge: String,
)
