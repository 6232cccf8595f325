/*
 * Builds accounts in StandInServer.state with a known join date, balance, trades and items. It
 * then fetches each account's public profile through the app's remote repository and opens
 * OtherProfileActivity with that info and a rating place. Each test waits for the toolbar to show
 * the account's name before reading views, because the screen fills asynchronously. The first test
 * checks every statistic label, the balance bar split, the items grouped by tag and the dialog an
 * item tap opens. The others cover an account with nothing and a whole-dollar split. State edits
 * happen inside synchronized(state), the same object StandInServer answers from.
 */
package com.soldetra.cryptotradingacademy.feature.profile.other

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.ListAdapterGroup
import app.ui.adapters.ShopProductsByTag
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import profile.BalanceRatioView
import standin.StandInServer
import standin.StandInState

/** Another user's public profile as the rating opens it (GET /v2/users/profile/public/{id}). */
@RunWith(RobolectricTestRunner::class)
class OtherProfileActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * Shared with StandInServer, so accounts added here are visible to requests made through the
     * app.
     */
    private val state = StandInServer.state

    @Before
    fun setUp() {
        SignedInUser.signIn()
    }

    /** A user of the stand-in who joined daysAgo days (and an hour) ago. */
    private fun member(name: String, daysAgo: Int): StandInState.Account = synchronized(state) {
        // The id counts existing accounts, so with five accounts present the new one becomes
        // member-5; ids stay unique while accounts are only added.
        val id = "member-${state.accounts.size}"
        // The join time is now minus daysAgo days minus one more hour (3,600,000 ms), so for
        // daysAgo = 3 it lies three days and an hour back; the account is registered under its id
        // before being returned.
        StandInState.Account(id, state.now() - daysAgo * StandInState.DAY - 3_600_000, name, "").also { state.accounts[id] = it }
    }

    private fun open(account: StandInState.Account, place: String): OtherProfileActivity {
        // runBlocking waits for the repository call, so the intent is built from profile info the
        // server has already returned.
        val info = runBlocking { SignedInUser.component.remoteRepository.get().getOtherUserInfo(account.id) }
        val intent = OtherProfileActivity.createIntent(RuntimeEnvironment.getApplication(), info, place)
        // setup drives the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(OtherProfileActivity::class.java, intent).setup().get()
    }

    private fun OtherProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsBalancesStatisticsMemberDaysAndItemsGroupedByTag() {
        val carol = member("Carol", daysAgo = 3)
        synchronized(state) {
            state.credit(carol, BigDecimal("20000"), "TEST")
            // Funds in positions come off the balance for free funds: 20,000 − 5,000 gives the
            // expected $15,000, and 15,000 / 20,000 gives the 0.75 bar split.
            carol.inPositions = BigDecimal("5000.00")
            // Four closed trades: 200 + 100 + 60 − 40 = 360 total profit, three of four profitable
            // = 75%, volumes 2,000, 1,000, 1,000 and 4,000 give the $4,000 maximum and the $2,000
            // average, 200 the largest profit and −40 the largest loss.
            listOf("200" to "2000", "100" to "1000", "60" to "1000", "-40" to "4000").forEach { (pnl, volume) ->
                carol.closedTrades += StandInState.ClosedTrade(BigDecimal(pnl), BigDecimal(volume), false)
            }
            // The expected grouping puts the watch under Rare and the cap and glasses under
            // Common, in that order.
            carol.ownedItems += listOf("watch_gold", "hat_cap", "glasses_dark")
        }
        // The second argument is the rating place, which ratingValue shows as "7".
        val profile = open(carol, "7")
        waitUntil { profile.findViewById<Toolbar>(R.id.toolbar).title == "Carol" }

        mapOf(
            R.id.ratingValue to "7", R.id.totalBalanceValue to "$20,000", R.id.freeFundsValue to "$15,000",
            R.id.inPositionsValue to "$5,000", R.id.totalProfitValue to "$360", R.id.profitableValue to "75%",
            R.id.maxTradeValue to "$4,000", R.id.largestProfitValue to "$200", R.id.avgTradeValue to "$2,000",
            R.id.largestLossValue to "-$40", R.id.tournamentsValue to "0",
            // Three whole days and the day of joining.
            R.id.memberDate to "4",
        ).forEach { (id, text) -> assertEquals(text, profile.text(id)) }
        // The bar gives free funds three quarters, positions the rest.
        assertEquals(0.75f, profile.findViewById<BalanceRatioView>(R.id.balanceRatio).balance!!.availableFunds, 0.001f)

        val list = profile.findViewById<RecyclerView>(R.id.recyclerView)
        // Each top-level row is one tag with its products; the cast fails if the adapter holds any
        // other row type.
        val groups = (list.adapter as ListAdapterGroup).items.map { it as ShopProductsByTag }
        assertEquals(listOf("Rare" to listOf("Gold watch"), "Common" to listOf("Trader cap", "Dark glasses")),
            groups.map { group -> group.tag to group.products.map { it.description } })

        // A tap on an item opens its dialog.
        SignedInUser.layOut(list)
        val items = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.productsRecyclerView)
        // The first group holds its own nested RecyclerView, which needs its own layout pass
        // before a holder exists at position 0.
        SignedInUser.layOut(items)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog title is read from AppCompat's alertTitle view.
        assertEquals("Gold watch", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }

    @Test
    fun aUserWithNothingShowsAnAllPositionsBarAndNoItems() {
        val dan = member("Dan", daysAgo = 0)
        val profile = open(dan, "12")
        waitUntil { profile.findViewById<Toolbar>(R.id.toolbar).title == "Dan" }

        assertEquals("$0", profile.text(R.id.totalBalanceValue))
        // Joining an hour ago is expected to count as day 1.
        assertEquals("1", profile.text(R.id.memberDate))
        // A zero balance gives no division: the bar is all positions.
        assertEquals(0f, profile.findViewById<BalanceRatioView>(R.id.balanceRatio).balance!!.availableFunds, 0f)
        // No owned items means the adapter has no groups at all.
        assertEquals(0, profile.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun wholeDollarAmountsSplitTheBarToo() {
        val erin = member("Erin", daysAgo = 1)
        synchronized(state) {
            state.credit(erin, BigDecimal("20000"), "TEST")
            // 5000 without cents, unlike 5000.00 in the first test, checks that the split does not
            // depend on the BigDecimal scale.
            erin.inPositions = BigDecimal("5000")
        }
        val profile = open(erin, "3")
        waitUntil { profile.findViewById<Toolbar>(R.id.toolbar).title == "Erin" }
        // Amounts without cents: still a quarter in positions, three quarters free.
        assertEquals(0.75f, profile.findViewById<BalanceRatioView>(R.id.balanceRatio).balance!!.availableFunds, 0.001f)
    }
}
