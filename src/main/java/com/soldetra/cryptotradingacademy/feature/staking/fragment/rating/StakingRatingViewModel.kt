package com.soldetra.cryptotradingacademy.feature.staking.fragment.rating

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import core.ErrorHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import core.AppSchedulers as RxSchedulersProvider
import core.SingleLiveEvent
import ratingtasks.RatingLoadTask
import app.coroutine.RemoteRepository
import app.tourney2.TourneyUserItem
import com.soldetra.cryptotradingacademy.models.OtherUserInfo
import interactor.StakingRepository
import staking.RatingState

class StakingRatingViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val analyticsInteractor: AnalyticsInteractor,
    private val stakingRepository: StakingRepository,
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

    // The names the rating page observes: the rows, the refresh indicator, the errors.
    val channelsLiveData: LiveData<Any> get() = ratingLive
    val nextPageNewsLiveData: LiveData<Boolean?> get() = loadingLive
    val refreshPageLiveData: LiveData<Throwable?> get() = errorEvent

    /** Another user's profile to open, with the place the user was shown at. */
    val profileEvent = SingleLiveEvent<Pair<OtherUserInfo, String>>()

    /** The first page, the first time the page shows. */
    fun loadFirstPage() {
        if (!ratingSubmitted && loading.value != true) submitRating(0)
    }

    /** The next page, unless a page is loading or all are in. */
    fun loadNextPage() {
        if (loading.value == true || ratingState.page + 1 >= ratingState.totalPages) return
        submitRating(ratingState.page + 1)
    }

    fun openProfile(userId: String, place: String) {
        viewModelScope.launch(errorHandler) {
            profileEvent.value = remoteRepository.getOtherUserInfo(userId) to place
        }
    }

    /** Page 0 starts the list again; a later page is added to it (RatingLoadTask). */
    suspend fun loadRatingPage(page: Int) {
        try {
            val result = stakingRepository.loadRating(page).await()
            ratingSubmitted = true
            val ratings = (if (page == 0) emptyList() else ratingState.ratings) + result.userRatingInfo.orEmpty()
            ratingState = RatingState(ratings, page, result.totalPages)
            ratingData.value = ratings.mapIndexed { index, rating -> TourneyUserItem(rating, index + 1) }
        } finally {
            loading.value = false
        }
    }
}
