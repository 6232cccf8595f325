// Stand-in for the app's article backend: the /api/... paths that
// app.coroutine.ArticleService calls. Levels, tags and a small library of articles live here; lists are
// filtered and paged from each request, in the envelope of app.response.ArticleResponse ({"data": ...}).
// The articles' cover images (/api/images/...) are plain placeholders: one solid square, its colour
// following the path.
package standin

import app.coroutine.ServerUrl
import com.google.gson.Gson
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Serves article data from fixed in-memory lists: dispatch hands any /api/images/ path to image,
 * which returns a 64×64 one-colour PNG, and every other path to list, which answers levels, tags
 * or a page of articles, or a JSON status and error for 400 and 404. Every list call needs lang,
 * though its value is never read. Articles are filtered by the optional tagId and levelId, sorted
 * newest first and paged from 1: unfiltered there are 45 (nine plus 36 glossary ones), so pageSize
 * 20 gives pageCount 3 and a last page of 5.
 */
class ArticlesApi {

    class Article(val id: Int, val title: String, val content: String, val tagIds: List<Int>, val levelIds: List<Int>,
                  val createdAt: String, val updatedAt: String)

    private val gson = Gson()

    private val levels = listOf(1 to "Beginner", 2 to "Intermediate", 3 to "Advanced")

    private val tags = listOf(1 to "Basics", 2 to "Trading", 3 to "Risk", 4 to "Crypto", 5 to "Analysis")

    private val articles = listOf(
        Article(1, "What is a CFD", "<p>A contract for difference pays the change in an asset's price between opening and closing a position, without owning the asset.</p>",
            listOf(1, 2), listOf(1), "2024-01-10T09:00:00Z", "2024-01-10T09:00:00Z"),
        Article(2, "Long and short positions", "<p>Buy (long) when you expect the price to rise, sell (short) when you expect it to fall.</p>",
            listOf(1, 2), listOf(1), "2024-01-12T09:00:00Z", "2024-02-01T10:30:00Z"),
        Article(3, "Stop loss and take profit", "<p>A stop loss closes a losing position at a set price; a take profit closes a winning one.</p>",
            listOf(2, 3), listOf(1, 2), "2024-01-20T09:00:00Z", "2024-01-20T09:00:00Z"),
        Article(4, "Leverage and margin", "<p>Leverage multiplies both gains and losses; margin is the part of your balance a position holds.</p>",
            listOf(2, 3), listOf(2), "2024-02-03T09:00:00Z", "2024-02-03T09:00:00Z"),
        Article(5, "How a blockchain works", "<p>A blockchain is a shared ledger of blocks, each linked to the one before it.</p>",
            listOf(1, 4), listOf(1), "2024-02-10T09:00:00Z", "2024-02-10T09:00:00Z"),
        Article(6, "Reading candlestick charts", "<p>Each candle shows the open, high, low and close price of one period.</p>",
            listOf(5), listOf(2), "2024-02-18T09:00:00Z", "2024-03-01T08:00:00Z"),
        Article(7, "Position sizing", "<p>Risk only a small share of your balance on one trade, so a loss never ends your account.</p>",
            listOf(3), listOf(2, 3), "2024-03-05T09:00:00Z", "2024-03-05T09:00:00Z"),
        Article(8, "Support and resistance", "<p>Prices often pause where buyers or sellers gathered before: these levels are support and resistance.</p>",
            listOf(5, 2), listOf(3), "2024-03-12T09:00:00Z", "2024-03-12T09:00:00Z"),
        Article(9, "Stablecoins", "<p>A stablecoin keeps its price close to a currency such as the US dollar.</p>",
            listOf(4), listOf(1, 2), "2024-03-20T09:00:00Z", "2024-03-20T09:00:00Z"),
    ) + glossary()

    /** Short glossary articles, one a term (enough of them that the list has more than one page). */
    private fun glossary(): List<Article> = listOf(
        "Ask" to "the lowest price a seller accepts.", "Bid" to "the highest price a buyer offers.",
        "Spread" to "the gap between the ask and the bid.", "Lot" to "the unit in which a position is sized.",
        "Pip" to "the smallest step in which a price moves.", "Volatility" to "how far and how fast a price moves.",
        "Liquidity" to "how easily an asset is bought or sold without moving its price.",
        "Market order" to "an order filled at once at the current price.",
        "Limit order" to "an order filled only at a chosen price or better.",
        "Drawdown" to "the fall of a balance from its peak.", "Equity" to "your balance plus the profit or loss of open positions.",
        "Free margin" to "the part of your balance not held by positions.", "Margin call" to "a warning that your margin runs low.",
        "Bull market" to "a market in which prices rise.", "Bear market" to "a market in which prices fall.",
        "Trend" to "the direction in which a price mostly moves.", "Breakout" to "a price leaving a range it held before.",
        "Moving average" to "the average price over a sliding period.", "RSI" to "an index of how strongly a price moved up or down.",
        "Altcoin" to "any cryptocurrency other than Bitcoin.", "Wallet" to "where the keys to your coins are kept.",
        "Exchange" to "a market where coins are bought and sold.", "Halving" to "the halving of the reward for a new Bitcoin block.",
        "Market cap" to "the price of a coin times the coins in circulation.", "Token" to "a unit issued on an existing blockchain.",
        "Hedging" to "opening a position that offsets the risk of another.", "Diversification" to "spreading money over several assets.",
        "Risk-reward ratio" to "the possible loss of a trade against its possible gain.",
        "Scalping" to "many short trades on small price moves.", "Swing trading" to "holding a trade for days to catch one move.",
        "Day trading" to "opening and closing trades within one day.", "Slippage" to "a fill at a price other than the expected one.",
        "Order book" to "the list of open buy and sell orders.", "Candle" to "the open, high, low and close of one period.",
        "Timeframe" to "the period that one candle of a chart covers.", "Portfolio" to "all the positions you hold.",
    ).mapIndexed { i, (term, meaning) ->
        val date = "2023-%02d-%02dT09:00:00Z".format(12 - i / 28, 28 - i % 28)
        Article(10 + i, "Glossary: $term", "<p><b>$term</b> is $meaning</p>", listOf(i % tags.size + 1), listOf(i % levels.size + 1), date, date)
    }

    private class Failure(val status: Int, message: String) : Exception(message)

    fun dispatch(request: RecordedRequest): MockResponse =
        request.requestUrl!!.encodedPath.takeIf { it.startsWith("/api/images/") }?.let { image(it) } ?: list(request)

    private fun list(request: RecordedRequest): MockResponse = try {
        val url = request.requestUrl!!
        fun query(name: String) = url.queryParameter(name) ?: throw Failure(400, "Missing parameter $name")
        query("lang")
        // Image URLs are built on this system property; if it is unset, the assignment to a
        // non-null String throws, outside the Failure handling.
        val base: String = System.getProperty(ServerUrl.PROPERTY)
        val data: Any = when (url.encodedPath) {
            "/api/levels/get-list" -> levels.map { (id, title) -> mapOf("id" to id, "title" to title) }
            "/api/tags/get-list" -> tags.map { (id, title) -> mapOf("id" to id, "title" to title) }
            "/api/articles/get-list" -> {
                val pageSize = query("pageSize").toInt()
                val page = query("page").toInt()
                if (pageSize <= 0 || page < 1) throw Failure(400, "Invalid page")
                val tagId = url.queryParameter("tagId")?.toInt()
                val levelId = url.queryParameter("levelId")?.toInt()
                val found = articles
                    .filter { tagId == null || tagId in it.tagIds }
                    .filter { levelId == null || levelId in it.levelIds }
                    .sortedByDescending { it.createdAt }
                mapOf(
                    "list" to found.drop((page - 1) * pageSize).take(pageSize).map { article(it, base) },
                    "page" to page, "pageSize" to pageSize,
                    "pageCount" to (found.size + pageSize - 1) / pageSize, "totalCount" to found.size,
                )
            }
            else -> throw Failure(404, "No such endpoint: ${url.encodedPath}")
        }
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf("data" to data)))
    } catch (failure: Failure) {
        MockResponse().setResponseCode(failure.status).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("status" to failure.status, "error" to failure.message)))
    }

    private fun image(path: String): MockResponse {
        // A mid-tone colour from the path: never too dark or too light to tell apart.
        val rgb = (path.hashCode() and 0x7F7F7F) + 0x404040
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
    }

    private fun article(a: Article, base: String) = mapOf(
        "id" to a.id, "title" to a.title, "image" to "$base/api/images/articles/${a.id}.png", "content" to a.content,
        "tags" to a.tagIds.map { id -> mapOf("id" to id, "title" to tags.first { it.first == id }.second) },
        "levels" to a.levelIds.map { id -> mapOf("id" to id, "title" to levels.first { it.first == id }.second) },
        "createdAt" to a.createdAt, "updatedAt" to a.updatedAt,
    )
}
