package achievement

import androidx.lifecycle.asFlow
import com.soldetra.cryptotradingacademy.feature.challenge.dialog.NewAchievementDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Runs while the new-achievement dialog's view lives: once the achievements it shows have all had
 * their bonus taken, the dialog closes.
 */
class AchievementCollector(private val fragment: NewAchievementDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val achievements = fragment.viewModel.achievements.asFlow()
        achievements.first { it.isNotEmpty() }
        achievements.first { it.isEmpty() }
        fragment.dismiss()
    }
}
