/*
 * Gson target for one tournament player: ids, username, avatar, a BigDecimal balance and
 * dealCount. Every field is private with no accessor, so Kotlin code outside the class cannot read
 * them.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TournamentPlayer {
    @SerializedName("id")
    private val id: String? = null

    @SerializedName("tournamentId")
    private val tournamentId: String? = null

    @SerializedName("userId")
    private val userId: String? = null

    @SerializedName("username")
    private val username: String? = null

    @SerializedName("avatar")
    private val avatar: String? = null

    @SerializedName("balance")
    private val balance: BigDecimal? = null

    @SerializedName("dealCount")
    private val dealCount = 0
}
