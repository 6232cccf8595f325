package viewmodel

import com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context of the rating's requests (a page, another user's profile): a failed request ends the
 * loading and its error goes to the screen (events).
 */
class BaseCallback(private val viewModel: RatingViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.mutableLoading.postValue(false)
        viewModel.events.postValue(exception)
    }
}
