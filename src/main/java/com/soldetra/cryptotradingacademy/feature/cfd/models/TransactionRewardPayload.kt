/*
 * Holds a reward transaction's amount and type; a missing "rewardType" key leaves ITEM_REWARD, and
 * a missing amount leaves zero.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class TransactionRewardPayload(
    @c_2("amount") val amount: BigDecimal = BigDecimal.ZERO,
    @c_2("rewardType") val rewardType: RewardType = RewardType.ITEM_REWARD,
) : CfdAccountTransaction
