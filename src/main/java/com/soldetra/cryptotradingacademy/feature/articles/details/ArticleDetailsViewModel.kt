package com.soldetra.cryptotradingacademy.feature.articles.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.soldetra.cryptotradingacademy.models.Article

/**
 * Holds the article the screen was opened with (intent extra EXTRA_ARTICLE_CONTENT).
 */
class ArticleDetailsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val article: Article = requireNotNull(savedStateHandle.get<Article>("EXTRA_ARTICLE_CONTENT")) {
        "EXTRA_ARTICLE_CONTENT is missing"
    }
}
