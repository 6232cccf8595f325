package app.challenge.ui

import com.soldetra.cryptotradingacademy.models.ChallengeAchievement
import com.soldetra.cryptotradingacademy.models.ChallengeReward
import java.math.BigDecimal

private typealias ChallengeRow = ChallengeItem

/**
 * The challenge row under the argument names the challenges view model passes: the reward text,
 * the reached and the last level, the name and description keys, whether the bonus can be taken,
 * the level rewards and the progress towards the next level.
 */
fun ChallengeItem(
    id: String,
    imageUrl: String,
    rewardValue: String,
    challengeLevel: Int,
    challengeMaxLevel: Int,
    bankKey: String,
    shieldKey: String,
    isReward: Boolean,
    challengeRewards: List<ChallengeReward>,
    money: Int,
): ChallengeItem = ChallengeRow(
    id, imageUrl, rewardValue, challengeLevel, challengeMaxLevel, bankKey, shieldKey, isReward, challengeRewards, money,
)

/**
 * The achievement's icon (imageUrl of the API model).
 */
val ChallengeAchievement.iconUrl: String get() = imageUrl

/**
 * The number of levels of the achievement.
 */
val ChallengeAchievement.maxLevel: Int get() = levels

/**
 * The reward of this level.
 */
val ChallengeReward.reward: BigDecimal get() = rewardValue
