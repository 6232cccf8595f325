package app.messaging

import app.dispatch.TaggedCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.soldetra.cryptotradingacademy.feature.main.MainViewModel

class FcmTokenFetcher(private val viewModel: MainViewModel) {

    fun fetchToken() {
        val owner = viewModel.tokenManager
        // Completion goes to TaggedCallback case 3, bound to the view model's token manager.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TaggedCallback(owner, 3))
    }
}
