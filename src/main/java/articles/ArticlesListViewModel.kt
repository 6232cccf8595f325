/*
 * Loaded pages pile up in loaded. articles is a mediator that reruns publish whenever loaded, the
 * search text, the chosen topics or the sort order changes, so filtering and sorting run locally
 * over everything loaded so far. loadArticles resets paging and starts again. mutableLoadStates is
 * both the loading flag and the guard against overlapping page requests.
 */
package articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.ArticleRepository
import app.language.LanguageInteractor
import com.soldetra.cryptotradingacademy.models.Article
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The academy page: topic chips, the articles filtered by the chosen topics and the search text,
 * newest or oldest first, loaded page by page.
 */
class ArticlesListViewModel(
    private val repository: ArticleRepository,
    private val languageInteractor: LanguageInteractor,
) : ViewModel() {

    private val loaded = MutableLiveData<List<Article>>(emptyList())
    private val search = MutableLiveData("")

    val selectedCategory = MutableLiveData<Set<String>>(emptySet())
    val sortNewest = MutableLiveData(true)

    private val mutableChips = MutableLiveData<List<String>>()
    val chips: LiveData<List<String>> = mutableChips

    private val mutableLoadStates = MutableLiveData(false)
    val loadStates: LiveData<Boolean> = mutableLoadStates

    val articles = MediatorLiveData<List<Article>>()

    private val mutableEmptyState = MutableLiveData(false)
    val emptyState: LiveData<Boolean> = mutableEmptyState

    private var nextPage = FIRST_PAGE
    private var pageCount = 0
    private var loadJob: Job? = null

    init {
        // The sources are only observed while articles has an active observer.
        listOf(loaded, search, selectedCategory, sortNewest).forEach { source ->
            articles.addSource(source) { publish() }
        }
    }

    fun setSearch(text: String) {
        search.value = text.trim()
    }

    fun onLoadStateChanged(isLoading: Boolean) {
        mutableLoadStates.value = isLoading
    }

    fun loadChips() {
        viewModelScope.launch {
            runCatching { repository.fetchTags(languageInteractor.currentLanguage()) }
                .onSuccess { tags -> mutableChips.value = tags.map { it.title } }
        }
    }

    /**
     * Loads the articles again from the first page.
     */
    fun loadArticles() {
        // Cancel first, then clear the flag. The cancelled job's ensureActive throws before it can
        // reset the flag itself, so this reset is what lets the fresh loadMore through.
        loadJob?.cancel()
        mutableLoadStates.value = false
        nextPage = FIRST_PAGE
        pageCount = 0
        loaded.value = emptyList()
        loadMore()
    }

    /**
     * Loads the next page when there is one.
     */
    fun loadMore() {
        // pageCount 0 means no page has arrived yet, so the first call passes. With pageCount 3,
        // nextPage 4 stops any further request.
        if (mutableLoadStates.value == true || (pageCount != 0 && nextPage > pageCount)) return
        mutableLoadStates.value = true
        loadJob = viewModelScope.launch {
            // A failed fetch leaves nextPage and pageCount unchanged, so the next loadMore asks
            // for the same page again.
            runCatching {
                repository.fetchArticles(languageInteractor.currentLanguage(), PAGE_SIZE, nextPage, null, null)
            }.onSuccess { page ->
                ensureActive()
                pageCount = page.pageCount
                nextPage++
                loaded.value = loaded.value.orEmpty() + page.list.orEmpty()
            }
            ensureActive()
            mutableLoadStates.value = false
        }
    }

    private fun publish() {
        val text = search.value.orEmpty()
        val categories = selectedCategory.value.orEmpty()
        val filtered = loaded.value.orEmpty().filter { article ->
            article.title.contains(text, ignoreCase = true) &&
                (categories.isEmpty() || article.tags.any { it.title in categories })
        }
        // A null sortNewest counts as newest first; only an explicit false sorts oldest first.
        val sorted = if (sortNewest.value != false) filtered.sortedByDescending { it.createDate }
        else filtered.sortedBy { it.createDate }
        articles.value = sorted
        mutableEmptyState.value = sorted.isEmpty()
    }

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 40
    }
}
