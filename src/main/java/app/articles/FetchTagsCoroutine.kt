/*
 * Asks the view model's repository for article tags in the search query's current language.
 */
package app.articles

import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel
import com.soldetra.cryptotradingacademy.models.ArticleTag

suspend fun fetchTags(model: ArticlesListViewModel): List<ArticleTag> {
    return model.repository.fetchTags(model.searchQuery.currentLanguage())
}
