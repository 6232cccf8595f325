package app.model2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * One day of the reward chain; value and adBonus may be null.
 */
class RewardDay {
    @SerializedName("day")
    val day = 0

    @SerializedName("value")
    val value: BigDecimal? = null

    @SerializedName("adBonus")
    val adBonus: BigDecimal? = null

    // Names the daily bonus screen reads the amounts by.
    val rewardValue: BigDecimal?
        get() = value

    val rewardBonusForAd: BigDecimal?
        get() = adBonus
}
