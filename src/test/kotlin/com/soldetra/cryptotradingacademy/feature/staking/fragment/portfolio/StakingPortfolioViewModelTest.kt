/*
 * Seeds three deposits of 100 straight into StandInServer's staking records under the state's lock
 * and marks them hacked, due and pending. It then builds StakingPortfolioViewModel and loads the
 * portfolio. It waits for seven rows, checks their order, and then taps collect twice on one row.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio

import androidx.lifecycle.SavedStateHandle
import app.cfd.CfdTradingClient
import com.google.gson.JsonParser
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser.waitFor
import com.soldetra.cryptotradingacademy.SignedInUser.component
import com.soldetra.cryptotradingacademy.SignedInUser.signIn
import deposits.StakingDepositInteractor
import interactor.StakingRepository
import items.DepositItem
import items.HeaderItem
import items.PortfolioSummaryItem
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The portfolio's rows: the summary, then the deposits grouped by state under their titles. */
@RunWith(RobolectricTestRunner::class)
class StakingPortfolioViewModelTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun depositsAreGroupedByStateAndACollectOpensOneDialog() {
        val account = signIn()
        val staking = StandInServer.trading.staking
        synchronized(StandInServer.state) {
            for (pool in listOf("pool-doge", "pool-btc", "pool-eth")) {
                // Each call adds one deposit in the named pool, in the order DOGE, BTC, ETH that
                // the assertions below rely on.
                staking.answer(43, account, JsonParser.parseString("""{"poolId":"$pool","amount":100}""").asJsonObject, 0L)
            }
            // Destructuring takes the first three deposits; it throws if there are fewer.
            val (hacked, due, pending) = staking.depositsOf(account)
            // A passed collect time plus hacked puts DOGE under the needs-protection header.
            hacked.nextCollectTime = 0L
            hacked.hacked = true
            due.nextCollectTime = 0L
            due.hacked = false
            // A collect time that never comes keeps this one pending.
            pending.nextCollectTime = Long.MAX_VALUE
        }
        val client = component.liveTradingGateway.get() as CfdTradingClient
        val viewModel = StakingPortfolioViewModel(component.accountRepository.get(), SavedStateHandle(),
            component.remoteRepository.get(), StakingDepositInteractor(StakingRepository(client)), component.trackerGroup.get())
        // Observers keep both LiveData active while the load runs.
        viewModel.deposits.observeForever { }
        viewModel.summary.observeForever { }

        viewModel.loadPortfolio()

        // Seven rows: the summary, then a header and one deposit for each of the three states.
        val rows = waitFor { viewModel.deposits.value?.takeIf { it.size == 7 } }
        assertEquals(PortfolioSummaryItem::class.java, rows[0].javaClass)
        assertEquals(R.string.staking_portfolio_pools_needToProtect, (rows[1] as HeaderItem).textRes)
        assertEquals("DOGE", (rows[2] as DepositItem).deposit.coin)
        assertEquals(R.string.staking_portfolio_pools_readyForCollect, (rows[3] as HeaderItem).textRes)
        assertEquals("BTC", (rows[4] as DepositItem).deposit.coin)
        assertEquals(R.string.staking_portfolio_pools_pending, (rows[5] as HeaderItem).textRes)
        assertEquals("ETH", (rows[6] as DepositItem).deposit.coin)
        assertEquals(true, viewModel.summary.value)

        // A second tap while the collect dialog is open opens no second one.
        var opened = 0
        viewModel.collectEvent.observeForever { opened++ }
        // Both taps run back to back on the test thread, and the event must fire only once.
        viewModel.onCollectDepositClicked(rows[4] as DepositItem)
        viewModel.onCollectDepositClicked(rows[4] as DepositItem)
        assertEquals(1, opened)
    }
}
