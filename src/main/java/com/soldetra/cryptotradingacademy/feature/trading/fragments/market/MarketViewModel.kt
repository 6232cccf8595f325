package com.soldetra.cryptotradingacademy.feature.trading.fragments.market

import androidx.appcompat.widget.p_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldetra.cryptotradingacademy.models.CoinsContent
import app.trading.model.BalanceObserver
import app.trading.model.LoadingObserver
import providers.AppSchedulers
import viewmodel.BaseViewModel

class MarketViewModel(
    rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    val watchInteractor: LoadingObserver,
    val tickersInteractor: BalanceObserver,
    val preferences: p_2?
) : BaseViewModel() {

    private val mutableContent = MutableLiveData<CoinsContent>()
    val content: LiveData<CoinsContent> = mutableContent

    init {
        // The watch stream has no observeOn, so it must emit on the main thread for setValue. Both
        // streams write the same content, and the latest emission wins.
        disposables.addAll(
            watchInteractor.source.observe()
                .subscribe(::handleCryptoListState, ::handleErrorState),
            qg.i_2(
                tickersInteractor.source.observe()
                    .observeOn(rxSchedulersProvider.mainThread())
            ).subscribe(::handleTickers, ::handleError)
        )
    }

    private fun handleCryptoListState(content: CoinsContent) {
        mutableContent.value = content
    }

    /**
     * Errors are dropped. Giving a handler keeps RxJava from raising
     * OnErrorNotImplementedException.
     */
    private fun handleErrorState(throwable: Throwable) {
    }

    private fun handleTickers(content: CoinsContent) {
        mutableContent.value = content
    }

    private fun handleError(throwable: Throwable) {
    }

    /**
     * Reads the saved copy, not the live content. It falls back to a default CoinsContent when the
     * key is absent.
     */
    fun getCoinsContent(): CoinsContent {
        val content = savedStateHandle.get<CoinsContent>("KEY_CONTENT")

        return content ?: CoinsContent()
    }

    override fun onCleared() {
        super.onCleared()

        with(watchInteractor) {
            cryptoListState.cancel()
            connection.dispose()
        }
    }
}
