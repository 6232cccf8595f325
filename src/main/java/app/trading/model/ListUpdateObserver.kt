package app.trading.model

import io.reactivex.rxjava3.subjects.Subject

/**
 * An interactor that republishes the lists its gateway stream delivers
 * (app.callbacks2.DispatchLambda kind 16).
 */
interface ListUpdateObserver {
    val updates: Subject<Any>
}
