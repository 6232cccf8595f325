package com.soldetra.cryptotradingacademy.feature.lucky.spin.legend

import com.soldetra.cryptotradingacademy.feature.spin.models.LuckySpinCategoriesInfo
import com.soldetra.cryptotradingacademy.models.LuckySpinRewardCategory

/**
 * The spin's categories with their chances (categoryList).
 */
val LuckySpinCategoriesInfo.categories: List<LuckySpinRewardCategory> get() = categoryList
