/*
 * Checks the dashboard page of the main screen: its profile and money figures, where each tile
 * leads, the video bonus with and without a ready ad, and the first-visit tutorial. Each test
 * signs a user in through SignedInUser, then open builds MainActivity and waits until a
 * HomeFragment has a view; the text and click helpers act on that fragment's views. Results arrive
 * asynchronously, so checks poll with SignedInUser.waitUntil first. Started screens are read back
 * from the activity's shadow.
 */
package app.dashboard

import ads.reward.RewardedPlacement
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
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
import standin.StandInState

/** The dashboard page of the main screen, against the stand-in server and the ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private lateinit var account: StandInState.Account
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    private fun open() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SignedInUser.waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        // first throws if there is no HomeFragment; the wait above makes one present.
        home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    private fun text(id: Int) = home.requireView().findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = home.requireView().findViewById<View>(id).performClick()

    /**
     * Reads the message of the latest AlertDialog; the !! fails the test if it has no message
     * view.
     */
    private fun dialogMessage() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun showsTheUserTheRatingAndTheTradingAccountAsMoney() {
        account = SignedInUser.signIn()
        // Part of the money is held by open positions.
        synchronized(StandInServer.state) { account.inPositions = BigDecimal("2500") }
        open()
        // Name, invested amount, rating and a notification count of 1 are awaited together, since
        // they may arrive at different times.
        SignedInUser.waitUntil {
            text(R.id.nameTextView) == account.username && text(R.id.investedNumTextView) == "$2,500" &&
                text(R.id.ratingButtonTextView).isNotEmpty() && text(R.id.notificationsCountTextView) == "1"
        }
        // The total is shown with cents, invested and free without. Taking 2 500 invested from 10
        // 000 leaves $7,500 free.
        assertEquals("$10,000.00", text(R.id.balanceTextView))
        assertEquals("$7,500", text(R.id.freeNumTextView))
        // The rating must be a positive whole number with no leading zero.
        assertTrue(text(R.id.ratingButtonTextView).matches(Regex("Rating: [1-9][0-9]*")))
        // The registration bonus is offered while the account has no e-mail.
        assertEquals(View.VISIBLE, home.binding.bonusItem.root.visibility)
    }

    @Test
    fun eachTileOpensItsScreen() {
        account = SignedInUser.signIn()
        open()
        val screens = mapOf(
            R.id.bonusItem to SignActivity::class.java, R.id.balanceItem to BalanceActivity::class.java,
            R.id.dailyBonusView to DailyBonusActivity::class.java, R.id.challengesView to ChallengesListActivity::class.java,
            R.id.spinView to SelvaFenActivity::class.java, R.id.ratingTextView to RatingActivity::class.java,
            R.id.shopLayuot to ShopActivity::class.java, R.id.auctionLayout to AuctionActivity::class.java,
            R.id.notificationsButton to NotificationsActivity::class.java,
        )
        // nextStartedActivity removes the intent it returns, so each tile's check sees only the
        // screen that tile started.
        for ((tile, screen) in screens) {
            click(tile)
            val next = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, next.component?.className)
            // The bonus tile opens the sign screen on its sign-up state.
            if (screen == SignActivity::class.java) assertEquals("SIGN_UP", next.getSerializableExtra("EXTRA_STATE").toString())
        }
        // Premium and the demo account are not there yet: an alert says so.
        for (tile in listOf(R.id.premiumLayout, R.id.demoLayout)) {
            click(tile)
            assertEquals(home.getString(R.string.feature_pending_desc), dialogMessage())
            // Null shows that neither tile started a screen.
            assertEquals(null, shadowOf(main).nextStartedActivity)
        }
    }

    @Test
    fun videoBonusCreditsItsRewardRefreshesAndStartsTheCooldown() {
        account = SignedInUser.signIn()
        open()
        // Waiting for the starting balance first ties the later $10,300 to the reward.
        SignedInUser.waitUntil { text(R.id.balanceTextView) == "$10,000.00" }
        click(R.id.videoBonusView)
        // The dialog and the refreshed balance arrive separately, so both are awaited together.
        SignedInUser.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && text(R.id.balanceTextView) == "$10,300.00" }
        assertEquals("You received $300 for watching the video.", dialogMessage())
        assertEquals(0, BigDecimal("10300").compareTo(account.balance))
        // A five-minute cooldown shows as 05:00, and the tile is disabled.
        assertEquals("05:00", text(R.id.coolDownTimerTextView))
        assertFalse(home.binding.gridItemFirstRow.videoBonusView.isEnabled)
    }

    @Test
    fun videoBonusWithNoAdReadySaysSo() {
        account = SignedInUser.signIn()
        open()
        // The ready ad is taken elsewhere; the next one is still loading when the tile is tapped.
        home.rewardedProvider.takeAd(RewardedPlacement.DASHBOARD_REWARDED)
        click(R.id.videoBonusView)
        // With no ad ready, the loading-error alert shows and the balance stays at START_BALANCE.
        assertEquals(home.getString(R.string.ad_error_loading_desc), dialogMessage())
        assertEquals(0, StandInState.START_BALANCE.compareTo(account.balance))
    }

    @Test
    fun theFirstVisitRunsTheSpotlightTutorialOnce() {
        account = SignedInUser.signIn()
        open()
        // The first dashboard hides its banner and waits for its first drawn frame, which the
        // system draws after layout (the Robolectric host draws none).
        assertEquals(View.GONE, home.binding.bannerContainerView.visibility)
        // Calls ViewTreeObserver.dispatchOnDraw by reflection to deliver the draw event the
        // tutorial waits for.
        ViewTreeObserver::class.java.getMethod("dispatchOnDraw").invoke(home.binding.root.viewTreeObserver)
        // spotlight becomes non-null once the tutorial has started.
        SignedInUser.waitUntil { home.spotlight != null }
        val decor = main.window.decorView
        val titles = mutableListOf<String>()
        // Seven tips: each pass reads the title beside the continue button, found through the
        // button's parent, then advances.
        repeat(7) {
            val continueButton = decor.findViewById<View>(R.id.continueButton)
            titles += (continueButton.parent as View).findViewById<TextView>(R.id.titleTextView).text.toString()
            continueButton.performClick()
        }
        // Only the first five titles and the last one are checked.
        assertEquals(listOf("Your profile", "Your balance", "Daily rewards", "Shop", "Auction"), titles.take(5))
        assertEquals(home.getString(R.string.tabBar_tips_trading_title), titles.last())
        // After the seventh tip no continue button remains, and the banner is visible again.
        assertEquals(null, decor.findViewById<View>(R.id.continueButton))
        assertEquals(View.VISIBLE, home.binding.bannerContainerView.visibility)

        // The next visit shows the dashboard with its banner and no tutorial.
        open()
        // A second MainActivity in the same test shows the banner at once, so the finished
        // tutorial is remembered.
        assertEquals(View.VISIBLE, home.binding.bannerContainerView.visibility)
    }
}
