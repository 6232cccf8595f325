/*
 * Handles callbacks for the daily bonus video screen, with type fixed at construction choosing
 * what the single argument means: reward text (0 and 4), an error (1), a play button visibility
 * flag (2), a request to show the multiply reward ad (3) or a View (any other value). Every branch
 * casts the argument without a check and returns Unit. Type 3 gives the ad a
 * DailyBonusVideoFunction of type 0 as its reward callback.
 */
package app.dailybonus

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import ads.reward.RewardedPlacement
import app.ui.dialog.DialogClickListener
import com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoActivity
import one.cryptoguru.cryptotradingacademy.R

class DailyBonusVideoCallback(
    val activity: DailyBonusVideoActivity,
    val type: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> updateRewardText(p1 as String)
            4 -> updateRewardText(p1 as String)
            1 -> activity.showError(p1 as Throwable)
            2 -> {
                val isEnabled = p1 as Boolean
                activity.binding.playButton.isVisible = isEnabled
            }
            3 -> {
                // When takeAd gives null, the elvis branch shows a loading error dialog instead of
                // an ad.
                val ad = activity.rewardedProvider.takeAd(RewardedPlacement.DAILY_REWARD_MULTIPLY_REWARDED)

                ad?.let {
                    it.onRewarded = DailyBonusVideoFunction(activity, 0)
                    it.show(activity)
                }

                    ?: AlertDialog.Builder(activity).apply {
                        setTitle(activity.getString(R.string.ad_error_loading_title))
                        setMessage(activity.getString(R.string.ad_error_loading_desc))
                        setPositiveButton("Ok", DialogClickListener(4))
                        create().show()
                    }
            }
            else -> {
                (p1 as View)
                // Clears the play event, whichever View was passed.
                activity.viewModel.mutablePlayEvent.value = null
            }
        }
        return Unit
    }

    /**
     * Branches on type again: 0 writes the text into the screen, and 4 shows a dialog whose OK
     * button finishes the activity.
     */
    fun updateRewardText(text: String) {
        when (type) {
            0 -> {
                activity.binding.bonusTextView.text = text
                activity.binding.bonusReceivedDescriptionTextView.text = activity.getString(R.string.dailyRewards_reward_subTitle, text)
            }
            else -> {
                AlertDialog.Builder(activity).apply {
                    setMessage(activity.getString(R.string.dailyRewards_reward_multiply_desc, text))
                    setPositiveButton("Ok") { _, _ -> activity.finish() }
                    create().show()
                }
            }
        }
    }
}
