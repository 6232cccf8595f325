package dashboard

import android.view.View
import app.common.alert
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.home.FragmentNavigationHome
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity

/**
 * The taps on FragmentNavigationHome's cards and bars: 1 the games list, 2 the challenge card,
 * 3 the settings button, 4 the header, 5 the portfolio card, 6 the lesson card.
 */
class HomeClickListener(val fragment: FragmentNavigationHome, val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val context = fragment.requireContext()
        when (kind) {
            2 -> fragment.startActivity(ChallengesListActivity.newIntent(context))
            3 -> fragment.startActivity(PreferencesActivity.createIntent(context))
            4 -> fragment.startActivity(RatingActivity.newIntent(context, false))
            5 -> fragment.startActivity(BalanceActivity.newIntent(context))
            6 -> HomeHandler.openAcademy(fragment)
            // The games list itself: its games are its cards and actions.
            else -> context.alert(fragment.getString(R.string.feature_pending_desc))
        }
    }
}
