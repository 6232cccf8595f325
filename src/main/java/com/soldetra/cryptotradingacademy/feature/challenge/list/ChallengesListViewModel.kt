package com.soldetra.cryptotradingacademy.feature.challenge.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsInteractor
import app.challenge.ui.ChallengeItem
import app.challenge.ui.LoadChallengeRewardsAction
import app.coin.CurrencyFormatter
import app.coroutine.RemoteRepository
import app.dispatchers.DispatchersProvider
import app.handlers.ExceptionHandler
import com.soldetra.cryptotradingacademy.feature.challenge.list.models.ChallengesContent
import kotlinx.coroutines.launch

class ChallengesListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInteractor: AnalyticsInteractor,
    private val dispatchersProvider: DispatchersProvider,
    private val remoteRepository: RemoteRepository
) : ViewModel() {
    private val loadingState = i0_2(1)
    private val mutableChallenges = MutableLiveData<List<ChallengeItem>>()
    val challenges: LiveData<List<ChallengeItem>> = mutableChallenges
    private val exceptionHandler = ExceptionHandler(this)

    init {
        getContent()
        // Publishes an empty list at once so observers get a value before any rewards load.
        updateItems(ChallengesContent(emptyList(), 0, 0))

        // Runs on the IO dispatcher; failures go to exceptionHandler, and the job is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(exceptionHandler + dispatchersProvider.ioDispatcher) {
            LoadChallengeRewardsAction(remoteRepository).invoke(Unit)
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
}
