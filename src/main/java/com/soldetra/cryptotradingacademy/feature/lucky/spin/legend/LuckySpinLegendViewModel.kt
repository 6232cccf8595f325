/*
 * Turns the categories info given to the legend screen into display rows once, at creation: each
 * category keeps its name and image and gets its win probability formatted as a percent, and the
 * list is set on categories.
 */
package com.soldetra.cryptotradingacademy.feature.lucky.spin.legend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.coin.CurrencyFormatter
import app.selvafen.LuckySpinCategoryItem as LuckySpinCategoryUi
import com.soldetra.cryptotradingacademy.feature.spin.models.LuckySpinCategoriesInfo

class LuckySpinLegendViewModel (savedStateHandle: SavedStateHandle) : ViewModel() {

    val categories = MutableLiveData<List<LuckySpinCategoryUi>>()

    init {
        // The !! throws at creation if this entry is missing or null.
        val categoriesInfo = savedStateHandle.get<LuckySpinCategoriesInfo>("EXTRA_CATEGORIES_INFO")!!
        val list = categoriesInfo.categories.map {
            LuckySpinCategoryUi(
                name = it.name,
                imageUrl = it.imageUrl,
                probability = CurrencyFormatter.formatPercent(it.winProbability),
            )
        }
        categories.value = list
    }
}
