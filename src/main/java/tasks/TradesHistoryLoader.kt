package tasks

import app.trading.model.PositionObserver

/**
 * Asks for one page (from 0) of the trade history of a symbol, or of all symbols for null; the page
 * arrives on the interactor's pages().
 */
fun loadTradesHistory(interactor: PositionObserver, page: Int, symbolCode: String?) {
    interactor.loadPage(page, symbolCode)
}
