package state

import app.cfd.wrappers.FlowFactory
import app.cfd.wrappers.SuspendInvoker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.rx3.rxMaybe

/**
 * Offline-first stream of one kind of data: the copy stored in Realm is shown first, then every
 * value from the server, each of which is stored as it passes.
 *
 * save writes a model into the store (a suspend block), query reads the stored entity (null
 * when nothing is stored), map turns a stored entity back into a model.
 */
class ChartState(
    private val save: suspend (Any) -> Unit,
    private val query: suspend () -> Any?,
    private val map: (Any) -> Any?,
) {
    /**
     * Values published here directly, without the store (FlowFactory mode 0).
     */
    val sink: PublishSubject<Any> = PublishSubject.create()

    suspend fun load(): Any? = query()

    fun transform(entity: Any): Any? = map(entity)

    suspend fun process(value: Any) = save(value)

    /**
     * The stored value (if any and only until the server's first value arrives), then the
     * server's values, each stored on the way.
     */
    fun f(remote: Observable<*>): Observable<Any> {
        val stored: Observable<Any> = rxMaybe(block = SuspendInvoker(this)).toObservable()
        val fresh: Observable<Any> = remote.flatMap { item -> FlowFactory(this, 1).invoke(item) as Observable<Any> }
        return fresh.publish { shared -> Observable.merge(stored.takeUntil(shared), shared) }
    }
}
