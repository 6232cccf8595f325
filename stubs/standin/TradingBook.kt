// Stand-in for the trading server's accounts: the trading book of one wallet
// (an account's main wallet or its tournament wallet): positions, orders, trades, the transaction log
// and the performance graph. The money itself is StandInState's: Account.balance (or
// tournamentBalance) is the cash, Account.inPositions (or tournamentInPositions) the part of it that
// open positions hold. Every method runs under synchronized(state).
package standin

import java.math.BigDecimal
import java.math.RoundingMode
import standin.StandInState.Account

class TradingBook(val account: Account, val tournament: Boolean, created: Long) {

    class Position(val symbol: String, var long: Boolean, var size: Long, var price: BigDecimal)

    class Order(
        val id: String,
        val symbol: String,
        var price: BigDecimal?,
        var size: Long,
        val buy: Boolean,
        val type: String,
        var status: String,
        val createDate: Long,
        var updateDate: Long,
        val creator: String,
    ) {
        var filledPrice: BigDecimal = BigDecimal.ZERO
    }

    class Trade(val id: String, val symbol: String, val price: BigDecimal, val size: Long, val volume: BigDecimal,
                val volumeUsd: BigDecimal, val buy: Boolean, val createDate: Long)

    class Transaction(val id: String, val type: String, val balance: BigDecimal, val sign: Int, val createDate: Long,
                      val payload: Map<String, Any?>)

    class Closed(val time: Long, val pnl: BigDecimal, val volumeUsd: BigDecimal)

    val positions = linkedMapOf<String, Position>()
    val orders = mutableListOf<Order>()
    val trades = mutableListOf<Trade>()
    val transactions = mutableListOf<Transaction>()
    val closed = mutableListOf<Closed>()
    val balancePoints = mutableListOf<Pair<Long, BigDecimal>>()
    private var nextId = 1

    init {
        transactions += Transaction(newId("tx"), "ACCOUNT_CREATE", cash, 1, created,
            mapOf("balanceBTC" to BigDecimal.ZERO, "balanceUSD" to cash))
        balancePoints += created to cash
    }

    fun newId(prefix: String) = "$prefix-${account.id}-${if (tournament) "t" else "m"}-${nextId++}"

    var cash: BigDecimal
        get() = if (tournament) account.tournamentBalance else account.balance
        set(value) = if (tournament) account.tournamentBalance = value else account.balance = value

    var locked: BigDecimal
        get() = if (tournament) account.tournamentInPositions else account.inPositions
        set(value) = if (tournament) account.tournamentInPositions = value else account.inPositions = value

    val free: BigDecimal get() = cash - locked

    fun volume(market: TradingMarket, symbol: String, size: Long): BigDecimal =
        market.symbol(symbol)!!.lotSize.multiply(BigDecimal(size))

    /** Open profit of a position: closing it sells a long at the bid and buys a short back at the ask. */
    fun pnl(market: TradingMarket, p: Position): BigDecimal {
        val s = market.symbol(p.symbol)!!
        val exit = market.fillPrice(s, !p.long)
        val diff = if (p.long) exit - p.price else p.price - exit
        return diff.multiply(volume(market, p.symbol, p.size)).setScale(2, RoundingMode.HALF_UP)
    }

    fun openPnl(market: TradingMarket): BigDecimal =
        positions.values.fold(BigDecimal.ZERO) { sum, p -> sum + pnl(market, p) }

    fun equity(market: TradingMarket): BigDecimal = cash + openPnl(market)

    /**
     * The most lots one order of this side can have: what the free money buys at the fill price,
     * plus the lots of an opposite position it would close.
     */
    fun maxLots(market: TradingMarket, symbol: String, buy: Boolean): Long {
        val s = market.symbol(symbol) ?: return 0L
        val lotCost = s.lotSize.multiply(market.fillPrice(s, buy))
        val affordable = free.max(BigDecimal.ZERO).divide(lotCost, 0, RoundingMode.DOWN).toLong()
        val opposite = positions[symbol]?.takeIf { it.long != buy }?.size ?: 0L
        return affordable + opposite
    }

    /**
     * Fills size lots at price: an opposite position is closed first (its profit goes to the
     * cash), the rest opens or adds to a position of this side, holding its cost. Returns the
     * trade, or null when the free money does not cover the new part (nothing changes then).
     */
    fun fill(market: TradingMarket, state: StandInState, symbol: String, buy: Boolean, size: Long,
             price: BigDecimal, now: Long): Trade? {
        val s = market.symbol(symbol)!!
        val existing = positions[symbol]
        val closing = if (existing != null && existing.long != buy) minOf(existing.size, size) else 0L
        val opening = size - closing
        val openCost = s.lotSize.multiply(BigDecimal(opening)).multiply(price)
        if (opening > 0 && openCost > free) {
            return null
        }
        if (closing > 0 && existing != null) {
            val closedVolume = s.lotSize.multiply(BigDecimal(closing))
            val diff = if (existing.long) price - existing.price else existing.price - price
            val realized = diff.multiply(closedVolume).setScale(2, RoundingMode.HALF_UP)
            locked -= closedVolume.multiply(existing.price)
            cash += realized
            existing.size -= closing
            if (existing.size == 0L) {
                positions.remove(symbol)
            }
            closed += Closed(now, realized, closedVolume.multiply(price))
            state.recordClosedTrade(if (tournament) account.tournamentToken else account.token, realized,
                closedVolume.multiply(price))
        }
        if (opening > 0) {
            val position = positions[symbol]
            if (position == null) {
                positions[symbol] = Position(symbol, buy, opening, price)
            } else {
                val total = position.size + opening
                position.price = (position.price.multiply(BigDecimal(position.size)) + price.multiply(BigDecimal(opening)))
                    .divide(BigDecimal(total), s.tickSize.scale() + 2, RoundingMode.HALF_UP)
                position.size = total
            }
            locked += openCost
        }
        val volume = s.lotSize.multiply(BigDecimal(size))
        val trade = Trade(newId("trade"), symbol, price, size, volume, volume.multiply(price).setScale(2, RoundingMode.HALF_UP),
            buy, now)
        trades.add(0, trade)
        balancePoints += now to equity(market)
        return trade
    }

    fun log(type: String, sign: Int, now: Long, payload: Map<String, Any?>) {
        transactions.add(0, Transaction(newId("tx"), type, cash, sign, now, payload))
    }
}
