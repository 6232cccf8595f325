package app.preferences

import android.content.Context
import android.content.Intent
import com.soldetra.cryptotradingacademy.models.OtherUserInfo
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity

/**
 * Intents of the screens the tournament tab opens, with the extras those screens read.
 */
object IntentFactory {

    /**
     * The rating screen; isTournament picks the tournament rating instead of the global one.
     */
    @JvmStatic
    fun ratingIntent(context: Context, isTournament: Boolean): Intent =
        Intent(context, RatingActivity::class.java)
            .putExtra("EXTRA_SHOW_TOURNAMENT_RATING", isTournament)

    /**
     * Another user's profile with their rating place (a number; other text gives no place).
     */
    @JvmStatic
    fun otherProfileIntent(context: Context, userInfo: OtherUserInfo, rating: String): Intent =
        Intent(context, OtherProfileActivity::class.java)
            .putExtra("EXTRA_OTHER_PROFILE", userInfo)
            .putExtra("EXTRA_RATING", rating.toIntOrNull())
}
