/*
 * Lists the kinds of reward a player can receive for actions; the constants carry no data or
 * behavior, so each is identified only by its name and declaration order.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

/**
 * Типы наград за действия игрока.
 */
enum class RewardType {
    CREATE_ACCOUNT_REWARD,
    REGISTRATION_REWARD,
    APPLE_REGISTRATION_REWARD,
    GOOGLE_REGISTRATION_REWARD,
    DAILY_REWARD,
    DAILY_REWARD_AD,
    ITEM_REWARD,
    LUCKY_SPIN_TRY,
    LUCKY_SPIN_FREE_TRY,
    AUCTION_BID,
    AUCTION_BID_RETURN,
    SHOPPING,
    TOURNAMENT_START_REWARD,
    TOURNAMENT_REWARD,
    AD_WATCHING_REWARD,
    AD_WATCHING,
    CHALLENGE_REWARD,
    PROMO_CODE_REWARD,
    ACHIEVEMENT_REWARD,
    INITIAL_TUTORIAL_REWARD
}
