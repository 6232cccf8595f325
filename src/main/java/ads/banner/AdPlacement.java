/*
 * Lists the screens and slots where a banner can appear, and pairs each constant with a fixed
 * string key that the constructor stores once in a public final field.
 */
package ads.banner;

public enum AdPlacement {

    DASHBOARD_BOTTOM("dashboardBottom"),
    PROFILE_BOTTOM("userStats"),
    OTHER_PROFILE_BOTTOM("userOtherStats"),
    DAILY_REWARDS("dailyRewards"),
    LUCKY_SPIN("selvaFen"),
    LUCKY_SPIN_LEGENDA("selvaFenItemsList"),
    SHOP("shop"),
    RATINGS("ratings"),
    TRADING("tradingAsset"),
    TRADING_ORDERS("tradingOrders"),
    TRADING_HISTORY("tradingHistory"),
    TOURNAMENT("tournament"),
    TOURNAMENT_WELCOME("tournamentWelcome"),
    PREFERENCES("settings"),
    SETTINGS_LANGUAGE("settingsLanguage"),
    BALANCE_DETAILS("balanceDetails"),
    NOTIFICATIONS_LIST("notificationsList"),
    NOTIFICATION("notification"),
    AUCTION("auction"),
    TOURNAMENT_TRADING("tournamentTradingAsset"),
    TOURNAMENT_TRADING_HISTORY("tournamentTradingHistory"),
    TOURNAMENT_TRADING_ORDERS("tournamentTradingOrders"),
    TRADING_MAIN("tradingMain"),
    TOURNAMENT_TRADING_MAIN("tournamentTradingMain"),
    CHALLENGES("challenges"),
    ARTICLES_LIST_BOTTOM("articlesListBottom"),
    ARTICLE_DETAIL_BOTTOM("articleDetailBottom"),
    SLOTS("slots"),
    SLOTS_LEGENDA("slotsItemsList"),
    STAKING_POOLS("stakingPools"),
    STAKING_PORTFOLIO("stakingPortfolio"),
    STAKING_RATING("stakingRating");

    /**
     * The string carried by each constant. It can differ from the constant's name: PREFERENCES
     * carries "settings" and PROFILE_BOTTOM carries "userStats". Any code that matches by string
     * must use key, not name().
     */
    public final String key;


    AdPlacement(String key) {
        this.key = key;
    }

}
