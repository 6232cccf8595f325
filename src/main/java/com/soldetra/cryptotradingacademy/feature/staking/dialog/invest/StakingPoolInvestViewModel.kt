package com.soldetra.cryptotradingacademy.feature.staking.dialog.invest

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.ErrorHandler
import base.EventLiveData
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import formatting.localizedTitle
import interactor.CfdTradeBalanceInteractor
import interactor.StakingPoolsInteractor
import ji.j_2
import ji.q_2
import java.math.BigDecimal
import kotlinx.coroutines.launch
import language.LanguageInteractor
import models.StakingPool
import one.cryptoguru.cryptotradingacademy.R
import providers.RxSchedulersProvider
import repository.RemoteRepository
import resources.StringProvider

/**
 * Invest dialog for a single staking pool. It validates the entered amount against the free
 * balance and computes the expected profit. It may ask for retries before sending the request.
 */
class StakingPoolInvestViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val cfdTradeBalanceInteractor: CfdTradeBalanceInteractor,
    private val stringProvider: StringProvider,
    stakingPoolsInteractor: StakingPoolsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val languageInteractor: LanguageInteractor,
) : BaseViewModel() {

    /**
     * This is a required argument. The !! throws if ARG_STAKING_POOL is missing.
     */
    private val pool = savedStateHandle.get<StakingPool>("ARG_STAKING_POOL")!!
    /**
     * Converts the percentage to a fraction, for example 12.5 to 0.125. Dividing by 100 always
     * terminates, so the divide without a MathContext cannot throw.
     */
    private val investRate = pool.yieldRate.divide(BigDecimal.valueOf(100L))
    private val mutableInvestAmount = MutableLiveData(BigDecimal.ZERO)
    private val mutableTitle =
        MutableLiveData(pool.localizedTitle(languageInteractor.currentLanguage()))
    private val mutableErrorMessage = MutableLiveData("")
    private val mutableInvestEnabled = MutableLiveData(false)
    /**
     * Written on the ui scheduler and read by onInvestClicked. It stays null until the first
     * balance arrives.
     */
    var tradeBalance: TradeBalance? = null
    private var retryCount: Int = 0
    private val mutableInvestEvent = EventLiveData<Boolean>()
    val mutableRetryEvent = EventLiveData<Boolean>()
    private val errorHandler = ErrorHandler(this)

    val title: LiveData<String> = mutableTitle
    /**
     * For example, an amount of 200 at a rate of 0.125 gives 25.000.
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
        disposables.add(
            j_2(
                cfdTradeBalanceInteractor.balanceSource.j()
                    .subscribeOn(rxSchedulersProvider.io)
                    .observeOn(rxSchedulersProvider.ui)
            ).subscribe(
                { balance: TradeBalance -> tradeBalance = balance },
                { error -> errorEvent.postValue(error) }
            )
        )

        // The lambdas keep only pools with this dialog's asset and then test whether any remain.
        // Invest is enabled only while at least one matching pool exists.
        disposables.add(
            j_2(
                q_2(
                    q_2(
                        q_2(
                            stakingPoolsInteractor.poolsSource.j()
                                .subscribeOn(rxSchedulersProvider.io),
                            { pools: List<StakingPool> -> pools.filter { it.asset == pool.asset } },
                            1
                        ),
                        { pools: List<StakingPool> -> pools.isNotEmpty() },
                        0
                    ),
                    { available: Boolean -> available },
                    1
                ).observeOn(rxSchedulersProvider.ui)
            ).subscribe(
                { available: Boolean -> mutableInvestEnabled.postValue(available) },
                errorEvent::postValue
            )
        )
    }

    fun tryInvest(throughProtection: Boolean) {
        // While retryCount is below the pool's limit for the chosen path, only a retry event is
        // posted. With a limit of 0, the request is sent at once.
        val shouldRetry = if (throughProtection) {
            retryCount < pool.maxRetriesThrough
        } else {
            retryCount < pool.maxRetriesFailure
        }

        if (shouldRetry) {
            mutableRetryEvent.postValue(throughProtection)
        } else {
            retryCount = 0

            // Without an entered amount, nothing is sent. The counter has already been reset by
            // this point.
            val amount = mutableInvestAmount.value ?: return

            viewModelScope.launch(errorHandler) { loadInvest(amount, throughProtection) }
        }
    }

    fun onInvestClicked(throughProtection: Boolean) {
        // Tracking happens before validation, so rejected attempts are recorded too.
        trackInvest(
            if (throughProtection) {
                "stakingInvestAmountDidTapInvestWithProtection"
            } else {
                "stakingInvestAmountDidTapInvest"
            },
            true
        )

        // A missing amount, balance or free balance ends the click silently, with no error
        // message.
        val investAmount = mutableInvestAmount.value ?: return
        val balance = tradeBalance ?: return
        val balanceFree = balance.balanceFree ?: return
        val error = when {
            // Non-positive amounts are checked first. An amount exactly equal to the free balance
            // is allowed.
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

    private suspend fun loadInvest(amount: BigDecimal, throughProtection: Boolean) {
    }
}
