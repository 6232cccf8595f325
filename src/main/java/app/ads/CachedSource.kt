package app.ads

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observables.ConnectableObservable

/**
 * One cached value stream of FlowHub, shared by its listeners: they subscribe to source first,
 * then connect() starts it; disposing the returned handle stops it.
 */
class CachedSource(stream: Observable<Any>) {
    private val shared: ConnectableObservable<Any> = stream.publish()

    val source: Observable<Any> get() = shared

    fun connect(): Disposable = shared.connect()
}
