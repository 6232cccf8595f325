package com.soldetra.cryptotradingacademy.feature.bonus.daily

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.i0_2
import app.analytics.TrackerGroup
import com.soldetra.cryptotradingacademy.feature.bonus.daily.models.ReceivedDailyReward
import app.coin.CurrencyFormatter
import g7.BaseViewModel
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

    public val mutablePlayEvent: i0_2 =
        i0_2(1)

    public val playEvent: i0_2 =
        mutablePlayEvent


    public val mutableCloseEvent: i0_2 =
        i0_2(1)

    public val closeEvent: i0_2 =
        mutableCloseEvent
}
