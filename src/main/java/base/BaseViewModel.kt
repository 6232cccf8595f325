package base

import androidx.lifecycle.ViewModel
import core.AppSchedulers
import core.SingleLiveEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's view models: holds their Rx subscriptions (disposed when the view model is
 * cleared), the loader flag the screen blocks touches on, and the error event their failed work
 * reports to.
 */
open class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * The same container under the name some view models use.
     */
    val compositeDisposable: CompositeDisposable get() = disposables

    /**
     * True while the screen must not take touches (BaseActivity observes it).
     */
    val loader = MutableStateFlow(false)

    val errorEvent = SingleLiveEvent<Throwable?>()

    /**
     * Coroutines launched with it report their failure to errorEvent instead of crashing.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, error -> errorEvent.postValue(error) }

    val launchContext: CoroutineContext get() = exceptionHandler

    open fun handleError(error: Throwable?) {
        errorEvent.postValue(error)
    }

    /**
     * Delivers the source's values to onNext on the main thread until the view model is cleared;
     * a failure goes to handleError.
     */
    fun <T : Any> listen(source: Observable<T>, schedulers: AppSchedulers, onNext: (T) -> Unit) {
        disposables.add(source.observeOn(schedulers.main).subscribe(onNext, ::handleError))
    }

    fun <T : Any> observeSubject(publishSubject: Observable<T>, schedulers: AppSchedulers, onNext: (T) -> Unit) {
        listen(publishSubject, schedulers, onNext)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
