/*
 * Checks the daily reward grid for a chain at day 3. A status is built from JSON with Gson and
 * passed through buildDailyRewards, then each tile's background, lock icon, coin icon and number
 * are compared. The second case differs only in a next reward time set in the future.
 */
package app.bonus

import app.model2.DailyRewardStatus
import com.google.gson.Gson
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The daily reward grid's day states: claimed, next (only once the next reward time has passed), locked. */
class DailyRewardMapperTest {

    /**
     * Builds a status at day 3 of the chain, with no ad bonus and seven rewards where day n is
     * worth n×100 (day 4: 400) with an equal ad bonus. Only the next reward time varies between
     * tests.
     */
    private fun status(nextRewardDate: Long) = Gson().fromJson(
        """{"rewardChainDay":3,"adBonusApplied":false,"nextRewardDate":$nextRewardDate,
           "rewards":[${(1..7).joinToString(",") { """{"day":$it,"value":${it * 100},"adBonus":${it * 100}}""" }}]}""",
        DailyRewardStatus::class.java,
    )

    private fun backgrounds(status: DailyRewardStatus) =
        DailyRewardMapper().buildDailyRewards(status).map { (it as DailyBonusItem).backgroundRes }

    @Test
    fun claimedDaysAndTheNextOpenOneAreLitTheRestLocked() {
        // A time one second in the past makes day 4 the open next day, so four tiles are lit. Days
        // 1–3 show the open lock, while day 4 keeps the closed lock like the three locked days
        // after it.
        val items = DailyRewardMapper().buildDailyRewards(status(System.currentTimeMillis() - 1000)).map { it as DailyBonusItem }
        val lit = R.drawable.bg_yellow_round_12
        val grey = R.drawable.bg_daily_reward_grey_round_12
        assertEquals(listOf(lit, lit, lit, lit, grey, grey, grey), items.map { it.backgroundRes })
        assertEquals(listOf(R.drawable.ic_lock_open, R.drawable.ic_lock_open, R.drawable.ic_lock_open) + List(4) { R.drawable.ic_lock },
            items.map { it.lockIcon })
        assertEquals(R.drawable.ic_reward_coin_enabled_4, items[3].bonusIcon)
        assertEquals("4", items[3].number)
    }

    @Test
    fun nextDayStaysLockedUntilItsTime() {
        val grey = R.drawable.bg_daily_reward_grey_round_12
        // A time one minute ahead keeps index 3 (day 4) grey, like the days after it.
        assertEquals(grey, backgrounds(status(System.currentTimeMillis() + 60_000))[3])
    }
}
