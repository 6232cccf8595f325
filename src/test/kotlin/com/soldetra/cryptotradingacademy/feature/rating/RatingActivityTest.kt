/*
 * Runs RatingActivity against the accounts in StandInServer.state. It covers the global list
 * ranked by main balance and the tournament list ranked by tournament balance among participants
 * only. It also covers paging in blocks of 40, pull-to-refresh starting over from the first block,
 * an empty tournament, and a tap on a user deleted after the list loaded. twoLeaders adds two
 * accounts that outrank everyone present, in opposite orders for the two lists, so the top of each
 * list is known. Views are read only after waitUntil sees the expected rows, and state changes
 * happen inside synchronized(state).
 */
package com.soldetra.cryptotradingacademy.feature.rating

import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listadapter.ListAdapterGroup
import app.tourney2.TourneyUserItem
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import com.soldetra.cryptotradingacademy.models.OtherUserInfo
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import standin.StandInState

/** The global and tournament ratings from the stand-in's accounts, paging, refresh, and a tap on a user. */
@RunWith(RobolectricTestRunner::class)
class RatingActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * Shared with StandInServer, so changes made here show up in the next rating request.
     */
    private val state = StandInServer.state
    /**
     * The account signed in before each test; it joins no tournament, which the tournament check
     * relies on.
     */
    private lateinit var me: StandInState.Account

    @Before
    fun setUp() {
        me = SignedInUser.signIn()
    }

    private fun open(isTournament: Boolean): RatingActivity =
        Robolectric.buildActivity(RatingActivity::class.java, RatingActivity.newIntent(RuntimeEnvironment.getApplication(), isTournament))
            .setup().get()

    private fun RatingActivity.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Keeps only user rows; other row types, such as the empty-list row, are dropped.
     */
    private fun RatingActivity.users() = (list().adapter as ListAdapterGroup).items.filterIsInstance<TourneyUserItem>()

    /** Two accounts above everyone: first richer on the main account, second in the running tournament. */
    private fun twoLeaders(): Pair<StandInState.Account, StandInState.Account> = synchronized(state) {
        // maxOf throws on an empty map, but setUp has already signed in one account.
        val top = state.accounts.values.maxOf { it.balance }
        val tournament = state.activeTournament()!!
        // With no participants yet, the tournament top falls back to zero.
        val topInTournament = state.tournamentRanking(tournament).maxOfOrNull { it.tournamentBalance } ?: BigDecimal.ZERO
        val first = state.createAccount("Leader ${state.accounts.size}")
        val second = state.createAccount("Runner ${state.accounts.size}")
        // credit adds the difference, so first ends at top + 2 and second at top + 1 whatever they
        // held; with a top of 10,000 they end at 10,002 and 10,001.
        state.credit(first, top + BigDecimal(2) - first.balance, "TEST")
        state.credit(second, top + BigDecimal(1) - second.balance, "TEST")
        tournament.participants += listOf(first.id, second.id)
        // In the tournament the order is reversed: second gets top + 2 and first top + 1, so
        // second leads there.
        first.tournamentBalance = topInTournament + BigDecimal(1)
        second.tournamentBalance = topInTournament + BigDecimal(2)
        first to second
    }

    @Test
    fun globalAndTournamentListsRankTheirOwnBalancesAndATapOpensTheProfile() {
        val (first, second) = twoLeaders()
        val rating = open(isTournament = false)
        waitUntil { rating.users().size >= 2 }
        val global = rating.users()
        assertEquals(listOf(first.username, second.username), global.take(2).map { it.username })
        // Ranks run 1, 2, 3 and on down the list, with no gaps or ties.
        assertEquals((1..global.size).map { it.toString() }, global.map { it.userRating })
        // The first row is flagged with the notify colour.
        assertEquals(R.color.notify, global[0].flagColorRes)

        // The switch shows the tournament rating: its own balances, only its participants.
        rating.findViewById<CompoundButton>(R.id.tournamentSwitch).performClick()
        // The switch reloads asynchronously; the wait ends once second, the tournament leader, is
        // at the top.
        waitUntil { rating.users().firstOrNull()?.userInfo == second.id }
        val tournament = rating.users()
        assertEquals(first.id, tournament[1].userInfo)
        // me is not a participant, so it must not appear in the tournament list.
        assertFalse(tournament.any { it.userInfo == me.id })

        // layOut gives the list its children, so a view holder exists at position 0 for the tap.
        SignedInUser.layOut(rating.list())
        rating.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { shadowOf(rating).peekNextStartedActivity() != null }
        val profile = shadowOf(rating).nextStartedActivity
        assertEquals(OtherProfileActivity::class.java.name, profile.component?.className)
        // The tapped row's place, 1, travels as EXTRA_RATING, with the fetched profile as
        // EXTRA_OTHER_PROFILE.
        assertEquals(1, profile.getIntExtra("EXTRA_RATING", 0))
        assertEquals(second.username, profile.getParcelableExtra<OtherUserInfo>("EXTRA_OTHER_PROFILE")!!.userProfile.userName)
    }

    @Test
    fun theNextPageIsLoadedAtTheEndAndPullToRefreshStartsOver() {
        // Topping up to more than 45 accounts guarantees rows beyond the first page of 40.
        synchronized(state) { while (state.accounts.size <= 45) state.createAccount() }
        val rating = open(isTournament = false)
        waitUntil { rating.users().size == 40 }

        // Scrolling to the last loaded row and laying out again is what triggers the next page.
        rating.list().scrollToPosition(39)
        SignedInUser.layOut(rating.list())
        waitUntil { rating.users().size > 40 }
        // Ranks continue across the page boundary instead of restarting at 1.
        assertEquals((1..rating.users().size).map { it.toString() }, rating.users().map { it.userRating })

        val swipe = rating.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipe.isRefreshing = true
        // The refresh listener is a private field, so it is read by reflection and invoked
        // directly; isRefreshing is set first, as a swipe would set it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Refresh starts over from the first page, back to 40 rows, and clears the refreshing
        // flag.
        waitUntil { rating.users().size == 40 && !swipe.isRefreshing }
    }

    @Test
    fun anEmptyTournamentShowsTheEmptyRowAndAFailedProfileLoadShowsItsError() {
        val tournament = state.activeTournament()!!
        // Participants are copied and cleared under the lock; the finally block puts them back, so
        // the rest of the test sees the tournament as before.
        val participants = synchronized(state) { tournament.participants.toList().also { tournament.participants.clear() } }
        try {
            val empty = open(isTournament = true)
            waitUntil { empty.list().adapter!!.itemCount == 1 }
            // An empty tournament gives a single RatingEmptyListItem row, not zero rows.
            assertTrue((empty.list().adapter as ListAdapterGroup).items.single() is RatingEmptyListItem)
        } finally {
            synchronized(state) { tournament.participants += participants }
        }

        // A user who is gone by the time of the tap: the server's error is shown, loading ends.
        val (leaving, _) = twoLeaders()
        val rating = open(isTournament = false)
        waitUntil { rating.users().isNotEmpty() }
        // The leader is deleted after the list has loaded, so the row still shows but the profile
        // fetch on tap fails.
        synchronized(state) { state.deleteAccount(leaving) }
        SignedInUser.layOut(rating.list())
        rating.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("No such user", message.text.toString())
        assertNull(shadowOf(rating).nextStartedActivity)
        // Loading must be false again after the failure, so the screen is not left in its loading
        // state.
        assertEquals(false, ViewModelProvider(rating)[RatingViewModel::class.java].mutableLoading.value)
    }
}
