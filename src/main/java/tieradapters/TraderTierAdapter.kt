/*
 * Fills grid cells with trader tiers. Each bind loads the tier image through Picasso from a URL
 * built by AppUrlProvider, showing a placeholder while loading and on error. It writes the name
 * and a USD balance range, and marks the account's current tier with a label and background.
 */
package tieradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.coin.CurrencyFormatter
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import com.squareup.picasso.Picasso
import one.cryptoguru.cryptotradingacademy.R
import tierscreen.TierItem
import urls.AppUrlProvider

/**
 * A cell of the tiers grid: image, name and balance range; the account's tier is marked (kind
 * tells tier lists apart).
 */
class TraderTierAdapter(private val layoutRes: Int, val kind: Int) : ViewTypeDelegate(layoutRes) {

    private val urls = AppUrlProvider()

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {}

    /**
     * item must be a TierItem or the cast throws. The holder keeps no view references, so each
     * bind finds its views anew.
     */
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val row = item as TierItem
        val view = holder.itemView
        val context = view.context
        Picasso.get().load(urls.imageUrl(row.tier.imagePath))
            .placeholder(R.drawable.trader_tier_placeholder)
            .error(R.drawable.trader_tier_placeholder)
            .into(view.findViewById<ImageView>(R.id.tierImage))
        view.findViewById<TextView>(R.id.tierNameText).text = row.tier.name
        val from = CurrencyFormatter.formatUsdAmount(row.tier.balanceFrom)
        // A null balanceTo yields the open-range string with only the lower bound. Otherwise both
        // bounds are formatted into trader_tier_range.
        view.findViewById<TextView>(R.id.tierRangeText).text = row.tier.balanceTo
            ?.let { context.getString(R.string.trader_tier_range, from, CurrencyFormatter.formatUsdAmount(it)) }
            ?: context.getString(R.string.trader_tier_range_open, from)
        // Visibility and background are set in both cases because a recycled cell keeps whatever
        // the previous tier left on it.
        view.findViewById<TextView>(R.id.tierCurrentText).visibility = if (row.current) View.VISIBLE else View.GONE
        view.setBackgroundColor(ContextCompat.getColor(context, if (row.current) R.color.trader_tier_current else R.color.trader_tier_other))
    }
}
