package com.soldetra.cryptotradingacademy.feature.trading.symbol

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.deal.dialog.DealFragmentFactory
import app.trade.TradeEvent

/**
 * Opens the deal dialog for a Buy/Sell tap of the symbol screen.
 */
class OrderEventNavigator {

    fun showNewOrderEvent(activity: FragmentActivity, event: TradeEvent) {
        val dialog = DealFragmentFactory(event.side, event.symbol, event.lotSize, event.isFirstTrade).invoke()
        (dialog as DialogFragment).show(activity.supportFragmentManager, "DealDialogFragment")
    }
}
