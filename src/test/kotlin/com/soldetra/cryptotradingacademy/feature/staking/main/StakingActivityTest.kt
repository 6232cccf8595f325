/*
 * Starts StakingActivity under Robolectric and walks it as a user would. page finds a tab's
 * fragment by tag, list waits for its RecyclerView to fill, button finds a visible row button, and
 * dialog finds the child dialog the page opened. Each helper polls with waitFor. Effects are
 * checked in account.balance and in the deposits StandInServer keeps, read under the state's lock.
 */
package com.soldetra.cryptotradingacademy.feature.staking.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Screens
import com.soldetra.cryptotradingacademy.SignedInUser.waitFor
import com.soldetra.cryptotradingacademy.SignedInUser.signIn
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText
import com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectActivity
import java.math.BigDecimal
import java.time.Duration
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.StandInState

/**
 * From the host: the staking screen's pools, an invest, the deposit in the portfolio, its
 * collect with the profit doubled by a rewarded ad, the staking rating; and a hacked deposit
 * protected by a rewarded ad.
 */
@RunWith(RobolectricTestRunner::class)
class StakingActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * A getter, so each use reads the server's current staking object.
     */
    private val staking get() = StandInServer.trading.staking

    private fun start(): StakingActivity = Robolectric.buildActivity(StakingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StakingActivity::class.java)).setup().get()

    private fun page(activity: StakingActivity, tag: String): Fragment =
        waitFor { activity.supportFragmentManager.findFragmentByTag(tag) }

    /**
     * Gives null until the page's view exists and its adapter holds at least count items; a
     * missing adapter counts as zero.
     */
    private fun list(page: Fragment, id: Int, count: Int): RecyclerView =
        waitFor { page.view?.findViewById<RecyclerView>(id)?.takeIf { (it.adapter?.itemCount ?: 0) >= count } }

    /**
     * Only rows laid out on screen have view holders, so a button in a row off screen is not
     * found; the first visible one wins.
     */
    private fun button(list: RecyclerView, id: Int): Button = waitFor {
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<Button>(id) }
            .firstOrNull { it.visibility == View.VISIBLE }
    }

    /**
     * The page opens its dialogs in its child fragment manager; a dialog counts only once its view
     * exists.
     */
    private fun dialog(page: Fragment): DialogFragment =
        waitFor { page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.takeIf { it.view != null } }

    /**
     * Texts are joined by newlines so a test can match two adjacent texts in one string.
     */
    private fun texts(activity: StakingActivity) = Screens.visibleTexts(activity.window.decorView).joinToString("\n")

    private fun deposits(account: StandInState.Account) = synchronized(StandInServer.state) { staking.depositsOf(account) }

    @Test
    fun investCollectTwiceTheProfitAndSeeTheRating() {
        val account = signIn()
        val activity = start()
        val pools = page(activity, "POOLS_TAG")
        // The first pool with an invest button gets 1000 below; the portfolio later shows it as
        // Bitcoin Vault.
        button(list(pools, R.id.recyclerView, 3), R.id.investButton).performClick()
        val invest = dialog(pools)
        Thread.sleep(300) // the free balance arrives over the socket
        val amount = invest.requireView().findViewById<CurrencyEditText>(R.id.editTextInvestAmount)
        amount.requestFocus()
        amount.setText("1000")
        invest.requireView().findViewById<Button>(R.id.buttonWithoutProtection).performClick()
        val deposit = waitFor { deposits(account).firstOrNull() }
        // 10000 less the 1000 invested.
        assertEquals(BigDecimal("9000"), account.balance)

        activity.findViewById<View>(R.id.portfolioChip).performClick()
        val portfolio = page(activity, "PORTFOLIO_TAG")
        list(portfolio, R.id.recyclerView, 3)
        assertTrue(texts(activity).contains("Bitcoin Vault · BTC"))
        // Due now: the page asks again when the deposit's time comes.
        synchronized(StandInServer.state) { deposit.nextCollectTime = System.currentTimeMillis() }
        // Advances the main looper's clock by a minute, running the delayed tasks due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        button(portfolio.requireView().findViewById(R.id.recyclerView), R.id.collectButton).performClick()
        dialog(portfolio).requireView().findViewById<Button>(R.id.buttonWatch).performClick()
        // Waits until the collect has removed the deposit; BigDecimal equality below also checks
        // the scale, so 10100.00 is 9000 + 1000 + 2 × 50, given to two places.
        waitFor { deposits(account).isEmpty().takeIf { it } }
        // 1000 back with twice the 5% profit.
        assertEquals(BigDecimal("10100.00"), account.balance)

        activity.findViewById<View>(R.id.ratingChip).performClick()
        // The rating page counts as loaded once its list has an item.
        list(page(activity, "RATING_TAG"), R.id.bannerListAd, 1)
        // The stakers by profit: this account's 100 heads them.
        assertTrue(texts(activity).contains("${account.username}\nMaterialTextView: $100"))
    }

    @Test
    fun hackedDepositIsProtectedByAnAd() {
        val account = signIn()
        val deposit = synchronized(StandInServer.state) {
            // A 500 DOGE deposit that is due and hacked; single throws unless there is exactly
            // one.
            staking.answer(43, account, com.google.gson.JsonParser.parseString("""{"poolId":"pool-doge","amount":500}""").asJsonObject, 0L)
            staking.depositsOf(account).single().apply { nextCollectTime = 0L; hacked = true }
        }
        val activity = start()
        activity.findViewById<View>(R.id.portfolioChip).performClick()
        val portfolio = page(activity, "PORTFOLIO_TAG")
        button(list(portfolio, R.id.recyclerView, 3), R.id.protectButton).performClick()
        // Robolectric records the protect screen's intent without starting it, so the test builds
        // that activity itself.
        val intent = shadowOf(activity).nextStartedActivity
        val protect = Robolectric.buildActivity(StakingDepositProtectActivity::class.java, intent).setup().get()
        waitFor { protect.findViewById<RecyclerView>(R.id.articlesList).adapter?.itemCount?.takeIf { it == 4 } }
        protect.findViewById<Button>(R.id.actionButton).performClick()
        // Waits for the protect screen to finish after its action before the deposit is read.
        waitFor { protect.isFinishing.takeIf { it } }
        assertTrue(deposit.protected)
    }
}
