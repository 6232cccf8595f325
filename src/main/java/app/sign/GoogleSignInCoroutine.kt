/*
 * Suspends while the credential manager asks the user for a credential and hands the result to the
 * activity; a GetCredentialException with a message is shown to the user, one without a message is
 * dropped, and other exceptions propagate.
 */
package app.sign

import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.CredentialManager as CredentialProviderFinder
import androidx.credentials.GetCredentialRequest as CredentialRequest
import ui.showMessage
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity

suspend fun googleSignIn(
    authenticator: CredentialProviderFinder,
    activity: SignActivity,
    request: CredentialRequest
) {
    try {
        activity.handleSignIn(
            authenticator.getCredential(activity, request)
        )
    } catch (e: GetCredentialException) {
        e.message?.let {
            activity.showMessage(it)
        }
    }
}
