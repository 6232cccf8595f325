package app.hilt

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.ListAdapterGroup
import app.sign.AuthTab
import app.trading.TradingHost
import app.ui.adapters.ShopProductsByTag
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import io.realm.kotlin.ext.query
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The main screen's profile page (page 4), filled from the stand-in and its Realm cache. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private val state = StandInServer.state

    private fun openProfileTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Selecting the profile item after setup switches to that page.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_profile
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity

    @Test
    fun showsTheUserAndOpensTheRatingSettingsAndSignUpBonus() {
        val me = SignedInUser.signIn("Profiled")
        // Adds three owned item ids; the shop list below groups their descriptions by tag.
        synchronized(state) { me.ownedItems += listOf("yacht", "desk_pro", "monitor_wide") }
        // The dashboard (page 0) runs the app's shared profile source before this page listens.
        val main = openProfileTab()
        waitUntil { main.text(R.id.usernameTextView) == "Profiled" && main.text(R.id.tourneyWinsTextView).isNotEmpty() }

        // The expected rank is the 1-based index of this account among all accounts sorted by
        // balance, highest first; ties keep their existing order.
        val place = synchronized(state) { state.accounts.values.sortedByDescending { it.balance }.indexOf(me) + 1 }
        assertEquals(place.toString(), main.text(R.id.ratingTextView))
        // The totals arrive after the name, so they are awaited separately.
        waitUntil { main.text(R.id.totalBalanceTextView) == "$10,000" }
        assertEquals("$10,000", main.text(R.id.freeValueTextView))
        assertEquals("0", main.text(R.id.dealsCountTextView))
        assertEquals("0", main.text(R.id.tourneyWinsTextView))
        waitUntil { main.findViewById<LineChart>(R.id.lineChartView).data != null }
        // The shop list fills asynchronously, after the chart.
        waitUntil { main.findViewById<RecyclerView>(R.id.shopProductsRecyclerView).adapter!!.itemCount > 0 }
        val items = (main.findViewById<RecyclerView>(R.id.shopProductsRecyclerView).adapter as ListAdapterGroup).items
        // The order of the groups and of the items within each group is checked exactly.
        assertEquals(listOf("Vehicles" to listOf("Yacht"), "Office" to listOf("Pro trading desk", "Wide monitor")),
            items.map { row -> (row as ShopProductsByTag).let { it.tag to it.products.map { item -> item.description } } })

        // Without an email the sign-up bonus is offered.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bonusItem).visibility)
        main.findViewById<View>(R.id.bonusItem).performClick()
        val signUp = main.nextStarted()
        assertEquals(SignActivity::class.java.name, signUp.component?.className)
        // The extra is compared as the AuthTab value itself.
        assertEquals(AuthTab.SIGN_UP, signUp.getSerializableExtra("EXTRA_STATE"))

        main.findViewById<View>(R.id.ratingTextView).performClick()
        val rating = main.nextStarted()
        assertEquals(RatingActivity::class.java.name, rating.component?.className)
        // The default of true makes the check fail if the extra is missing, so the page must pass
        // false explicitly.
        assertFalse(rating.getBooleanExtra("EXTRA_SHOW_TOURNAMENT_RATING", true))

        main.findViewById<View>(R.id.gearImageView).performClick()
        assertEquals(PreferencesActivity::class.java.name, main.nextStarted().component?.className)
    }

    @Test
    fun aUserWithAnEmailHasNoSignUpBonus() {
        val me = SignedInUser.signIn("Registered")
        synchronized(state) {
            me.email = "registered${state.accounts.size}@example.com"
            // An e-mail together with anonymous set to false makes the account a registered one.
            me.anonymous = false
        }
        val main = openProfileTab()
        waitUntil { main.text(R.id.usernameTextView) == "Registered" }
        assertEquals(View.GONE, main.findViewById<View>(R.id.bonusItem).visibility)
    }

    @Test
    fun theStoredGraphKeepsBothChartsWhereADealClosed() {
        val me = SignedInUser.signIn()
        // Opens one lot long, then waits until the account holds money in positions.
        TradingHost.openPosition("BTC/USD", 1)
        TradingHost.await("the position") { synchronized(state) { me.inPositions.signum() > 0 }.takeIf { it } }
        // The close's balance point and its deal's profit carry the same time.
        TradingHost.openPosition("BTC/USD", 1, buy = false)
        // The one-lot sell against the long brings inPositions back to zero, closing the deal.
        TradingHost.await("the closed deal") { synchronized(state) { me.inPositions.signum() == 0 }.takeIf { it } }

        val main = openProfileTab()
        // Waits for three balance points before reading the stored graph.
        TradingHost.await("the chart") { main.findViewById<LineChart>(R.id.lineChartView)?.data?.dataSets?.single()?.values?.takeIf { it.size == 3 } }
        // What the page shows first on its next visit, before the server answers.
        val stored = SignedInUser.component.realmStore.get().realm.query<PerformanceGraphEntity>().first().find()!!
        val balances = stored.balanceChartItems.map { BigDecimal(it.valueAsString) }
        val profits = stored.dealsChartItems.map { BigDecimal(it.valueAsString) }
        // Every balance point stays above 9 000, and the single deal's profit is under 100 either
        // way. These bounds leave room for price moves between open and close.
        assertTrue("$balances", balances.size == 3 && balances.all { it > BigDecimal(9_000) })
        assertTrue("$profits", profits.size == 1 && profits.single().abs() < BigDecimal(100))
    }
}
