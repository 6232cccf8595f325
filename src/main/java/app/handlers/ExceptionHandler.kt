package app.handlers

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context of a view model's requests whose screen shows no error: a failed request is logged
 * under the view model's name and the screen keeps what it shows.
 */
class ExceptionHandler(private val viewModel: ViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.w(viewModel.javaClass.simpleName, "request failed", exception)
    }
}
