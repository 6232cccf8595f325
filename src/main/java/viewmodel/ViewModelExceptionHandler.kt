package viewmodel

import androidx.lifecycle.ViewModel
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context of the preferences view model's requests: a failed request ends the loading and its
 * error goes to the screen (errors).
 */
class ViewModelExceptionHandler(private val viewModel: ViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val model = viewModel as PreferencesViewModel
        model.mutableLoading.postValue(false)
        model.errors.postValue(exception)
    }
}
