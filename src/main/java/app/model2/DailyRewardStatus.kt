/*
 * Gson target for the daily reward state; isAdBonusApplied only re-exposes adBonusApplied, and
 * rewards holds one RewardDay per JSON array entry.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class DailyRewardStatus {

    @SerializedName("rewardChainDay")
    val rewardChainDay = 0

    @SerializedName("adBonusApplied")
    val adBonusApplied = false

    @SerializedName("nextRewardDate")
    val nextRewardDate: Long = 0

    @SerializedName("rewards")
    val rewards: List<RewardDay>? = null

    val isAdBonusApplied: Boolean
        get() = adBonusApplied
}
