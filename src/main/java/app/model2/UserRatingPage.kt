/*
 * Gson target for one page of UserRating entries plus totalPages; totalElements is parsed but kept
 * private.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.soldetra.cryptotradingacademy.models.UserRating

class UserRatingPage {

    @SerializedName("userRatingInfo")
    val userRatingInfo: List<UserRating>? = null

    @SerializedName("totalPages")
    val totalPages = 0

    @SerializedName("totalElements")
    private val totalElements = 0


}
