package com.soldetra.cryptotradingacademy.feature.cfd.models

import app.model2.UserRatingPage
import com.google.gson.annotations.SerializedName
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import com.soldetra.cryptotradingacademy.models.StakingPool
import com.soldetra.cryptotradingacademy.models.TraderTier
import java.math.BigDecimal

// The trading socket's staking and trader-tier frames (CfdCommandType 41 to 49). Requests carry
// the account's token; replies carry the request's requestId, pushes none.

/** STAKING_POOLS reply: the pools one can invest in. */
class CfdStakingPoolsResponse(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("commandType") override val commandType: Int,
    @SerializedName("payload") override val payload: CfdStakingPools,
) : CfdResponse

class CfdStakingPools(@SerializedName("pools") val pools: List<StakingPool>)

/** STAKING_INVEST, STAKING_COLLECT and STAKING_PROTECT reply: the deposit as it is afterwards. */
class CfdStakingDepositResponse(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("commandType") override val commandType: Int,
    @SerializedName("payload") override val payload: CfdStakingDepositPayload,
) : CfdResponse

class CfdStakingDepositPayload(@SerializedName("deposit") val deposit: StakingDeposit)

/** STAKING_DEPOSITS reply: one page of the account's deposits, with the summary of all of them. */
class CfdStakingPortfolioResponse(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("commandType") override val commandType: Int,
    @SerializedName("payload") override val payload: CfdStakingPortfolio,
) : CfdResponse

class CfdStakingPortfolio(
    @SerializedName("summary") val summary: StakingSummary?,
    @SerializedName("deposits") val deposits: List<StakingDeposit>,
    @SerializedName("page") val page: Int,
    @SerializedName("totalPages") val totalPages: Int,
)

/**
 * What the account did in staking: the money collected and the profit earned (USD), the number of
 * deposits made and of those not collected yet.
 */
class StakingSummary(
    @SerializedName("claimed") val claimed: BigDecimal,
    @SerializedName("earned") val earned: BigDecimal,
    @SerializedName("invested") val invested: Int,
    @SerializedName("remaining") val remaining: Int,
)

/** STAKING_RATING reply: one page of the stakers ranked by the profit they collected (balance). */
class CfdStakingRatingResponse(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("commandType") override val commandType: Int,
    @SerializedName("payload") override val payload: UserRatingPage,
) : CfdResponse

/** TRADER_TIERS reply: the tiers by balance, and the number of the account's tier. */
class CfdTraderTiersResponse(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("commandType") override val commandType: Int,
    @SerializedName("payload") override val payload: CfdTraderTiers,
) : CfdResponse

class CfdTraderTiers(
    @SerializedName("tiers") val tiers: List<TraderTier>,
    @SerializedName("currentTier") val currentTier: Int,
)

object CfdStakingResponses {

    /** The reply class of a staking or tier command id, null for the other commands. */
    @JvmStatic
    fun classOf(commandType: Int): Class<out CfdResponse>? = when (commandType) {
        CfdCommandType.STAKING_POOLS.commandId -> CfdStakingPoolsResponse::class.java
        CfdCommandType.STAKING_POOL_BALANCES.commandId -> CfdStakingPoolBalancesResponse::class.java
        CfdCommandType.STAKING_INVEST.commandId, CfdCommandType.STAKING_COLLECT.commandId,
        CfdCommandType.STAKING_PROTECT.commandId -> CfdStakingDepositResponse::class.java
        CfdCommandType.STAKING_DEPOSITS.commandId -> CfdStakingPortfolioResponse::class.java
        CfdCommandType.STAKING_RATING.commandId -> CfdStakingRatingResponse::class.java
        CfdCommandType.TRADER_TIERS.commandId -> CfdTraderTiersResponse::class.java
        CfdCommandType.TRADER_TIER_UPDATE.commandId -> CfdTraderTierUpdateResponse::class.java
        else -> null
    }
}
