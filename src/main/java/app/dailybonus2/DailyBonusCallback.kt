/*
 * Acts as a function object that dispatches on an integer type. Type 0 hands a list to the
 * activity's adapter together with its item decoration, and type 1 shows an error. Type 2 opens
 * the video activity with the received reward attached. Any other type claims the daily reward
 * inside the view model's coroutine scope, then posts refreshed bonus state followed by a reward
 * event.
 */
package app.dailybonus2

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoActivity
import com.soldetra.cryptotradingacademy.feature.bonus.daily.models.ReceivedDailyReward
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import kotlinx.coroutines.launch
import java.math.BigDecimal

// One callback class serves several activity events; type picks which one.
class DailyBonusCallback(
    private val activity: DailyBonusActivity,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Unchecked casts like this one throw if p1 is null or of another type, so each
                // type value must be paired with the matching argument.
                val data = p1 as List<*>
                activity.adapter.submit(data, activity.itemDecoration)
            }
            1 -> {
                val throwable = p1 as Throwable
                activity.showError(throwable)
            }
            2 -> {
                val received = p1 as ReceivedDailyReward
                val intent = Intent(activity, DailyBonusVideoActivity::class.java)
                intent.putExtra("EXTRA_RECEIVED_REWARD", received)
                activity.startActivity(intent)
            }
            else -> {
                val bonusVM = activity.viewModel
                // The job runs on the view model's dispatcher and, being in viewModelScope, is
                // cancelled when that view model is cleared.
                bonusVM.viewModelScope.launch(context = bonusVM.dispatcher) {
                    val reward = bonusVM.remoteRepository.claimDailyReward()
                    bonusVM.analyticsInteractor.trackEvent("dailyRewardsDidReceiveReward",
                        mapOf("day" to reward.rewardChainDay,),)
                    val updatedUiState = bonusVM.rewardMapper.buildDailyRewards(reward,)
                    // postValue is used because this coroutine may not run on the main thread.
                    bonusVM.mutableBonusState.postValue(updatedUiState)
                    // Picks the first entry whose day equals the chain day, e.g. chain day 3
                    // selects the day-3 entry. A null list or no match leaves rewardDay null, so
                    // value, adBonus and rewardCount fall back to zero.
                    val rewardDay = reward.rewards?.find {
                        it.day == reward.rewardChainDay
                    }
                    // Posted after the state update, so observers see the refreshed list before
                    // the reward event.
                    bonusVM.mutableRewardEvent.postValue(
                        ReceivedDailyReward(
                            value = rewardDay?.rewardValue ?: BigDecimal.ZERO,
                            adBonus = rewardDay?.rewardBonusForAd ?: BigDecimal.ZERO,
                            isMandatoryToWatchAds = !reward.isAdBonusApplied,
                            rewardCount = rewardDay?.day ?: 0,
                        ),
                    )
                }
            }
        }
    }
}
