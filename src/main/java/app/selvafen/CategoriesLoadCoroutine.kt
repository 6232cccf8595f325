/*
 * Fetches reward categories through the view model's repository, stores the raw list, and posts a
 * UI list built from it.
 */
package app.selvafen

import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel

import app.spin.CategoryUiModel

class CategoriesLoadCoroutine(private val model: LuckySpinViewModel) {

    suspend fun run() {
        val rewards = model.remoteRepository.loadCategories()
        // SpinCoroutine and the legend click both read this list later.
        model.rewards = rewards
        val categories = rewards.map { luckySpinRewardCategory ->
            CategoryUiModel(
                name = luckySpinRewardCategory.name,
                imageUrl = luckySpinRewardCategory.imageUrl,
            )
        }
        model.categoryItems.postValue(categories)
    }
}
