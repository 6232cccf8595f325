package profile

/**
 * How a balance splits into free funds and funds held in positions, as shares of the whole
 * (0..1 each).
 */
data class FundsBreakdown(
    val availableFunds: Float,
    val positions: Float,
)
