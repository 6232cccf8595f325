package app.ads

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * One cached value stream of FlowHub, shared by its listeners: they subscribe to source first,
 * then connect() starts it; disposing the returned handle stops it. Each connect() runs the stream
 * again into the same source (FlowHub is one for the whole app, and the dashboard runs it before the
 * profile tab listens), so a listener gets the values, or the error, of every run after it came;
 * the end of a run ends no listener.
 */
class CachedSource(private val stream: Observable<Any>) {
    private val runs: PublishSubject<Notification<Any>> = PublishSubject.create()

    val source: Observable<Any> get() = runs.dematerialize { it }

    fun connect(): Disposable = stream.materialize().filter { !it.isOnComplete }.subscribe(runs::onNext)
}
