package balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.TrackerGroup
import app.coroutine.RemoteRepository
import base.BaseViewModel
import core.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The low-balance offer (LowBalanceDialogFragment): each rewarded video the user watches is claimed
 * as an ad reward on the server and counts towards the offer; after ADS_NEEDED videos the offer is
 * done. The count is kept in the saved state, so it survives the dialog being recreated.
 */
class LowBalanceViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: RemoteRepository,
    private val analyticsInteractor: TrackerGroup,
) : BaseViewModel() {

    private val watchedAds: Int get() = savedStateHandle.get<Int>(KEY_WATCHED_ADS) ?: 0

    private val mutableIsDone = MutableLiveData(false)
    val isDone: LiveData<Boolean> = mutableIsDone

    /**
     * True once the offer is done: the video card is then hidden.
     */
    private val mutableIsHello = MutableLiveData(false)
    val isHello: LiveData<Boolean> = mutableIsHello

    /**
     * The header text: videos watched of those needed, e.g. "1/3".
     */
    private val mutableSpace = MutableLiveData<String>()
    val space: LiveData<String> = mutableSpace

    /**
     * Percent of the offer done, for the progress bar.
     */
    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> = mutableProgress

    /**
     * One event per rewarded video counted: the dialog pops its "+1" badge.
     */
    val isPlusOne = SingleLiveEvent<Unit>()

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * Shows the saved state when the dialog starts.
     */
    fun startPinning() {
        publish()
    }

    fun resume() {
        publish()
    }

    /**
     * Called when a rewarded video has been watched: the reward is claimed and the video counted.
     */
    fun saveProgress() {
        if (watchedAds >= ADS_NEEDED) {
            return
        }
        savedStateHandle[KEY_WATCHED_ADS] = watchedAds + 1
        isPlusOne.value = Unit
        publish()
        mutableIsLoading.value = true
        viewModelScope.launch(exceptionHandler) {
            try {
                repository.refresh()
            } finally {
                mutableIsLoading.value = false
            }
        }
    }

    fun requestReview() {
        analyticsInteractor.logEvent("moneyOfferReviewRequest", null)
    }

    fun onBadgeClick() {
        analyticsInteractor.logEvent("moneyOfferDidTapBadge", null)
    }

    fun onBonusClick() {
        analyticsInteractor.logEvent("moneyOfferDidTapBonus", null)
    }

    fun onFooterClick() {
        analyticsInteractor.logEvent("moneyOfferDidTapFooter", null)
    }

    fun onFirstOfferClick() {
        analyticsInteractor.logEvent("moneyOfferDidTapFirstOffer", null)
    }

    private fun publish() {
        val watched = watchedAds
        val done = watched >= ADS_NEEDED
        mutableSpace.value = "$watched/$ADS_NEEDED"
        mutableProgress.value = watched * 100 / ADS_NEEDED
        mutableIsDone.value = done
        mutableIsHello.value = done
    }

    companion object {
        const val ADS_NEEDED = 3
        private const val KEY_WATCHED_ADS = "watchedAds"
    }
}
