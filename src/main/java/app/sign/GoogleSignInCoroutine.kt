package app.sign

import androidx.credentials.exceptions.GetCredentialException
import app.callbacks2.CredentialProviderFinder
import app.callbacks2.CredentialRequest
import app.messages.showMessage
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity

suspend fun googleSignIn(
    authenticator: CredentialProviderFinder,
    activity: SignActivity,
    request: CredentialRequest
) {
    // Only GetCredentialException is caught. Other failures reach the launching scope, and an
    // exception with a null message shows nothing.
    try {
        SignActivity.handleSignInResult(
            activity,
            authenticator.getCredential(activity, request)
        )
    } catch (e: GetCredentialException) {
        e.message?.let {
            activity.showMessage(it)
        }
    }
}
