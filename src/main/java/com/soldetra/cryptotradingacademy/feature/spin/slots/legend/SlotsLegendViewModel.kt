/*
 * Maps the slot prize categories stored in the saved state into display items, formatting each win
 * probability as a percentage string, and publishes the list once, at construction, through
 * LiveData.
 */
package com.soldetra.cryptotradingacademy.feature.spin.slots.legend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import com.soldetra.cryptotradingacademy.models.SlotRewardCategory as SlotPrize
import app.selvafen.LuckySpinCategoryItem as CategoryUiModel
import app.coin.CurrencyFormatter as FormatUtils

class SlotsLegendViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _categories = MutableLiveData<List<CategoryUiModel>>()
    val categories: LiveData<List<CategoryUiModel>> = _categories

    init {
        // The non-null assertion makes construction throw if the categories entry is absent.
        val info = savedStateHandle.get<List<SlotPrize>>("EXTRA_CATEGORIES_INFO")!!
        _categories.value = info.map { category ->
            val percent = category.winProbability.multiply(BigDecimal.valueOf(100))
                .stripTrailingZeros()
            // Show exactly as many fraction digits as the percentage needs
            val format = DecimalFormat()
            // Shared symbols keep the decimal separator consistent with other formatted values.
            format.decimalFormatSymbols = FormatUtils.symbols
            // Pinning both limits to the scale prints every remaining digit: a probability of
            // 0.125 becomes 12.500, strips to 12.5 with scale 1, and displays as "12.5%".
            format.minimumFractionDigits = percent.scale()
            format.maximumFractionDigits = percent.scale()
            CategoryUiModel(
                imageUrl = category.imageUrl,
                name = category.name,
                probability = format.format(percent) + "%"
            )
        }
    }
}
