/*
 * Reads the spin categories passed through SavedStateHandle and publishes them as legend rows,
 * ordered by their order field, with each probability formatted as a percentage.
 */
package com.soldetra.cryptotradingacademy.feature.spin.lucky.legend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import spin.CategoriesInfo
import legend.CategoryUiModel
import format.FormatUtils

class LuckySpinLegendViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val categories = MutableLiveData<List<CategoryUiModel>>()

    init {
        // The double-bang means a missing EXTRA_CATEGORIES_INFO entry throws when the view model
        // is created.
        val info = savedStateHandle.get<CategoriesInfo>("EXTRA_CATEGORIES_INFO")!!
        // sortedBy is stable, so categories with equal order keep their incoming order.
        categories.value = info.categories
            .sortedBy { it.order }
            .map { category ->
                CategoryUiModel(
                    category.id,
                    category.name,
                    FormatUtils.formatPercent(category.probability)
                )
            }
    }
}
