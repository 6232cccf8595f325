// Stand-in for the app's article backend (PROJECT.md decision 7a): the /api/... paths that
// app.coroutine.ArticleService calls. Levels, tags and a small library of articles live here; lists are
// filtered and paged from each request, in the envelope of app.response.ArticleResponse ({"data": ...}).
package standin

import app.coroutine.ServerUrl
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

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
    )

    private class Failure(val status: Int, message: String) : Exception(message)

    fun dispatch(request: RecordedRequest): MockResponse = try {
        val url = request.requestUrl!!
        fun query(name: String) = url.queryParameter(name) ?: throw Failure(400, "Missing parameter $name")
        query("lang")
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

    private fun article(a: Article, base: String) = mapOf(
        "id" to a.id, "title" to a.title, "image" to "$base/images/articles/${a.id}.png", "content" to a.content,
        "tags" to a.tagIds.map { id -> mapOf("id" to id, "title" to tags.first { it.first == id }.second) },
        "levels" to a.levelIds.map { id -> mapOf("id" to id, "title" to levels.first { it.first == id }.second) },
        "createdAt" to a.createdAt, "updatedAt" to a.updatedAt,
    )
}
