package com.soldetra.cryptotradingacademy.feature.rating

import app.analytics.TrackerGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SingleLiveEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.rating.models.RatingContent
import formatting.formatUsdAmount
import items.TourneyUserItem
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R
import app.coroutine.RemoteRepository
import threading.AccountRepository
import viewmodel.BaseCallback

/**
 * Rating state lives in SavedStateHandle under KEY_CONTENT. Every setContent rebuilds ratingItems
 * from it.
 */
class RatingViewModel(
    private val savedStateHandle: SavedStateHandle,
    val analyticsInteractor: TrackerGroup,
    private val dispatchersProvider: AccountRepository,
    private val remoteRepository: RemoteRepository
) : ViewModel() {

    var initialized: Boolean = false

    val ratingItems: MutableLiveData<List<TourneyUserItem>> = MutableLiveData()
    val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val tournamentEnabled: MutableLiveData<Boolean> = MutableLiveData(getContent().isGlobalRatingActive)

    private val ratingCallback = BaseCallback(this)

    private val mutableEvents = SingleLiveEvent<RatingActivityCallback>()
    val events = mutableEvents

    private val mutableNavigation = SingleLiveEvent<RatingActivityCallback>()
    val navigation = mutableNavigation

    init {
        val showGlobalRating: Boolean =
            savedStateHandle.get<Boolean>("EXTRA_SHOW_TOURNAMENT_RATING")!!
        // The flag is inverted: showing the tournament rating means the global rating is inactive.
        setContent(getContent().copy(isGlobalRatingActive = !showGlobalRating))
        tournamentEnabled.value = getContent().isGlobalRatingActive
        loadRatings()
    }

    fun getContent(): RatingContent = savedStateHandle.get<RatingContent>("KEY_CONTENT")
        ?: RatingContent(
            isGlobalRatingActive = true,
            nextPage = 0,
            totalPages = 0,
            users = emptyList()
        )

    fun loadRatings() {
        // Each load restarts at page 0 with no users, so the list is empty until the new page
        // arrives.
        setContent(getContent().copy(users = emptyList(), nextPage = 0, totalPages = 0))
        mutableLoading.postValue(true)
        viewModelScope.launch(ratingCallback) {
            val users = remoteRepository.getRatingsPage(page = getContent().nextPage)
            // viewModelScope runs on the main dispatcher, so setContent can assign
            // ratingItems.value directly.
            setContent(getContent().copy(users = users))
            mutableLoading.postValue(false)
        }
    }

    fun setContent(content: RatingContent) {
        savedStateHandle["KEY_CONTENT"] = content
        ratingItems.value = getContent().users.map { userRating ->
            TourneyUserItem(
                avatar = userRating.profile.avatar,
                nickname = userRating.profile.nickname,
                country = userRating.profile.country,
                balance = userRating.balance.formatUsdAmount(),
                rating = userRating.rating.toString(),
                placeColor = if (userRating.rating <= 3) R.color.notify else R.color.theme_window_background
            )
        }
    }
}
