/*
 * Binds the rows of the staking lists: pools with an invest button, deposits with collect and
 * protect buttons, group titles, and the portfolio snapshot. Each delegate inflates its row with
 * the shared inflate helper into a plain RowHolder. On bind it casts the item to the type it
 * expects and looks views up by id on the row. Clicks go back through the lambdas passed in,
 * carrying the bound item. A pool's PoolLevel picks both its label and its colour through two
 * matching mappings.
 */
package delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.coin.CurrencyFormatter
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import extensions.collect
import items.DepositItem
import items.HeaderItem
import items.PoolItem
import items.PortfolioSummaryItem
import java.text.DateFormat
import java.util.Date
import lb.PoolLevel
import one.cryptoguru.cryptotradingacademy.R

// The rows of the staking lists (ListAdapterGroup delegates): pools, deposits, and the portfolio's
// layout rows (group titles and the snapshot).

private fun inflate(parent: ViewGroup, layoutRes: Int): View =
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

/**
 * Holds no view references, so every bind searches itemView by id again.
 */
private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * Exhaustive over PoolLevel, like levelColor below, so a new level fails to compile until both
 * give it an entry.
 */
private fun levelText(level: PoolLevel): Int = when (level) {
    PoolLevel.LOW -> R.string.staking_pool_level_low
    PoolLevel.MEDIUM -> R.string.staking_pool_level_medium
    PoolLevel.HIGH -> R.string.staking_pool_level_high
}

/**
 * LOW uses the positive green, HIGH uses the negative red, and MEDIUM has its own staking colour.
 */
private fun levelColor(level: PoolLevel): Int = when (level) {
    PoolLevel.LOW -> R.color.positive_green
    PoolLevel.MEDIUM -> R.color.staking_level_medium
    PoolLevel.HIGH -> R.color.negative_red
}

/** A pool with its ROI, term, risk and fill; the button invests in it. */
class PoolDelegate(private val onInvest: (PoolItem) -> Unit) : ViewTypeDelegate(R.layout.item_staking_pool) {

    /**
     * Inflates the same layout it gives ViewTypeDelegate, so the view type and the inflated row
     * agree.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RowHolder(inflate(parent, R.layout.item_staking_pool))

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val row = item as PoolItem
        val pool = row.pool
        val view = holder.itemView
        val context = view.context
        view.findViewById<TextView>(R.id.poolTitleText).text = pool.title
        view.findViewById<TextView>(R.id.poolCoinText).text = pool.coinName
        view.findViewById<TextView>(R.id.poolLevelText).apply {
            setText(levelText(pool.level))
            setTextColor(ContextCompat.getColor(context, levelColor(pool.level)))
        }
        // The argument order, roi then term, must match the placeholders in staking_pool_roi.
        view.findViewById<TextView>(R.id.poolRoiText).text = context.getString(R.string.staking_pool_roi, pool.roi, pool.term)
        view.findViewById<TextView>(R.id.poolRiskText).text = context.getString(R.string.staking_pool_burn_chance, pool.burnChance)
        view.findViewById<TextView>(R.id.poolFillText).text = context.getString(R.string.staking_pool_fill, pool.invested, pool.poolSize)
        view.findViewById<ProgressBar>(R.id.poolFillBar).progress = pool.filledPercent
        // The listener is replaced on every bind and captures this row, so a recycled view reports
        // the item it currently shows.
        view.findViewById<Button>(R.id.investButton).setOnClickListener { onInvest(row) }
    }
}

/**
 * A deposit: pool, sum, what collecting pays and when, and the collect or protect button its
 * state asks for.
 */
class DepositDelegate(
    private val onCollect: (DepositItem) -> Unit,
    private val onProtect: (DepositItem) -> Unit,
) : ViewTypeDelegate(R.layout.item_staking_deposit) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RowHolder(inflate(parent, R.layout.item_staking_deposit))

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val row = item as DepositItem
        val deposit = row.deposit
        val view = holder.itemView
        val context = view.context
        view.findViewById<TextView>(R.id.depositPoolText).text = "${deposit.poolName} · ${deposit.coin}"
        view.findViewById<TextView>(R.id.depositAmountText).text =
            context.getString(R.string.staking_deposit_amount, CurrencyFormatter.formatUsdAmount(deposit.amount))
        view.findViewById<TextView>(R.id.depositCollectText).text =
            context.getString(R.string.staking_deposit_collect, CurrencyFormatter.formatUsdAmount(deposit.collect()))
        view.findViewById<TextView>(R.id.depositTermText).apply {
            // Compact rows hide the term line but still fill in its text.
            isVisible = !row.compact
            text = context.getString(R.string.staking_deposit_term, CurrencyFormatter.formatPercent(deposit.roi),
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(deposit.nextCollectTime)))
        }
        view.findViewById<Button>(R.id.collectButton).apply {
            // Protect wins: while needToProtect is set the collect button stays hidden, so at most
            // one of the two buttons shows. In StakingDepositInteractor.toItem both flags come
            // from a single status and cannot both be set.
            isVisible = row.withActions && row.readyForCollect && !row.needToProtect
            setOnClickListener { onCollect(row) }
        }
        view.findViewById<Button>(R.id.protectButton).apply {
            isVisible = row.withActions && row.needToProtect
            setOnClickListener { onProtect(row) }
        }
    }
}

/**
 * A row made of a layout alone: kind 1 the title of a group of deposits (HeaderItem), kind 0 the
 * portfolio's snapshot (PortfolioSummaryItem).
 */
class LayoutItemDelegate(private val layoutRes: Int, private val kind: Int) : ViewTypeDelegate(layoutRes) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RowHolder(inflate(parent, layoutRes))

    /**
     * Any kind other than 1 is treated as the snapshot, so the item must match the kind this
     * delegate was built with, or a cast throws.
     */
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        if (kind == 1) {
            view.findViewById<TextView>(R.id.legendText).setText((item as HeaderItem).textRes)
            return
        }
        val summary = item as PortfolioSummaryItem
        // The snapshot's values are set as they arrive, with no formatting here.
        view.findViewById<TextView>(R.id.snapshotClaimedText).text = summary.claimed
        view.findViewById<TextView>(R.id.snapshotEarnedText).text = summary.earned
        view.findViewById<TextView>(R.id.snapshotInvestedText).text = summary.invested
        view.findViewById<TextView>(R.id.snapshotRemainingText).text = summary.remaining
    }
}
