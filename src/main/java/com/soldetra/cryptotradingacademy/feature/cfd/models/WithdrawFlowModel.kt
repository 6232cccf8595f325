/*
 * Bundles what a withdrawal flow needs: coin, fiat code, broker and CFD balances, coin price and
 * withdrawal limits. It is exposed through DepositModel.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.soldetra.cryptotradingacademy.models.Coin
import com.soldetra.cryptotradingacademy.models.Money
import java.math.BigDecimal

data class WithdrawFlowModel(
    override val fiatCode: String,
    override val coin: Coin,
    override val brokerBalance: Money,
    override val cfdBalance: Money,
    override val coinPrice: BigDecimal,
    val withdrawLimits: WithdrawLimits,
) : DepositModel {

    /**
     * Built anew on each read from withdrawLimits.maximumCoinAmount and tagged with coin.code.
     */
    override val maximumCoinAmount: Money
        get() = Money(withdrawLimits.maximumCoinAmount, coin.code)
}
