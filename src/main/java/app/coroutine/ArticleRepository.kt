/*
 * Forwards each article request to ArticleService and returns the result of unwrap() on the
 * response, so callers get that instead of the ArticleResponse wrapper.
 */
package app.coroutine

class ArticleRepository(val service: ArticleService) {

    suspend fun fetchLevels(languageCode: String) = service.getArticleLevels(languageCode).unwrap()

    /**
     * currentPage becomes the page query value, and Retrofit leaves a null tagId or levelId out of
     * the request, so that filter is simply not sent.
     */
    suspend fun fetchArticles(
        languageCode: String,
        pageSize: Int,
        currentPage: Int,
        tagId: Int?,
        levelId: Int?
    ) = service.getArticles(languageCode, pageSize, currentPage, tagId, levelId).unwrap()

    suspend fun fetchTags(languageCode: String) = service.getArticleTags(languageCode).unwrap()
}
