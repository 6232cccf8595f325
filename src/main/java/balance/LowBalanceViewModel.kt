package balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.TrackerGroup
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import base.BaseViewModel
import com.google.android.play.core.review.ReviewManager
import core.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The low-balance offer ("money offer"). Its second card is a rewarded ad: each ad watched to the
 * end claims the ad reward on the server (POST /v2/adReward/common, credited to the wallet) and
 * saves one of the offer's [OFFER_STEPS] steps. The steps are saved with the app's preferences,
 * so the offer goes on where it stopped when it is opened again. Once all steps are saved the ad
 * card is hidden and the third card (collect) is enabled. The other cards only report their taps.
 */
class LowBalanceViewModel(
    private val remoteRepository: RemoteRepository,
    private val preferencesContainer: PreferencesContainer,
    private val analyticsInteractor: TrackerGroup,
    private val reviewManager: ReviewManager,
) : BaseViewModel() {

    companion object {
        const val OFFER_STEPS = 3
    }

    private var steps = 0

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /** The saved steps (the progress bar's maximum is [OFFER_STEPS]). */
    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> = mutableProgress

    /** The header's "steps/OFFER_STEPS". */
    private val mutableSpace = MutableLiveData("0/$OFFER_STEPS")
    val space: LiveData<String> = mutableSpace

    /** All steps saved: the collect card is enabled. */
    private val mutableIsDone = MutableLiveData(false)
    val isDone: LiveData<Boolean> = mutableIsDone

    /** All steps saved: no more ads are offered. */
    private val mutableIsHello = MutableLiveData(false)
    val isHello: LiveData<Boolean> = mutableIsHello

    /** One more step saved (the header's "+1"). */
    val isPlusOne = SingleLiveEvent<Int>()

    /**
     * Loads the saved steps. Reading the preferences waits for their file, so it runs off the
     * main thread.
     */
    fun startPinning() {
        mutableIsLoading.value = true
        viewModelScope.launch(exceptionHandler) {
            steps = withContext(Dispatchers.IO) { preferencesContainer.getPreferences().lowBalanceOfferSteps }
            publish()
            mutableIsLoading.value = false
        }
    }

    /** Shows the steps again when the dialog comes back (after the ad). */
    fun resume() = publish()

    /**
     * Called once the ad's reward is earned: a step counts only when the server has credited the
     * reward, and none is counted past [OFFER_STEPS].
     */
    fun saveProgress() {
        if (steps >= OFFER_STEPS) return
        mutableIsLoading.value = true
        viewModelScope.launch(exceptionHandler) {
            try {
                if (!remoteRepository.refresh()) return@launch
                steps++
                withContext(Dispatchers.IO) {
                    preferencesContainer.getPreferences().lowBalanceOfferSteps = steps
                    preferencesContainer.savePreferences()
                }
                analyticsInteractor.logEvent("moneyOfferDidReward", mapOf("step" to steps))
                isPlusOne.value = steps
                publish()
            } finally {
                mutableIsLoading.value = false
            }
        }
    }

    /** Asks Play for the in-app review flow; Play decides whether it may be shown. */
    fun requestReview() {
        reviewManager.requestReviewFlow()
    }

    fun onFirstOfferClick() = tap("firstOffer")

    fun onBonusClick() = tap("bonus")

    fun onFooterClick() = tap("footer")

    fun onBadgeClick() = tap("badge")

    private fun tap(item: String) {
        analyticsInteractor.logEvent("moneyOfferDidTap", mapOf("item" to item))
    }

    private fun publish() {
        mutableProgress.value = steps
        mutableSpace.value = "$steps/$OFFER_STEPS"
        mutableIsDone.value = steps >= OFFER_STEPS
        mutableIsHello.value = steps >= OFFER_STEPS
    }
}
