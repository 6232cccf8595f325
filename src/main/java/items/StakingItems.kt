package items

import app.listadapter.ListItem
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import formatters.FormattedPool
import one.cryptoguru.cryptotradingacademy.R

// The rows of the staking lists; each getType is the layout its delegate inflates.

/** A pool of the pools tab (PoolDelegate). */
class PoolItem(val poolId: String, val pool: FormattedPool) : ListItem {
    override fun getId(): String = poolId
    override fun getType(): Int = R.layout.item_staking_pool
}

/**
 * A deposit of the portfolio (DepositDelegate). needToProtect: hacked, protecting it keeps it;
 * readyForCollect: due, it can be collected. compact leaves out the ROI and term line;
 * withActions shows the collect and protect buttons.
 */
class DepositItem(
    val deposit: StakingDeposit,
    val needToProtect: Boolean,
    val readyForCollect: Boolean,
    val compact: Boolean,
    val withActions: Boolean,
) : ListItem {
    override fun getId(): String = deposit.id
    override fun getType(): Int = R.layout.item_staking_deposit
}

/** The title above a group of deposits of one state (the portfolio's legend rows). */
class HeaderItem(val textRes: Int) : ListItem {
    override fun getId(): String = textRes.toString()
    override fun getType(): Int = R.layout.item_staking_legend
}

/** The portfolio's snapshot row: collected and earned sums, deposits made and still open. */
class PortfolioSummaryItem(
    val claimed: String,
    val earned: String,
    val invested: String,
    val remaining: String,
) : ListItem {
    override fun getId(): String = "SUMMARY_ID"
    override fun getType(): Int = R.layout.item_staking_snapshot
}
