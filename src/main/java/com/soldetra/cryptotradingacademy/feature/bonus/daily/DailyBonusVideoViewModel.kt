package com.soldetra.cryptotradingacademy.feature.bonus.daily

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import app.analytics.TrackerGroup
import com.soldetra.cryptotradingacademy.feature.bonus.daily.models.ReceivedDailyReward
import app.coin.CurrencyFormatter
import base.BaseViewModel
import app.coroutine.RemoteRepository

/**
 * Viewmodel for [DailyBonusVideoActivity]
 */
public class DailyBonusVideoViewModel(
    savedStateHandle: SavedStateHandle,
    public val remoteRepository: RemoteRepository,
    public val analyticsInteractor: TrackerGroup
) : BaseViewModel() {

    /**
     * The screen must be started with EXTRA_RECEIVED_REWARD. Otherwise !! throws and the view
     * model cannot be built.
     */
    public val receivedReward: ReceivedDailyReward =
        savedStateHandle["EXTRA_RECEIVED_REWARD"]!!


    /**
     * Formatted once at construction with a leading "+". It is not recomputed afterwards.
     */
    public val formattedReward: MutableLiveData<String> =
        MutableLiveData(
            "+${
                CurrencyFormatter.formatUsdAmount(
                    receivedReward.amount
                )
            }"
        )
    /**
     * Taken once from the received reward, and it decides whether the play button stays visible.
     */
    public val rewardMultiplyEnabled: MutableLiveData<Boolean> =
        MutableLiveData(receivedReward.multiplyEnabled)

    public val mutablePlayEvent: SingleLiveEvent<Unit?> =
        SingleLiveEvent()

    public val playEvent: SingleLiveEvent<Unit?> =
        mutablePlayEvent


    public val mutableCloseEvent: SingleLiveEvent<String> =
        SingleLiveEvent()

    public val closeEvent: SingleLiveEvent<String> =
        mutableCloseEvent

    /**
     * IDLE while the reward is shown, DONE once the video bonus was taken.
     */
    public val state: MutableLiveData<DailyBonusRewardState> = MutableLiveData(DailyBonusRewardState.IDLE)

    /**
     * Where the video bonus is claimed: the background, with failures going to the error event.
     */
    public val dispatcher = exceptionHandler + Dispatchers.IO

    /**
     * The play button asks the screen to show the rewarded video.
     */
    public fun onPlayButtonClicked() {
        mutablePlayEvent.value = Unit
    }
}
