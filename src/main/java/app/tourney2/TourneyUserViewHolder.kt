package app.tourney2

import androidx.recyclerview.widget.RecyclerView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemTourneyUserBinding

/**
 * Holder of a tournament user row (MultiTypeListAdapter type 3). The adapter stores the bound
 * user's id in subtitle and the place in badgeCount; a tap hands both to the listener
 * (user id, place).
 */
class TourneyUserViewHolder(
    val binding: ListItemTourneyUserBinding,
    val onClickListener: (String, String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    var subtitle: String? = null

    var badgeCount: String? = null

    init {
        binding.root.setOnClickListener {
            // A holder that is no longer bound drops the tap.
            if (bindingAdapterPosition > -1) {
                val userId = subtitle
                val place = badgeCount
                if (userId != null && place != null) {
                    onClickListener(userId, place)
                }
            }
        }
    }
}
