package com.soldetra.cryptotradingacademy.feature.cfd.models

/**
 * Commands of the trading socket. commandId is the number sent as "commandType" in both
 * directions; the same ids are listed in the stand-in server (stubs/standin).
 */
enum class CfdCommandType(val commandId: Int) {
    ERROR(1),
    ACCOUNT_BALANCE(2),
    ACCOUNT_BALANCE_UNSUBSCRIBE(3),
    DASHBOARD_BALANCE_SUBSCRIBE(4),
    DASHBOARD_BALANCE_UNSUBSCRIBE(5),
    TICKERS_SUBSCRIBE(6),
    TICKERS_UNSUBSCRIBE(7),
    TICKER_SUBSCRIBE(8),
    TICKER_UNSUBSCRIBE(9),
    TICKER_UPDATE(10),
    SYMBOL_STATE(11),
    ORDER_BOOK_SUBSCRIBE(12),
    ORDER_BOOK_UNSUBSCRIBE(13),
    ORDER_BOOK_UPDATE(14),
    UPDATE_WATCH_LIST(15),
    GET_WATCH_LIST(16),
    POSITION_SUBSCRIBE(17),
    POSITION_UNSUBSCRIBE(18),
    POSITION_UPDATE(19),
    AVAILABLE_ORDER_LIMIT(20),
    ORDER_PLACE(21),
    ORDER_MOVE(22),
    ORDER_CANCEL(23),
    ORDER_GET(24),
    ACTIVE_ORDERS(25),
    ORDERS_HISTORY(26),
    TRADES_HISTORY(27),
    ACCOUNT_TRANSACTION_LOG(28),
    PERFORMANCE_GRAPH(29),
    WITHDRAWAL_INFO(30),

    // Staking and trader tiers (replies in CfdStakingResponses.kt, CfdStakingPoolBalancesResponse
    // and CfdTraderTierUpdateResponse): the pools, the invested sums of pools, investing in a pool,
    // the account's deposits with their summary, collecting and protecting a deposit, the staking
    // rating, the trader tiers, and the server's push when the account reaches another tier.
    STAKING_POOLS(41),
    STAKING_POOL_BALANCES(42),
    STAKING_INVEST(43),
    STAKING_DEPOSITS(44),
    STAKING_COLLECT(45),
    STAKING_PROTECT(46),
    STAKING_RATING(47),
    TRADER_TIERS(48),
    TRADER_TIER_UPDATE(49)
}
