/*
 * Asks the view model's repository for the article levels in the search query's current language.
 */
package app.articles

import com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel
import com.soldetra.cryptotradingacademy.models.ArticleLevel

suspend fun fetchLevels(model: ArticlesListViewModel): List<ArticleLevel> {
    return model.repository.fetchLevels(model.searchQuery.currentLanguage())
}
