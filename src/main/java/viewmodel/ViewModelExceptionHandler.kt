package viewmodel

import androidx.lifecycle.ViewModel
import base.BaseViewModel
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context of a view model's requests: a failed request of the preferences view model ends the
 * loading and its error goes to the screen (errors); another view model's goes to its handleError.
 */
class ViewModelExceptionHandler(private val viewModel: ViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val model = viewModel as? PreferencesViewModel ?: return (viewModel as BaseViewModel).handleError(exception)
        model.mutableLoading.postValue(false)
        model.errors.postValue(exception)
    }
}
