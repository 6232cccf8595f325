// Stand-in for the trading server's WebSocket (the app side is
// app.cfd.CfdTradingClient over app.socket.ProductCache). Path /ws of the one stand-in server is
// upgraded to a WebSocket; each text frame is one command of app.cfd.CfdTradingClient, answered
// from the market (TradingMarket) and the trading book of the command's token (TradingBook, money in
// StandInState). A ticker thread moves the prices every tickMillis and pushes tickers, order books,
// positions and balances to the connections that subscribed, and fills the SL/TP/limit orders whose
// price is reached.
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class TradingSocketRoute(private val state: StandInState, tickMillis: Long = 1000L) : StandInRoute {

    companion object {
        const val PATH = "/ws"
        // commandType ids (app: CfdCommandType)
        const val ERROR = 1; const val ACCOUNT_BALANCE = 2; const val ACCOUNT_BALANCE_UNSUBSCRIBE = 3
        const val DASHBOARD_BALANCE_SUBSCRIBE = 4; const val DASHBOARD_BALANCE_UNSUBSCRIBE = 5
        const val TICKERS_SUBSCRIBE = 6; const val TICKERS_UNSUBSCRIBE = 7; const val TICKER_SUBSCRIBE = 8
        const val TICKER_UNSUBSCRIBE = 9; const val TICKER_UPDATE = 10; const val SYMBOL_STATE = 11
        const val ORDER_BOOK_SUBSCRIBE = 12; const val ORDER_BOOK_UNSUBSCRIBE = 13; const val ORDER_BOOK_UPDATE = 14
        const val UPDATE_WATCH_LIST = 15; const val GET_WATCH_LIST = 16; const val POSITION_SUBSCRIBE = 17
        const val POSITION_UNSUBSCRIBE = 18; const val POSITION_UPDATE = 19; const val AVAILABLE_ORDER_LIMIT = 20
        const val ORDER_PLACE = 21; const val ORDER_MOVE = 22; const val ORDER_CANCEL = 23; const val ORDER_GET = 24
        const val ACTIVE_ORDERS = 25; const val ORDERS_HISTORY = 26; const val TRADES_HISTORY = 27
        const val ACCOUNT_TRANSACTION_LOG = 28; const val PERFORMANCE_GRAPH = 29; const val WITHDRAWAL_INFO = 30
        private const val ALL = "*"
    }

    private class Failure(val code: Int, message: String) : Exception(message)

    /** One socket and what it subscribed to; the token of each subscription picks the book. */
    private inner class Connection : WebSocketListener() {
        var socket: WebSocket? = null
        var tickers = false
        var balanceToken: String? = null
        var dashboardToken: String? = null
        val books = linkedSetOf<String>()
        var positionsToken: String? = null
        val positionSymbols = linkedSetOf<String>()
        var watchList: List<String> = emptyList()
        val tokens = linkedSetOf<String>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            connections += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(state) { handle(this, text) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            connections -= this
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections -= this
        }

        fun send(commandType: Int, payload: Any?, requestId: String? = null) {
            val frame = JsonObject()
            frame.addProperty("commandType", commandType)
            requestId?.let { frame.addProperty("requestId", it) }
            frame.add("payload", gson.toJsonTree(payload ?: emptyMap<String, Any>()))
            socket?.send(gson.toJson(frame))
        }
    }

    val market = TradingMarket()
    val staking = StakingDesk(state)
    private val gson: Gson = GsonBuilder().create()
    private val connections = CopyOnWriteArrayList<Connection>()
    private val books = hashMapOf<String, TradingBook>()

    init {
        val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "standin-market").apply { isDaemon = true } }
        ticker.scheduleAtFixedRate({ tick() }, tickMillis, tickMillis, TimeUnit.MILLISECONDS)
    }

    override fun matches(request: RecordedRequest): Boolean = request.requestUrl?.encodedPath in setOf(PATH, "/", "/chartNew")

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.encodedPath == PATH) {
            return MockResponse().withWebSocketUpgrade(Connection())
        }
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(chartPage(url.queryParameter("symbol")))
    }

    /**
     * The chart page the app's WebView loads (app.symbol.ChartUrlBuilder: "/" classic, "/chartNew"
     * new chart): the symbol's price and day change, as plain HTML.
     */
    private fun chartPage(symbolParameter: String?): String = synchronized(state) {
        val s = market.symbol(symbolParameter?.substringAfter(":"))
        val body = if (s == null) "<p>Unknown symbol</p>" else
            "<h1>${s.code}</h1><p>${s.price.toPlainString()} USD</p><p>${market.changePercent(s).toPlainString()} %</p>"
        "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>$body</body></html>"
    }

    // ---- the book of a token ----

    private fun book(token: String?): TradingBook {
        val account = state.accountByToken(token) ?: throw Failure(401, "Unknown token")
        val tournament = state.isTournamentToken(token)
        return books.getOrPut(account.id + if (tournament) ":t" else ":m") { TradingBook(account, tournament, state.now()) }
    }

    private fun connectionsOf(book: TradingBook): List<Connection> =
        connections.filter { c -> c.tokens.any { t -> runCatching { book(t) }.getOrNull() === book } }

    // ---- frames ----

    private fun handle(c: Connection, text: String) {
        val frame = JsonParser.parseString(text).asJsonObject
        val type = (frame.get("commandType") ?: frame.get("type"))?.asInt ?: 0
        val token = (frame.get("token") ?: frame.get("sessionToken"))?.takeUnless { it.isJsonNull }?.asString
        val requestId = frame.get("requestId")?.takeUnless { it.isJsonNull }?.asString
        val payload = (frame.get("payload") ?: frame.get("data"))?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        token?.let { c.tokens += it }
        try {
            command(c, type, token, requestId, payload)
        } catch (failure: Failure) {
            c.send(ERROR, mapOf("errorCode" to failure.code, "errorMessage" to failure.message), requestId)
        }
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.number(name: String): BigDecimal? = get(name)?.takeUnless { it.isJsonNull }?.asBigDecimal

    private fun JsonObject.list(name: String): List<String>? =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map(JsonElement::getAsString)

    private fun status(c: Connection, type: Int, requestId: String?) = c.send(type, mapOf("success" to true), requestId)

    private fun command(c: Connection, type: Int, token: String?, requestId: String?, p: JsonObject) {
        val now = state.now()
        when (type) {
            ACCOUNT_BALANCE -> { c.balanceToken = token; c.send(type, accountState(book(token)), requestId) }
            ACCOUNT_BALANCE_UNSUBSCRIBE -> { c.balanceToken = null; status(c, type, requestId) }
            DASHBOARD_BALANCE_SUBSCRIBE -> { c.dashboardToken = token; c.send(type, dashboard(book(token)), requestId) }
            DASHBOARD_BALANCE_UNSUBSCRIBE -> { c.dashboardToken = null; status(c, type, requestId) }
            TICKERS_SUBSCRIBE -> { c.tickers = true; c.send(type, mapOf("tickers" to market.symbols.map(::ticker)), requestId) }
            TICKERS_UNSUBSCRIBE, TICKER_UNSUBSCRIBE -> { c.tickers = false; status(c, type, requestId) }
            TICKER_SUBSCRIBE -> { c.tickers = true; status(c, type, requestId) }
            SYMBOL_STATE -> {
                val code = p.text("symbol")
                val list = market.symbols.filter { code == null || it.code == code }
                c.send(type, mapOf("symbols" to list.map(::symbolState)), requestId)
            }
            ORDER_BOOK_SUBSCRIBE -> {
                val s = market.symbol(p.text("symbol")) ?: throw Failure(404, "Unknown symbol")
                c.books += s.code
                c.send(type, mapOf("orderBooks" to listOf(orderBook(s))), requestId)
            }
            ORDER_BOOK_UNSUBSCRIBE -> { c.books.remove(p.text("symbol")); status(c, type, requestId) }
            UPDATE_WATCH_LIST -> { c.watchList = p.list("symbols").orEmpty(); status(c, type, requestId) }
            GET_WATCH_LIST -> c.send(type, mapOf("symbols" to c.watchList), requestId)
            POSITION_SUBSCRIBE -> {
                val b = book(token)
                val code = p.text("symbol")
                c.positionsToken = token
                c.positionSymbols += code ?: ALL
                val list = b.positions.values.filter { code == null || it.symbol == code }
                c.send(type, mapOf("positions" to list.map { position(b, it) }), requestId)
            }
            POSITION_UNSUBSCRIBE -> {
                val code = p.text("symbol")
                if (code == null) c.positionSymbols.clear() else c.positionSymbols.remove(code)
                status(c, type, requestId)
            }
            AVAILABLE_ORDER_LIMIT -> {
                val b = book(token)
                val s = market.symbol(p.text("symbol")) ?: throw Failure(404, "Unknown symbol")
                val buy = p.text("action") == "BID"
                val lots = b.maxLots(market, s.code, buy)
                val usd = s.lotSize.multiply(BigDecimal(lots)).multiply(market.fillPrice(s, buy)).setScale(2, RoundingMode.DOWN)
                c.send(type, mapOf("maxSize" to lots, "maxVolumeUSD" to usd), requestId)
            }
            ORDER_PLACE -> c.send(type, mapOf("orderId" to place(book(token), p, now)), requestId)
            ORDER_MOVE -> { move(book(token), p, now); status(c, type, requestId) }
            ORDER_CANCEL -> { cancel(book(token), p.text("orderId"), now); status(c, type, requestId) }
            ACTIVE_ORDERS -> {
                val b = book(token)
                val code = p.text("symbol")
                val types = p.list("typeList")
                val list = b.orders.filter {
                    it.status == "ACTIVE" && (code == null || it.symbol == code) && (types == null || it.type in types)
                }
                c.send(type, mapOf("orders" to list.map { order(b, it, full = false) }), requestId)
            }
            ORDERS_HISTORY -> {
                val b = book(token)
                val code = p.text("symbol")
                val statuses = p.list("statusList")
                val types = p.list("typeList")
                val action = p.text("action")
                val list = b.orders.asReversed().filter {
                    (code == null || it.symbol == code) && (statuses == null || it.status in statuses) &&
                        (types == null || it.type in types) && (action == null || (it.buy == (action == "BID"))) &&
                        inRange(it.createDate, p)
                }
                c.send(type, page(p, list.map { order(b, it, full = true) }, "orders"), requestId)
            }
            TRADES_HISTORY -> {
                val b = book(token)
                val code = p.text("symbol")
                val action = p.text("action")
                val list = b.trades.filter {
                    (code == null || it.symbol == code) && (action == null || it.buy == (action == "BID")) && inRange(it.createDate, p)
                }
                c.send(type, page(p, list.map(::trade), "trades"), requestId)
            }
            ACCOUNT_TRANSACTION_LOG -> {
                val b = book(token)
                val types = p.list("types")
                val list = (b.transactions + rewards(b)).asReversed().sortedByDescending { it.createDate }
                    .filter { types == null || it.type in types }.map {
                        mapOf("id" to it.id, "type" to it.type, "balance" to it.balance, "btcPrice" to market.btcPrice(),
                            "sign" to it.sign, "createDate" to it.createDate, "currency" to "USD", "payload" to it.payload)
                    }
                c.send(type, page(p, list, "transactionLogs"), requestId)
            }
            PERFORMANCE_GRAPH -> c.send(type, performance(book(token)), requestId)
            WITHDRAWAL_INFO -> {
                val b = book(token)
                val btc = market.btcPrice()
                val free = b.free.max(BigDecimal.ZERO)
                c.send(type, mapOf("currency" to "BTC", "minAmount" to BigDecimal("0.0001"),
                    "minAmountUSD" to BigDecimal("0.0001").multiply(btc).setScale(2, RoundingMode.UP),
                    "maxAmount" to free.divide(btc, 8, RoundingMode.DOWN), "maxAmountUSD" to free,
                    "dustBorder" to BigDecimal("0.00001"), "dustBorderUSD" to BigDecimal("0.00001").multiply(btc)
                        .setScale(2, RoundingMode.UP)), requestId)
            }
            in StakingDesk.COMMANDS -> {
                val account = state.accountByToken(token)?.takeUnless { state.isTournamentToken(token) }
                    ?: throw Failure(401, "Unknown token")
                val answer = try {
                    staking.answer(type, account, p, now)
                } catch (refusal: StakingDesk.Refusal) {
                    throw Failure(refusal.code, refusal.message.orEmpty())
                }
                c.send(type, answer, requestId)
            }
            else -> throw Failure(400, "Unsupported command $type")
        }
    }

    /**
     * The money the REST side moved on this wallet (StandInState.Account.rewards: rewards, and
     * spending as negative amounts) as REWARD entries. The balance after each is worked back from
     * today's cash: minus the later rewards and the profit of the trades closed later.
     */
    private fun rewards(b: TradingBook): List<TradingBook.Transaction> {
        val rewards = b.account.rewards.filter { it.tournament == b.tournament }
        return rewards.mapIndexed { index, reward ->
            val later = rewards.drop(index + 1).fold(BigDecimal.ZERO) { sum, r -> sum + r.amount } +
                b.closed.filter { it.time > reward.time }.fold(BigDecimal.ZERO) { sum, closed -> sum + closed.pnl }
            TradingBook.Transaction("reward-${b.account.id}-${if (b.tournament) "t" else "m"}-$index", "REWARD",
                b.cash - later, if (reward.amount.signum() < 0) -1 else 1, reward.time,
                mapOf("amount" to reward.amount.abs(), "rewardType" to reward.type))
        }
    }

    private fun inRange(time: Long, p: JsonObject): Boolean {
        val from = p.number("from")?.toLong()
        val to = p.number("to")?.toLong()
        return (from == null || time >= from) && (to == null || time <= to)
    }

    /** One page (from 0) of a newest-first list, with the page number and the page count. */
    private fun page(p: JsonObject, list: List<Any>, key: String): Map<String, Any> {
        val size = (p.number("size")?.toInt() ?: 40).coerceAtLeast(1)
        val number = p.number("page")?.toInt() ?: 0
        val pages = (list.size + size - 1) / size
        return mapOf(key to list.drop(number * size).take(size), "page" to number, "totalPages" to pages)
    }

    // ---- orders ----

    private fun place(b: TradingBook, p: JsonObject, now: Long): String {
        val s = market.symbol(p.text("symbol")) ?: throw Failure(404, "Unknown symbol")
        val size = p.number("size")?.toLong() ?: 0L
        if (size <= 0) throw Failure(400, "The order needs at least one lot")
        val buy = p.text("orderAction") == "BID"
        val type = p.text("orderType") ?: "MARKET"
        val price = p.number("price")
        if (type != "MARKET" && price == null) throw Failure(400, "A $type order needs a price")
        val order = TradingBook.Order(b.newId("order"), s.code, price, size, buy, type, "ACTIVE", now, now, "USER")
        if (type == "MARKET") {
            execute(b, order, market.fillPrice(s, buy), now) ?: throw Failure(402, "Not enough free balance")
        } else {
            b.orders += order
            b.log("ORDER_CREATE", -1, now, volumes(order, price!!))
            pushOrder(b, order)
        }
        return order.id
    }

    /** Fills an order at price; null (order not kept) when the money does not cover it. */
    private fun execute(b: TradingBook, order: TradingBook.Order, price: BigDecimal, now: Long): TradingBook.Trade? {
        val before = b.positions[order.symbol]?.size ?: 0L
        val trade = b.fill(market, state, order.symbol, order.buy, order.size, price, now) ?: return null
        order.status = "COMPLETED"
        order.filledPrice = price
        order.updateDate = now
        if (order !in b.orders) {
            b.orders += order
            b.log("ORDER_CREATE", -1, now, volumes(order, price))
        }
        b.log("ORDER_COMPLETE", 1, now, volumes(order, price))
        val position = b.positions[order.symbol]
        b.log("TRADE", if (order.buy) -1 else 1, now, mapOf("id" to trade.id,
            "position" to (position?.let { position(b, it) } ?: mapOf("symbolCode" to order.symbol, "size" to 0))))
        pushOrder(b, order)
        // A position that closed takes its remaining stop-loss and take-profit orders with it.
        if (position == null && before > 0) {
            b.orders.filter { it.symbol == order.symbol && it.status == "ACTIVE" && it.type != "LIMIT" }.forEach {
                it.status = "CANCELLED"
                it.updateDate = now
                b.log("ORDER_CANCEL", 1, now, volumes(it, it.price ?: price))
                pushOrder(b, it)
            }
        }
        pushPosition(b, order.symbol)
        pushBalance(b)
        return trade
    }

    private fun volumes(order: TradingBook.Order, price: BigDecimal): Map<String, Any> {
        val volume = market.symbol(order.symbol)!!.lotSize.multiply(BigDecimal(order.size))
        return mapOf("volume" to volume, "volumeUSD" to volume.multiply(price).setScale(2, RoundingMode.HALF_UP))
    }

    private fun activeOrder(b: TradingBook, id: String?): TradingBook.Order =
        b.orders.firstOrNull { it.id == id && it.status == "ACTIVE" } ?: throw Failure(404, "No active order $id")

    private fun move(b: TradingBook, p: JsonObject, now: Long) {
        val order = activeOrder(b, p.text("orderId"))
        order.price = p.number("price") ?: order.price
        p.number("size")?.toLong()?.takeIf { it > 0 }?.let { order.size = it }
        order.updateDate = now
        b.log("ORDER_MOVE", 1, now, volumes(order, order.price!!))
        pushOrder(b, order)
    }

    private fun cancel(b: TradingBook, id: String?, now: Long) {
        val order = activeOrder(b, id)
        order.status = "CANCELLED"
        order.updateDate = now
        b.log("ORDER_CANCEL", 1, now, volumes(order, order.price ?: BigDecimal.ZERO))
        pushOrder(b, order)
    }

    /** Whether an active order's price is reached: a buy looks at the ask, a sell at the bid. */
    private fun triggered(order: TradingBook.Order): Boolean {
        val s = market.symbol(order.symbol)!!
        val quote = market.fillPrice(s, order.buy)
        val price = order.price ?: return false
        return when (order.type) {
            // A stop-loss sell closes a long when the bid falls to it; a stop-loss buy closes a short.
            "STOP_LOSS" -> if (order.buy) quote >= price else quote <= price
            "TAKE_PROFIT", "LIMIT" -> if (order.buy) quote <= price else quote >= price
            else -> false
        }
    }

    // ---- the market's tick ----

    fun tick() = synchronized(state) {
        val now = state.now()
        market.tick(now)
        afterMove(now)
    }

    /** Puts a symbol at a price and lets the orders and subscribers react, as a tick does. */
    fun setPrice(code: String, price: BigDecimal) = synchronized(state) {
        val now = state.now()
        market.setPrice(code, price, now)
        afterMove(now)
    }

    private fun afterMove(now: Long) {
        for (b in books.values.toList()) {
            for (order in b.orders.filter { it.status == "ACTIVE" && triggered(it) }) {
                val s = market.symbol(order.symbol)!!
                val held = b.positions[order.symbol]
                // A stop-loss or take-profit only closes the position it guards; with none left it is void.
                if (order.type != "LIMIT" && (held == null || held.long == order.buy)) {
                    order.status = "CANCELLED"
                    order.updateDate = now
                    pushOrder(b, order)
                    continue
                }
                if (order.type != "LIMIT") order.size = minOf(order.size, held!!.size)
                val price = if (order.type == "LIMIT") order.price!! else market.fillPrice(s, order.buy)
                if (execute(b, order, price, now) == null) {
                    order.status = "CANCELLED"
                    order.updateDate = now
                    pushOrder(b, order)
                }
            }
        }
        // A main balance that crossed a trader tier is told to the sockets that follow it.
        val balanceAccounts = connections.mapNotNull { c -> c.balanceToken?.takeUnless(state::isTournamentToken)?.let(state::accountByToken) }
        val tierUpdates = staking.tierUpdates(balanceAccounts.distinct())
        for (c in connections) {
            c.balanceToken?.takeUnless(state::isTournamentToken)?.let(state::accountByToken)?.let { a ->
                tierUpdates[a.id]?.let { c.send(StakingDesk.TRADER_TIER_UPDATE, it) }
            }
            if (c.tickers) market.symbols.forEach { c.send(TICKER_UPDATE, mapOf("ticker" to ticker(it))) }
            c.books.mapNotNull(market::symbol).forEach { c.send(ORDER_BOOK_UPDATE, mapOf("orderBook" to orderBook(it))) }
            val positionsBook = c.positionsToken?.let { runCatching { book(it) }.getOrNull() }
            if (positionsBook != null) {
                positionsBook.positions.values.filter { ALL in c.positionSymbols || it.symbol in c.positionSymbols }
                    .forEach { c.send(POSITION_UPDATE, mapOf("position" to position(positionsBook, it))) }
            }
            c.balanceToken?.let { runCatching { book(it) }.getOrNull() }?.let { c.send(ACCOUNT_BALANCE, accountState(it)) }
        }
    }

    // ---- pushes after a change of a book ----

    private fun pushOrder(b: TradingBook, order: TradingBook.Order) =
        connectionsOf(b).forEach { it.send(ORDER_GET, mapOf("order" to order(b, order, full = true))) }

    private fun pushPosition(b: TradingBook, symbol: String) {
        val p = b.positions[symbol]
        val body = if (p != null) position(b, p) else mapOf("symbolCode" to symbol, "direction" to "LONG", "size" to 0,
            "volume" to BigDecimal.ZERO, "volumeUSD" to BigDecimal.ZERO, "pnl" to BigDecimal.ZERO)
        connectionsOf(b).filter { c -> c.positionsToken?.let { runCatching { book(it) }.getOrNull() } === b &&
            (ALL in c.positionSymbols || symbol in c.positionSymbols) }
            .forEach { it.send(POSITION_UPDATE, mapOf("position" to body)) }
    }

    private fun pushBalance(b: TradingBook) {
        connectionsOf(b).filter { c -> c.balanceToken?.let { runCatching { book(it) }.getOrNull() } === b }
            .forEach { it.send(ACCOUNT_BALANCE, accountState(b)) }
    }

    // ---- payloads ----

    private fun ticker(s: TradingMarket.Symbol) = mapOf("symbol" to s.code, "description" to s.description,
        "price" to s.price, "priceChange" to market.change(s), "percentageChange" to market.changePercent(s))

    private fun symbolState(s: TradingMarket.Symbol): Map<String, Any> {
        val lotPrice = s.lotSize.multiply(s.price).setScale(2, RoundingMode.HALF_UP)
        return mapOf("code" to s.code, "description" to s.description, "lotSize" to s.lotSize, "minLotCount" to 1,
            "tickSize" to s.tickSize, "takerFee" to BigDecimal.ZERO, "makerFee" to BigDecimal.ZERO,
            "marginBuy" to lotPrice, "marginSell" to lotPrice)
    }

    private fun orderBook(s: TradingMarket.Symbol) = mapOf("symbol" to s.code,
        "ask" to mapOf("price" to market.ask(s), "size" to 1000), "bid" to mapOf("price" to market.bid(s), "size" to 1000),
        "timestamp" to s.updated)

    private fun position(b: TradingBook, p: TradingBook.Position): Map<String, Any> {
        val volume = b.volume(market, p.symbol, p.size)
        return mapOf("symbolCode" to p.symbol, "direction" to if (p.long) "LONG" else "SHORT", "size" to p.size,
            "volume" to volume, "volumeUSD" to volume.multiply(p.price), "pnl" to b.pnl(market, p))
    }

    private fun order(b: TradingBook, o: TradingBook.Order, full: Boolean): Map<String, Any?> {
        val price = o.price ?: o.filledPrice
        val volume = b.volume(market, o.symbol, o.size)
        val body = linkedMapOf<String, Any?>("id" to o.id, "symbolCode" to o.symbol, "price" to price, "size" to o.size,
            "volume" to volume, "volumeUSD" to volume.multiply(price).setScale(2, RoundingMode.HALF_UP),
            "action" to if (o.buy) "BID" else "ASK", "type" to o.type, "status" to o.status,
            "createDate" to o.createDate, "updateDate" to o.updateDate, "creator" to o.creator)
        if (full) body["filledPrice"] = o.filledPrice
        return body
    }

    private fun trade(t: TradingBook.Trade) = mapOf("id" to t.id, "symbolCode" to t.symbol, "price" to t.price,
        "size" to t.size, "volume" to t.volume, "volumeUSD" to t.volumeUsd, "action" to if (t.buy) "BID" else "ASK",
        "createDate" to t.createDate)

    private fun accountState(b: TradingBook): Map<String, Any> {
        val pnl = b.openPnl(market)
        val equity = b.cash + pnl
        val btc = market.btcPrice()
        return mapOf("availableBalanceBTC" to equity.divide(btc, 8, RoundingMode.HALF_UP), "availableBalance" to equity,
            "tradeLimitMaximum" to equity, "availableTradeLimit" to b.free, "accountPnL" to pnl,
            "marginStatus" to if (b.free.signum() < 0) "MARGIN_CALL" else "OK",
            "usedLeverage" to if (equity.signum() > 0) b.locked.divide(equity, 4, RoundingMode.HALF_UP) else BigDecimal.ZERO,
            "currency" to "USD", "ordersCount" to b.orders.count { it.status == "ACTIVE" },
            "lockedForOrdersUSD" to BigDecimal.ZERO, "totalBalanceUSD" to equity, "lockedInPositionsUSD" to b.locked,
            "freeBalanceUSD" to b.free, "dealsNumber" to b.trades.size)
    }

    private fun dashboard(b: TradingBook): Map<String, Any> {
        val equity = b.equity(market)
        return mapOf("conversionCurrency" to "USD", "currency" to "USD",
            "availableBalanceBTC" to equity.divide(market.btcPrice(), 8, RoundingMode.HALF_UP),
            "availableBalance" to equity, "accountPnL" to b.openPnl(market))
    }

    private fun performance(b: TradingBook): Map<String, Any> {
        val pnls = b.closed.map { it.pnl }
        val wins = pnls.filter { it.signum() > 0 }
        val losses = pnls.filter { it.signum() < 0 }
        val volumes = b.closed.map { it.volumeUsd }
        val sum = { list: List<BigDecimal> -> list.fold(BigDecimal.ZERO, BigDecimal::add) }
        val statistics = mapOf("totalPnL" to sum(pnls), "profit" to sum(wins), "loss" to sum(losses).negate(),
            "winningCount" to wins.size, "losingCount" to losses.size,
            "largestWinning" to (wins.maxOrNull() ?: BigDecimal.ZERO), "largestLosing" to (losses.minOrNull() ?: BigDecimal.ZERO),
            "maxTradeVolume" to (volumes.maxOrNull() ?: BigDecimal.ZERO),
            "minTradeVolume" to (volumes.minOrNull() ?: BigDecimal.ZERO),
            "avgTradeVolume" to if (volumes.isEmpty()) BigDecimal.ZERO else sum(volumes).divide(BigDecimal(volumes.size), 2, RoundingMode.HALF_UP),
            "percentProfitable" to if (pnls.isEmpty()) BigDecimal.ZERO else BigDecimal(wins.size * 100).divide(BigDecimal(pnls.size), 2, RoundingMode.HALF_UP))
        return mapOf("realizedPnLItems" to b.closed.map { mapOf("value" to it.pnl, "time" to it.time) },
            "balanceItems" to b.balancePoints.map { mapOf("value" to it.second, "time" to it.first) },
            "statistics" to statistics)
    }
}
