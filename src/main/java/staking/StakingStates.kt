package staking

import com.soldetra.cryptotradingacademy.feature.cfd.models.StakingSummary
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import com.soldetra.cryptotradingacademy.models.StakingPool
import com.soldetra.cryptotradingacademy.models.UserRating

/**
 * The tabs of the staking screen (StakingActivity); the screen is opened on a tab by
 * EXTRA_ACTIVE_PAGE under the name StakingPage.
 */
enum class StakingTab {
    POOLS,
    PORTFOLIO,
    RATING,
}

/** The pools by id, and when they were loaded. */
class PoolsState(val pools: Map<String, StakingPool>, val loadedAt: Long)

/**
 * The portfolio as loaded so far: the summary, the deposits of the loaded pages by id in the
 * server's order, the last page loaded (from 0) and the number of pages.
 */
class PortfolioState(
    val summary: StakingSummary?,
    val deposits: LinkedHashMap<String, StakingDeposit>,
    val page: Int,
    val totalPages: Int,
)

/** The staking rating as loaded so far: the entries, the last page loaded and the page count. */
class RatingState(val ratings: List<UserRating>, val page: Int, val totalPages: Int)
