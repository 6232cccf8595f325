/*
 * Builds StakingPoolInvestViewModel directly, with a hand-made pool and dependencies from
 * SignedInUser.component, so no dialog is shown. enter passes an amount through a
 * CurrencyEditText, as a typed value would be. shown reads the info label after the main thread's
 * pending work has run. Deposits are checked in StandInServer's staking records under the state's
 * lock, and waitFor polls wherever the result arrives later.
 */
package com.soldetra.cryptotradingacademy.feature.staking.dialog.invest

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cfd.CfdTradingClient
import app.trading.model.ConnectionController
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser.waitFor
import com.soldetra.cryptotradingacademy.SignedInUser.component
import com.soldetra.cryptotradingacademy.SignedInUser.signIn
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.models.StakingPool
import interactor.StakingPoolsInteractor
import interactor.StakingRepository
import java.math.BigDecimal
import lb.PoolLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProvider
import standin.StandInServer

/** The invest dialog's rules: the amount's bounds, the expected profit, the ads each path asks for, a refusal. */
@RunWith(RobolectricTestRunner::class)
class StakingPoolInvestViewModelTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * JUnit makes a new instance for each test, so signIn runs once for each test, before its
     * body.
     */
    private val account = signIn()

    /** The stand-in's ETH pool: ROI 12%, one ad to invest (or none), two to invest with protection. */
    private fun viewModel(roi: String = "12", ads: Int = 1): StakingPoolInvestViewModel {
        // Only roi and ads vary; roi is parsed as a BigDecimal string, so 12.5 keeps its fraction.
        val pool = StakingPool("pool-eth", "Ether Growth", "", "ETH", "Ethereum", PoolLevel.MEDIUM, BigDecimal(roi),
            BigDecimal("25"), 5, BigDecimal("50000"), 0, 0, true, ads, 2, BigDecimal.ZERO)
        // The cast fails for any other client type; one client serves both the connection and the
        // staking repository.
        val client = component.liveTradingGateway.get() as CfdTradingClient
        val schedulers = component.appSchedulers.get()
        return StakingPoolInvestViewModel(schedulers, SavedStateHandle(mapOf("ARG_STAKING_POOL" to pool)),
            component.remoteRepository.get(), ConnectionController(client, schedulers),
            ResourcesProvider(RuntimeEnvironment.getApplication()), StakingPoolsInteractor(StakingRepository(client)),
            component.trackerGroup.get(), component.languageInteractor.get())
    }

    /**
     * A fresh CurrencyEditText carries the value; BigDecimal throws on text that is not a number.
     */
    private fun StakingPoolInvestViewModel.enter(amount: String) {
        changeInvestAmountOnClick(CurrencyEditText(RuntimeEnvironment.getApplication(), null).apply { setValue(BigDecimal(amount)) })
    }

    private fun StakingPoolInvestViewModel.shown(): String {
        // An empty observer keeps the LiveData active, which a derived LiveData needs before it
        // computes; the !! below fails if no label was set.
        textViewInfoLabelLiveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return textViewInfoLabelLiveData.value!!
    }

    @Test
    fun amountMustBeAboveZeroAndNotAboveTheFreeBalance() {
        val viewModel = viewModel()
        viewModel.tradeBalance = TradeBalance(balanceFree = BigDecimal("100"))
        viewModel.retryEvent.observeForever { }

        viewModel.enter("0")
        viewModel.investWithoutProtectionOnClick()
        assertEquals("Enter an amount above zero", viewModel.shown())

        // One cent above the free balance of 100 is refused; 100 itself is allowed below.
        viewModel.enter("100.01")
        viewModel.investWithoutProtectionOnClick()
        assertEquals("The amount is above your free balance", viewModel.shown())

        // The whole free balance may go: the dialog asks for the path's ad.
        viewModel.enter("100")
        viewModel.investWithoutProtectionOnClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.retryEvent.value)
        // 100 at 12% gives 100 × 12 / 100 = 12.
        assertEquals("Expected profit: $12", viewModel.shown())
    }

    @Test
    fun profitIsTheAmountTimesTheRoiOverAHundred() {
        val viewModel = viewModel(roi = "12.5")
        viewModel.enter("200")
        viewModel.expectedProfit.observeForever { }
        // 200 × 12.5 / 100 = 25; compareTo ignores scale, so 25.00 also passes.
        assertEquals(0, BigDecimal("25").compareTo(viewModel.expectedProfit.value))
        assertEquals("Expected profit: $25", viewModel.shown())
    }

    @Test
    fun eachWatchedAdCountsUntilTheProtectedDepositIsSent() {
        val viewModel = viewModel()
        viewModel.tradeBalance = TradeBalance(balanceFree = BigDecimal("10000"))
        var asked = 0
        // Counts each value the retry event emits, that is, each ad the model asks for.
        viewModel.retryEvent.observeForever { asked++ }
        viewModel.enter("300")

        viewModel.investWithProtectionOnClick()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onRetryRewarded(true)
        shadowOf(Looper.getMainLooper()).idle()
        // The protected path asks once on the tap and once after the first reward, so two asks,
        // and the second reward then sends the deposit without a third.
        assertEquals(2, asked)
        viewModel.onRetryRewarded(true)

        val deposit = waitFor { synchronized(StandInServer.state) { StandInServer.trading.staking.depositsOf(account).firstOrNull() } }
        assertEquals(2, asked)
        assertTrue(deposit.withShield)
        assertEquals(BigDecimal("300"), deposit.amount)
    }

    @Test
    fun aSecondTapWhileTheDepositIsSentSendsNoSecondOne() {
        val viewModel = viewModel(ads = 0)
        viewModel.tradeBalance = TradeBalance(balanceFree = BigDecimal("10000"))
        viewModel.enter("300")
        viewModel.investWithoutProtectionOnClick()
        // Both taps are made back to back, before the first deposit can return.
        viewModel.investWithoutProtectionOnClick()
        waitFor { synchronized(StandInServer.state) { StandInServer.trading.staking.depositsOf(account).firstOrNull() } }
        // Gives a late second request time to reach the server before the count.
        Thread.sleep(500)
        assertEquals(1, synchronized(StandInServer.state) { StandInServer.trading.staking.depositsOf(account).size })
    }

    @Test
    fun aRefusedDepositShowsTheServersReason() {
        val viewModel = viewModel(ads = 0)
        // The balance the dialog knows is older than the server's (10000).
        viewModel.tradeBalance = TradeBalance(balanceFree = BigDecimal("1000000"))
        // 20000 passes the local check against 1000000, so only the server's refusal can stop it.
        viewModel.enter("20000")
        viewModel.investWithoutProtectionOnClick()
        // shown reads the label on each poll; takeIf gives null until the server's reason appears.
        waitFor { viewModel.shown().takeIf { it == "Not enough free balance" } }
        assertNull(synchronized(StandInServer.state) { StandInServer.trading.staking.depositsOf(account).firstOrNull() })
    }
}
