package achievement

import ads.reward.RewardedPlacement
import app.challenge.ui.ChallengeItem
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.challenge.dialog.NewAchievementDialogFragment

/**
 * The new-achievement dialog's observer (kind 0): it shows the first challenge whose bonus can be
 * taken, and its button takes the bonus once the extra-reward ad has been watched.
 */
class AchievementHandler(val fragment: NewAchievementDialogFragment, val kind: Int) : (List<ChallengeItem>) -> Unit {

    override fun invoke(achievements: List<ChallengeItem>) {
        val achievement = achievements.firstOrNull() ?: return
        val binding = fragment.binding!!
        binding.achievementName.text = achievement.challengeName
        binding.achievementReward.text = fragment.getString(R.string.new_achievement_reward, achievement.bonusValue)
        binding.takeBonusButton.setOnClickListener {
            fragment.rewardedProvider.show(fragment.requireActivity(), RewardedPlacement.CHALLENGE_BONUS_EXTRA_REWARD, {
                fragment.viewModel.onGetBonusClick(achievement.challengeId, achievement.currentLevel)
            }, {})
        }
    }
}
