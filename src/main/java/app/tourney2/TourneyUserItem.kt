package app.tourney2

import app.coin.CurrencyFormatter
import app.listadapter.ListItem
import com.soldetra.cryptotradingacademy.models.UserRating
import one.cryptoguru.cryptotradingacademy.R

/**
 * A row of a tournament user list (the winners on the tournament tab; MultiTypeListAdapter type 3):
 * avatar, name, balance and place. userInfo is the user's id, which a tap on the row loads;
 * flagColorRes tints the place flag (gold for the first three places).
 */
data class TourneyUserItem(
    val userInfo: String,
    val userRating: String,
    val avatarUrl: String?,
    val username: String,
    val balance: String,
    val flagColorRes: Int,
) : ListItem {

    /**
     * The row of a rating entry shown at place.
     */
    constructor(rating: UserRating, place: Int) : this(
        rating.profile.userId,
        place.toString(),
        // A user without a photo has an empty path, which Picasso refuses: the row shows its placeholder.
        rating.profile.photoUrl.ifEmpty { null },
        rating.profile.name,
        CurrencyFormatter.formatFiatAmount(rating.balance),
        if (place <= 3) R.color.tourney_user_top_place else R.color.tourney_user_place,
    )

    override fun getId(): String = userInfo

    override fun getType(): Int = R.layout.list_item_tourney_user
}
