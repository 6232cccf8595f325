package app.trades

import app.listadapter.ListItem
import app.time.mapper.TradeMapper
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTradesPage

/**
 * The history rows of [trades] (TradeMapper.mapTrades), under the name the history screen uses.
 */
@Suppress("UNCHECKED_CAST")
fun TradeMapper.map(trades: List<CfdHistoryTrade>): List<ListItem> = mapTrades(trades) as List<ListItem>

// Accessors of a history page under the names the history screen uses.
fun CfdHistoryTradesPage.getTradesList(): List<CfdHistoryTrade> = tradesList

fun CfdHistoryTradesPage.getPageNumber(): Int = pageNumber

fun CfdHistoryTradesPage.getTotalPages(): Int = totalPages

fun CfdHistoryTrade.getSymbolCode(): String = symbolCode
