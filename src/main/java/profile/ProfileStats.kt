package profile

/**
 * A trader's deal statistics as the profile shows them (formatted texts).
 */
data class ProfileStats(
    val percentProfitableDeals: String,
    val maxTradeVolume: String,
    val largestProfit: String,
    val avgTradeVolume: String,
    val largestLoss: String,
)
