package app.selvafen

import app.prize.model.PrizeItem

/**
 * The prize's worth as text (prizeCost).
 */
val PrizeItem.cost: String get() = prizeCost
