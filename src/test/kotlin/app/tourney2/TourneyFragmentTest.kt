package app.tourney2

import ads.reward.RewardedPlacement
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.tourney2.TourneyPlayer.idleUntil
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * The main screen's tournament page against the stand-in server: the active tournament, the
 * join by rewarded ad, the last tournament's winners, the rating and a winner's profile.
 */
@RunWith(RobolectricTestRunner::class)
class TourneyFragmentTest {

    /**
     * Without this rule, the MainActivity built in one test would keep running into the next.
     */
    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * This is the server's shared state, which is also the lock that guards it.
     */
    private val state = StandInServer.state

    private fun openTab(): TourneyFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.value.navigationBar.selectedItemId = R.id.navigation_tourney
        // The fragment is added after the navigation change, so this waits for it first; the first
        // call below would throw NoSuchElementException before then.
        idleUntil("the tournament page") { main.supportFragmentManager.fragments.any { it is TourneyFragment && it.view != null } }
        val tab = main.supportFragmentManager.fragments.first { it is TourneyFragment } as TourneyFragment
        // binding is non-null only while the fragment has a view, which the wait above ensures.
        idleUntil("the welcome view") { tab.binding!!.tourneyWelcomeView.isShown }
        return tab
    }

    @Test
    fun joinByRewardedAdShowsTheTournamentItsWinnersTheRatingAndAWinnersProfile() {
        val account = SignedInUser.signIn()
        // The winner gets a known balance of 99000 in the last closed tournament, so the first
        // winners row can be predicted; its name carries the account id to keep it distinct.
        val winner = synchronized(state) {
            state.createAccount("Winner ${account.id}").also {
                it.tournamentBalance = BigDecimal("99000")
                state.lastClosedTournament()!!.participants += it.id
            }
        }
        val tab = openTab()
        val binding = tab.binding!!

        binding.watchAdToPlayButton.performClick()

        // Joining takes a server round trip, so this waits until the joined screen shows a free
        // balance.
        idleUntil("the joined tournament") { binding.realScreenView.isShown && binding.freeBalanceTextView.text.isNotEmpty() }
        val active = synchronized(state) { state.activeTournament()!! }
        assertTrue(account.id in active.participants)
        // The join stores the account's tournament token as the session id, as
        // TourneyPlayer.joined does.
        assertEquals(account.tournamentToken, SignedInUser.component.preferencesContainer.get().getPreferences().sessionId)
        assertTrue(binding.tourneyTimerTextView.text.startsWith("Ends on "))
        // The balances show with a thousands separator and no cents; with nothing invested yet,
        // the invested balance reads $0.
        assertEquals("$10,000", binding.startBalanceTextView.text.toString())
        assertEquals("$10,000", binding.freeBalanceTextView.text.toString())
        assertEquals("$0", binding.investedBalanceTextView.text.toString())
        assertEquals(active.participants.size.toString(), binding.membersCountTextView.text.toString())
        idleUntil("the winners") { binding.winnersRecyclerView.childCount > 0 }
        val first = binding.winnersRecyclerView.getChildAt(0)
        // Blank texts are dropped; the row reads rank 1, the username and 99000 formatted as
        // $99,000.
        assertEquals(listOf("1", winner.username, "$99,000"), texts(first).filter { it.isNotEmpty() })

        binding.topButton.performClick()
        // nextStartedActivity consumes the intent, so each later check sees only the screen
        // started after it.
        val rating = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, rating.component?.className)
        assertTrue(rating.getBooleanExtra("EXTRA_SHOW_TOURNAMENT_RATING", false))

        first.performClick()
        // The profile starts only after a load, so this waits with peek, which leaves the intent
        // in place for the read below.
        idleUntil("the winner's profile") { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        val profile = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(OtherProfileActivity::class.java.name, profile.component?.className)
        // The rank passed on is 1, matching the first winners row that was tapped.
        assertEquals(1, profile.getIntExtra("EXTRA_RATING", 0))

        binding.startTradeButton.performClick()
        assertEquals(PrineMexActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutAReadyAdTheJoinShowsTheLoadingErrorAndJoinsNothing() {
        val account = SignedInUser.signIn()
        val tab = openTab()
        // The ready ad went elsewhere and the next one has not loaded yet.
        tab.rewardedProvider.takeAd(RewardedPlacement.TOURNAMENT_START_REWARD)

        tab.binding!!.watchAdToPlayButton.performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(tab.getString(R.string.ad_error_loading_desc), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The condition already holds, so this runs the looper for one 40 ms pump, giving any
        // queued work time to run before the checks.
        idleUntil("the next ad") { true }
        // The account must not appear among the active tournament's participants.
        assertFalse(synchronized(state) { account.id in state.activeTournament()!!.participants })
        assertEquals(View.VISIBLE, tab.binding!!.tourneyWelcomeView.visibility)
    }
}
