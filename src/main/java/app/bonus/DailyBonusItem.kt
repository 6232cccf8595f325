package app.bonus

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One day cell of the daily bonus grid: the day number, the reward and lock icons and the cell
 * background for its state.
 */
data class DailyBonusItem(
    val number: String,
    val bonusIcon: Int,
    val lockIcon: Int,
    val backgroundRes: Int,
) : ListItem {

    /**
     * The cell as the daily reward mapper builds it: the formatted reward, its day, the lock and
     * background for the day's state and the coin icon.
     */
    constructor(amount: String, day: Int, lockIcon: Int, backgroundRes: Int, coinIcon: Int) :
        this(day.toString(), coinIcon, lockIcon, backgroundRes)

    override fun getId(): String = number

    override fun getType(): Int = itemType()

    companion object {
        fun itemType(): Int = R.layout.list_item_daily_bonus
    }
}
