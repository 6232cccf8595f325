/*
 * Fetches the next page of articles for the current filters, appends it to the held list,
 * reapplies the search string and clears the loading-more flag.
 */
package app.articles

import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel

suspend fun loadMoreArticles(model: ArticlesListViewModel) {
    val nextPageIndex = model.content.nextPage
    val tagId = model.content.currentTagId
    val levelId = model.content.currentLevelId
    // Requests the next page of 40 items in the current language with the tag and level
    // filters.
    val articlePageExt = model.repository.fetchArticles(
        languageCode = model.searchQuery.currentLanguage(),
        pageSize = 40,
        currentPage = nextPageIndex,
        tagId = tagId,
        levelId = levelId
    )
    // Pages accumulate, and a null page list adds nothing; searchResult is then refiltered over
    // the whole list, ignoring case.
    val newList = model.content.articles + articlePageExt.list.orEmpty()
    model.updateContent(
        model.content.copy(
            articles = newList,
            searchResult = newList.filter { it.title.contains(model.content.currentSearchString, ignoreCase = true) },
            nextPage = model.content.nextPage + 1,
            totalPages = articlePageExt.pageCount
        )
    )
    model.isLoadingMore = false
}
