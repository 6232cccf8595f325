// Stand-in for the trading server's market: the symbols the trading socket
// offers and their prices, which move by a small random step on every tick. Bid and ask sit half a
// spread below and above the price; the day's open price gives the ticker's change.
package standin

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random

class TradingMarket(seed: Long = 7L) {

    class Symbol(
        val code: String,
        val description: String,
        val lotSize: BigDecimal,
        val tickSize: BigDecimal,
        var price: BigDecimal,
    ) {
        val openPrice: BigDecimal = price
        var updated: Long = System.currentTimeMillis()
        val base: String get() = code.substringBefore("/")
    }

    private val random = Random(seed)

    val symbols: List<Symbol> = listOf(
        Symbol("BTC/USD", "Bitcoin/US Dollar", BigDecimal("0.001"), BigDecimal("0.01"), BigDecimal("43000.00")),
        Symbol("ETH/USD", "Ethereum/US Dollar", BigDecimal("0.01"), BigDecimal("0.01"), BigDecimal("2300.00")),
        Symbol("BNB/USD", "BNB/US Dollar", BigDecimal("0.1"), BigDecimal("0.01"), BigDecimal("310.00")),
        Symbol("SOL/USD", "Solana/US Dollar", BigDecimal("0.1"), BigDecimal("0.01"), BigDecimal("100.00")),
        Symbol("LTC/USD", "Litecoin/US Dollar", BigDecimal("0.1"), BigDecimal("0.01"), BigDecimal("70.00")),
        Symbol("XRP/USD", "XRP/US Dollar", BigDecimal("10"), BigDecimal("0.0001"), BigDecimal("0.6000")),
        Symbol("ADA/USD", "Cardano/US Dollar", BigDecimal("10"), BigDecimal("0.0001"), BigDecimal("0.5000")),
        Symbol("DOGE/USD", "Dogecoin/US Dollar", BigDecimal("100"), BigDecimal("0.00001"), BigDecimal("0.08000")),
    )

    fun symbol(code: String?): Symbol? = symbols.firstOrNull { it.code == code }

    /** Half the spread: 0.02 % of the price, at least one tick. */
    private fun halfSpread(s: Symbol): BigDecimal =
        s.price.multiply(BigDecimal("0.0002")).setScale(s.tickSize.scale(), RoundingMode.UP).max(s.tickSize)

    fun bid(s: Symbol): BigDecimal = s.price - halfSpread(s)

    fun ask(s: Symbol): BigDecimal = s.price + halfSpread(s)

    /** The price a buy (BID) fills at is the ask, a sell (ASK) the bid. */
    fun fillPrice(s: Symbol, buy: Boolean): BigDecimal = if (buy) ask(s) else bid(s)

    fun change(s: Symbol): BigDecimal = s.price - s.openPrice

    fun changePercent(s: Symbol): BigDecimal =
        change(s).multiply(BigDecimal(100)).divide(s.openPrice, 2, RoundingMode.HALF_UP)

    fun btcPrice(): BigDecimal = symbols.first().price

    /** One step of every price: a random move of about 0.04 % up or down. */
    fun tick(now: Long) {
        for (s in symbols) {
            val step = BigDecimal(random.nextGaussian() * 0.0004, MathContext.DECIMAL64)
            val moved = s.price.multiply(BigDecimal.ONE + step).setScale(s.tickSize.scale(), RoundingMode.HALF_UP)
            s.price = moved.max(s.tickSize)
            s.updated = now
        }
    }

    /** Puts a symbol at a price (for a test or a start run that wants a move). */
    fun setPrice(code: String, price: BigDecimal, now: Long) {
        val s = symbol(code) ?: return
        s.price = price.setScale(s.tickSize.scale(), RoundingMode.HALF_UP)
        s.updated = now
    }
}
