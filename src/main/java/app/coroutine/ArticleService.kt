/*
 * Declares the Retrofit endpoints for article levels, articles and tags; each takes the language
 * as the lang query and returns an ArticleResponse. The paths begin with a slash, so Retrofit
 * resolves them against the host of the base URL and drops any path the base URL carries.
 */
package app.coroutine

import app.model2.ArticlePage
import app.response.ArticleResponse
import com.soldetra.cryptotradingacademy.models.ArticleLevel
import com.soldetra.cryptotradingacademy.models.ArticleTag
import retrofit2.http.GET
import retrofit2.http.Query

interface ArticleService {

    @GET("/api/levels/get-list")
    suspend fun getArticleLevels(
        @Query("lang") languageCode: String,
    ): ArticleResponse<List<ArticleLevel>>

    /**
     * Null filters are omitted from the query string: with tagId and levelId both null the query
     * is just lang, pageSize and page, for example lang=en&pageSize=20&page=1.
     */
    @GET("/api/articles/get-list")
    suspend fun getArticles(
        @Query("lang") languageCode: String,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int,
        @Query("tagId") tagId: Int?,
        @Query("levelId") levelId: Int?,
    ): ArticleResponse<ArticlePage>

    @GET("/api/tags/get-list")
    suspend fun getArticleTags(
        @Query("lang") languageCode: String,
    ): ArticleResponse<List<ArticleTag>>
}
