package app.preferences

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import kotlinx.coroutines.launch

/**
 * The confirm buttons of the preferences dialogs: kind 0 logs out, any other kind deletes the
 * account. Both run in the view model's scope.
 */
class PreferencesDialogClickListener(
    private val activity: PreferencesActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            when (kind) {
                0 -> clearCache(viewModel)
                else -> resetTransaction(viewModel)
            }
        }
    }
}
