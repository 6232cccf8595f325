package com.soldetra.cryptotradingacademy.feature.articles.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.articles.loadMoreArticles
import app.articles2.ArticleItem
import app.coroutine.ArticleRepository
import app.language.LanguageInteractor
import com.soldetra.cryptotradingacademy.feature.articles.list.models.ArticlesListContent
import com.soldetra.cryptotradingacademy.models.ArticleLevel
import com.soldetra.cryptotradingacademy.models.ArticleTag
import core.AccountRepository
import core.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The articles tab: level and topic filters (chips), a title search over the loaded articles and
 * the article pages. Changing a filter loads from the first page again.
 */
class ArticlesListViewModel(
    val dispatchers: AccountRepository,
    val repository: ArticleRepository,
    val searchQuery: LanguageInteractor,
) : ViewModel() {

    val _tags = MutableLiveData<List<ArticleTag>>()
    val tags: LiveData<List<ArticleTag>> = _tags

    val _levels = MutableLiveData<List<ArticleLevel>>()
    val levels: LiveData<List<ArticleLevel>> = _levels

    private val mutableResults = MutableLiveData<List<ArticleItem>>()
    val results: LiveData<List<ArticleItem>> = mutableResults

    val errors = SingleLiveEvent<Throwable>()

    /**
     * True while a page is on its way, so scrolling does not ask for it twice.
     */
    var isLoadingMore = false

    /**
     * The page request on its way; a new first page cancels it, so that a page of the old filters
     * is never added to the new list.
     */
    private var pageJob: Job? = null

    @JvmField
    var content = ArticlesListContent(emptyList(), emptyList(), FIRST_PAGE, 0, null, null, "")

    /**
     * A failed request ends the loading and its error goes to the screen.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        isLoadingMore = false
        errors.postValue(throwable)
    }

    fun updateContent(newContent: ArticlesListContent) {
        content = newContent
        mutableResults.value = newContent.searchResult.map {
            ArticleItem(it, it.levels.firstOrNull()?.title.orEmpty())
        }
    }

    fun setContent(newContent: ArticlesListContent) = updateContent(newContent)

    fun setLevelFilter(levelId: Int?) {
        content = content.copy(currentLevelId = levelId)
        loadFirstPage()
    }

    fun setTagFilter(tagId: Int?) {
        content = content.copy(currentTagId = tagId)
        loadFirstPage()
    }

    /**
     * Filters the loaded articles by title; no request is made.
     */
    fun setSearchQuery(query: String?) {
        val text = query.orEmpty().trim()
        updateContent(
            content.copy(
                searchResult = content.articles.filter { it.title.contains(text, ignoreCase = true) },
                currentSearchString = text
            )
        )
    }

    /**
     * Drops the loaded articles and loads the first page with the current filters.
     */
    fun loadFirstPage() {
        pageJob?.cancel()
        updateContent(content.copy(articles = emptyList(), searchResult = emptyList(), nextPage = FIRST_PAGE, totalPages = 0))
        loadNextPage()
    }

    /**
     * Loads the next page when there is one and none is on its way.
     */
    fun loadMore() {
        if (!isLoadingMore && content.nextPage <= content.totalPages) {
            loadNextPage()
        }
    }

    private companion object {
        /**
         * The article API counts pages from 1.
         */
        const val FIRST_PAGE = 1
    }

    private fun loadNextPage() {
        isLoadingMore = true
        pageJob = viewModelScope.launch(exceptionHandler) {
            loadMoreArticles(this@ArticlesListViewModel)
        }
    }
}
