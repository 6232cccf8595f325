/*
 * Shows reward symbols in a slots reel list. SlotReelItem wraps one reward and reports its id and
 * the list_item_slot layout as its type. ReelItemDecoration inflates each holder with vertical
 * padding, then binds the reward's name and its image through Picasso.
 */
package cells

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import com.soldetra.cryptotradingacademy.models.SlotRewardCategory
import com.squareup.picasso.Picasso
import one.cryptoguru.cryptotradingacademy.R

/**
 * One symbol of a slots reel: a reward's image and name.
 */
class SlotReelItem(val reward: SlotRewardCategory) : ListItem {

    override fun getId(): String = reward.id

    override fun getType(): Int = R.layout.list_item_slot
}

/**
 * The slots reels' delegate: shows a [SlotReelItem] on the layout layoutId, with spacingDp of space
 * above and below each symbol.
 */
class ReelItemDecoration(layoutId: Int, private val spacingDp: Int) : ViewTypeDelegate(layoutId) {

    /**
     * Inflates with attachToRoot false, because RecyclerView adds item views itself.
     */
    class ReelViewHolder(parent: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {
        val imageView: ImageView = itemView.findViewById(R.id.reelImageView)
        val nameTextView: TextView = itemView.findViewById(R.id.reelNameTextView)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = ReelViewHolder(parent, viewType)
        // Converts dp to pixels, truncating. For example, 8 dp at density 2.75 gives 22.0, so 22
        // px above and below; at density 1.5 it gives 12 px.
        val spacing = (spacingDp * parent.resources.displayMetrics.density).toInt()
        holder.itemView.setPadding(0, spacing, 0, spacing)
        return holder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts assume the item is a SlotReelItem and the holder came from createViewHolder.
        val reward = (item as SlotReelItem).reward
        val reelHolder = holder as ReelViewHolder
        reelHolder.nameTextView.text = reward.name
        // The placeholder shows while loading and stays on failure; into() replaces any earlier
        // request for the recycled ImageView.
        Picasso.get().load(reward.imageUrl)
            .placeholder(R.drawable.ic_shop_item_placeholder_vector)
            .error(R.drawable.ic_shop_item_placeholder_vector)
            .into(reelHolder.imageView)
    }
}
