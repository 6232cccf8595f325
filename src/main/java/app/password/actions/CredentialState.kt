package app.password.actions

import androidx.annotation.StringRes

/**
 * A step of the restore-password flow with its title and message (string resources). The type
 * names the step: Empty is the email step, Idle the code step, Error the new-password step.
 */
sealed class CredentialState(@StringRes val titleRes: Int, @StringRes val messageRes: Int) {

    /**
     * Calls the function of this state's type with the title and the message.
     */
    fun handle(
        ifIdle: (Int, Int) -> Unit,
        ifEmpty: (Int, Int) -> Unit,
        ifError: (Int, Int) -> Unit,
    ) = when (this) {
        is CredentialStateIdle -> ifIdle(titleRes, messageRes)
        is CredentialStateEmpty -> ifEmpty(titleRes, messageRes)
        is CredentialStateError -> ifError(titleRes, messageRes)
    }
}

class CredentialStateIdle(@StringRes title: Int, @StringRes message: Int) : CredentialState(title, message)

class CredentialStateEmpty(@StringRes title: Int, @StringRes message: Int) : CredentialState(title, message)

class CredentialStateError(@StringRes title: Int, @StringRes message: Int) : CredentialState(title, message)
