/*
 * Keeps the rating screen's state, a RatingContent with mode, paging and users, in
 * SavedStateHandle under KEY_CONTENT, so it survives process recreation. In this class every write
 * goes through setContent, which stores the content and rebuilds ratingItems from its users.
 * loadRatings resets paging and loads from the first page, while mutableLoading tracks running
 * loads.
 */
package com.soldetra.cryptotradingacademy.feature.rating

import app.analytics.TrackerGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import app.model2.OtherUserRatingInfo
import app.rating.loadOtherUser
import app.rating.loadRatingPage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.rating.models.RatingContent
import formatting.formatUsdAmount
import app.tourney2.TourneyUserItem
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R
import app.coroutine.RemoteRepository
import core.AccountRepository
import viewmodel.BaseCallback

class RatingViewModel(
    private val savedStateHandle: SavedStateHandle,
    val analyticsInteractor: TrackerGroup,
    val dispatchersProvider: AccountRepository,
    val remoteRepository: RemoteRepository
) : ViewModel() {

    var initialized: Boolean = false

    val ratingItems: MutableLiveData<List<TourneyUserItem>> = MutableLiveData()
    val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set before init runs, from saved content or the default global rating; init then overwrites
     * it from the launch extra.
     */
    val tournamentEnabled: MutableLiveData<Boolean> = MutableLiveData(!getContent().isGlobalRatingActive)

    private val ratingCallback = BaseCallback(this)

    private val mutableEvents = SingleLiveEvent<Throwable>()
    val events = mutableEvents

    val mutableNavigation = SingleLiveEvent<OtherUserRatingInfo>()
    val navigation = mutableNavigation

    init {
        val showGlobalRating: Boolean =
            savedStateHandle.get<Boolean>("EXTRA_SHOW_TOURNAMENT_RATING")!!
        setContent(getContent().copy(isGlobalRatingActive = !showGlobalRating))
        tournamentEnabled.value = !getContent().isGlobalRatingActive
        loadRatings()
    }

    /**
     * Without saved content this falls back to the global rating with no pages and no users.
     */
    fun getContent(): RatingContent = savedStateHandle.get<RatingContent>("KEY_CONTENT")
        ?: RatingContent(
            isGlobalRatingActive = true,
            nextPage = 0,
            totalPages = 0,
            users = emptyList()
        )

    fun loadRatings() {
        // Clears users and paging, and takes the mode from the switch: tournamentEnabled true
        // gives isGlobalRatingActive false. postValue lets the loading flag be set from any
        // thread.
        setContent(getContent().copy(users = emptyList(), isGlobalRatingActive = tournamentEnabled.value != true, nextPage = 0, totalPages = 0))
        mutableLoading.postValue(true)
        viewModelScope.launch(ratingCallback) {
            loadRatingPage()
            mutableLoading.postValue(false)
        }
    }

    fun setContent(content: RatingContent) {
        savedStateHandle["KEY_CONTENT"] = content
        // Uses setValue, so setContent must run on the main thread. Ratings 1 to 3 get
        // R.color.notify and others the window background, e.g. 3 is highlighted and 4 is not; an
        // empty photo URL becomes null.
        ratingItems.value = getContent().users.map { userRating ->
            TourneyUserItem(
                userRating.profile.userId,
                userRating.rating.toString(),
                userRating.profile.photoUrl.ifEmpty { null },
                userRating.profile.name,
                userRating.balance.formatUsdAmount(),
                if (userRating.rating <= 3) R.color.notify else R.color.theme_window_background
            )
        }
    }

    /**
     * The rating being shown, kept under KEY_CONTENT.
     */
    var content: RatingContent
        /**
         * Java callers see both accessors as content(), told apart by the setter's parameter.
         */
        @JvmName("content") get() = getContent()
        @JvmName("content") set(value) = setContent(value)

    /**
     * A tap on a user: loads the user's public profile, then the screen opens it.
     */
    fun openProfile(userId: String, place: String) {
        // The loading flag is raised on the calling thread before the coroutine starts.
        mutableLoading.value = true
        viewModelScope.launch(ratingCallback) { loadOtherUser(place, userId) }
    }
}
