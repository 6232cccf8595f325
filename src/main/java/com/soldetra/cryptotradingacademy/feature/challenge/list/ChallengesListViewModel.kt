package com.soldetra.cryptotradingacademy.feature.challenge.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import core.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import app.analytics.TrackerGroup as AnalyticsInteractor
import app.challenge.ui.ChallengeItem
import app.challenge.ui.loadChallengeRewardsAction
import app.challenge.ui.updateChallengeAction
import app.challenge.ui.iconUrl
import app.challenge.ui.maxLevel
import app.challenge.ui.reward
import app.coin.CurrencyFormatter
import app.coroutine.RemoteRepository
import core.AccountRepository as DispatchersProvider
import app.handlers.ExceptionHandler
import com.soldetra.cryptotradingacademy.models.Challenge
import com.soldetra.cryptotradingacademy.feature.challenge.list.models.ChallengesContent
import kotlinx.coroutines.launch
import androidx.lifecycle.map

class ChallengesListViewModel(
    private val savedStateHandle: SavedStateHandle,
    val analyticsInteractor: AnalyticsInteractor,
    private val dispatchersProvider: DispatchersProvider,
    val remoteRepository: RemoteRepository
) : ViewModel() {
    private val loadingState = SingleLiveEvent<Boolean>()
    private val mutableChallenges = MutableLiveData<List<ChallengeItem>>()
    val challenges: LiveData<List<ChallengeItem>> = mutableChallenges

    /** The challenges whose bonus can be taken: the new achievements (NewAchievementDialogFragment). */
    val achievements: LiveData<List<ChallengeItem>> = mutableChallenges.map { items -> items.filter { it.bonusAvailable } }
    private val exceptionHandler = ExceptionHandler(this)

    init {
        getContent()
        // Publishes the restored list, or an empty one, at once so observers get a value before any rewards load.
        updateItems(getContent())

        // Runs on the main thread, since updateItems sets LiveData values (the request suspends); failures go to exceptionHandler, and the job is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(exceptionHandler) {
            loadChallengeRewardsAction()
        }
    }

    fun updateItems(content: ChallengesContent) {
        // SavedStateHandle accepts only Bundle-storable types, so ChallengesContent must stay
        // Parcelable or Serializable or this throws.
        savedStateHandle.set("KEY_CONTENT", content)
        // LiveData.setValue asserts the main thread, so updateItems must be called there. The list
        // is built from the stored content.
        mutableChallenges.value = getContent().challenges.map { challenge ->
            ChallengeItem(
                id = challenge.id,
                imageUrl = challenge.achievement.iconUrl,
                rewardValue = when {
                    // At level 2 the text shows the reward whose level is 3; when no reward has
                    // that level, it is empty.
                    challenge.isRewardAvailable -> CurrencyFormatter.formatFiatAmount(challenge.rewardTotal)
                    // the last reward matching the next level wins
                    else -> challenge.achievement.rewards
                        .lastOrNull { it.level == (challenge.level + 1) }
                        ?.let { CurrencyFormatter.formatFiatAmount(it.reward) }
                        ?: ""
                },
                challengeLevel = challenge.level,
                challengeMaxLevel = challenge.achievement.maxLevel,
                bankKey = challenge.achievement.name,
                shieldKey = challenge.achievement.description,
                isReward = challenge.isRewardAvailable,
                challengeRewards = challenge.achievement.rewards,
                money = challenge.progress,
            )
        }
    }

    /**
     * This never returns null; with nothing stored it returns an empty content with zero counts.
     */
    fun getContent(): ChallengesContent {
        return savedStateHandle.get<ChallengesContent>("KEY_CONTENT")
            ?: ChallengesContent(
                emptyList(),
                0,
                0,
            )
    }

    /**
     * The bonus button of a challenge row: takes the reward of that level, then the row shows the
     * challenge as the server returns it (updateItems sets the list, so this stays on the main
     * thread; the request itself suspends).
     */
    fun onGetBonusClick(challengeId: String, level: Int) {
        viewModelScope.launch(exceptionHandler) {
            updateChallengeAction(challengeId, level)
        }
    }
}
