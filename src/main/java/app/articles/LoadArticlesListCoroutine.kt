/*
 * Loads topic tags and then difficulty levels, each on the IO dispatcher, and publishes each list
 * to the view model once it is fetched.
 */
package app.articles

import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel
import kotlinx.coroutines.withContext

suspend fun loadArticlesList(model: ArticlesListViewModel) {
    model._tags.value = withContext(model.dispatchers.io) {
        fetchTags(model)
    }
    model._levels.value = withContext(model.dispatchers.io) {
        fetchLevels(model)
    }
}
