/*
 * Lists the screens that can show a rewarded ad, and each constant carries the name sent as the
 * placement analytics parameter. The constants also key the ad caches, and their ordinals select
 * ad unit IDs in RewardedAdManager.load.
 */
package ads.reward;

public enum RewardedPlacement {
    DASHBOARD_REWARDED("bonusAdWatchingHome"),
    TOURNAMENT_START_REWARD("tournamentEntrance"),
    TRADING_REWARDED("bonusAdWatchingTradingAsset"),
    TOURNAMENT_TRADING_REWARDED("bonusAdWatchingTournamentTradingAsset"),
    DAILY_REWARD_MULTIPLY_REWARDED("dailyRewardMultiply"),
    BONUS_AD_WATCHING_AUCTION("bonusAdWatchingAuction"),
    LUCKY_SPIN_FREE_SPIN("selvaFenFreeSpin"),
    BONUS_AD_WATCHING_TRADING_ORDER_NEW("bonusAdWatchingTradingOrderNew"),
    BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW("bonusAdWatchingTournamentTradingOrderNew"),
    PRO_CHART_REWARDED("proChart"),
    // Placements of the other screens, after the first ten so that their ordinals stay.
    BONUS_AD_WATCHING_LOW_BALANCE("bonusAdWatchingLowBalance"),
    BONUS_AD_WATCHING_LUCKY_SPIN("bonusAdWatchingSelvaFen"),
    BONUS_AD_WATCHING_SLOTS("bonusAdWatchingSlots"),
    CHALLENGE_BONUS_EXTRA_REWARD("challengeBonusExtraReward"),
    STAKING_COLLECT_MULTIPLY("stakingCollectMultiply"),
    STAKING_INVEST("stakingInvest"),
    STAKING_INVEST_WITH_PROTECTION("stakingInvestWithProtection"),
    STAKING_PROTECT_DEPOSIT("stakingProtectDeposit");
    
    /**
     * Sent as the placement value in rewarded-ad analytics events, for example proChart for
     * PRO_CHART_REWARDED.
     */
    public final String analyticsName;

    RewardedPlacement(String analyticsName) {
        this.analyticsName = analyticsName;
    }
}
