package com.soldetra.cryptotradingacademy.feature.lucky.spin.legend

import com.soldetra.cryptotradingacademy.feature.spin.models.SelvaFenCategoriesInfo
import com.soldetra.cryptotradingacademy.models.SelvaFenRewardCategory

/**
 * The spin's categories with their chances (categoryList).
 */
val SelvaFenCategoriesInfo.categories: List<SelvaFenRewardCategory> get() = categoryList
