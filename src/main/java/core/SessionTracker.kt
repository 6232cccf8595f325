package core

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context of the sign view model's requests: a failed request ends the pending state and its
 * message is shown on the screen (loadingState).
 */
class SessionTracker(private val viewModel: SignViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.pendingEvent.postValue(false)
        viewModel.loadingState.postValue(exception.message ?: "Unknown error!")
    }
}
