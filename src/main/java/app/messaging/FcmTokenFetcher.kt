/*
 * Asks Firebase Messaging for the current registration token and, only when the task succeeds with
 * a non-null result, saves it from a coroutine launched in the token manager's scope; a failed
 * task leaves the token unsaved.
 */
package app.messaging

import app.network.saveToken
import com.google.firebase.messaging.FirebaseMessaging
import com.soldetra.cryptotradingacademy.feature.main.MainViewModel
import kotlinx.coroutines.launch

class FcmTokenFetcher(private val viewModel: MainViewModel) {

    fun fetchToken() {
        val owner = viewModel.tokenManager
        // Completion goes to the view model's token manager.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val result: String? = task.result
                if (result != null) {
                    owner.scope.launch { owner.saveToken(result) }
                }
            }
        }
    }
}
