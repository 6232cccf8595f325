/*
 * Acts as a no-argument callback chosen by `kind`: kind 0 launches fetchProfile in the view
 * model's scope on its background dispatcher and returns Unit, and other kinds return a new
 * TutorialDrawListener.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DashboardAction(
    private val fragment: HomeFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val model = fragment.viewModel
                model.viewModelScope.launch(model.exceptionHandler + model.dispatchers.background) {
                    model.fetchProfile()
                }
                return Unit
            }
            else -> return TutorialDrawListener(fragment, 0)
        }
    }
}
