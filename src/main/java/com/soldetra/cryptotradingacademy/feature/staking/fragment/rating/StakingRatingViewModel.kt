package com.soldetra.cryptotradingacademy.feature.staking.fragment.rating

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import core.BaseViewModel
import core.ErrorHandler
import kotlinx.coroutines.launch
import providers.RxSchedulersProvider
import ratingtasks.RatingLoadTask
import repository.RemoteRepository
import staking.RatingState

internal class StakingRatingViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    private var ratingSubmitted = false

    /**
     * This starts with an empty list and zero counters until rating data arrives.
     */
    private var ratingState: RatingState = RatingState(
        emptyList(),
        0,
        0,
    )

    private val ratingData = MutableLiveData<Any>()
    private val loading = MutableLiveData<Boolean?>()
    private val errorHandler = ErrorHandler(this)

    val ratingLive: LiveData<Any> = ratingData
    val loadingLive: LiveData<Boolean?> = loading

    /**
     * Loading is set synchronously before the launch, so progress shows at once. Failures in the
     * task go to errorHandler.
     */
    fun submitRating(rating: Int) {
        loading.value = true

        viewModelScope.launch(
            errorHandler,
            block = RatingLoadTask(this, rating, null),
        )
    }
}
