package app.events

/**
 * A row tap on the market list: the trading page opens the symbol screen for [symbolCode].
 */
data class SymbolSelectedEvent(val symbolCode: String)
