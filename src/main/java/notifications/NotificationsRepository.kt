package notifications

import app.ads.CachedSource
import app.cfd.wrappers.ModelToEntityMapper
import app.cfd.wrappers.RealmStore
import app.chart2.ScreenBundle
import app.coroutine.RemoteRepository
import com.soldetra.cryptotradingacademy.feature.local.models.UnreadCountEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.realm.kotlin.ext.query
import kotlinx.coroutines.rx3.rxSingle
import state.ChartState

/**
 * The number of unread notifications, cached in Realm: the stored count is shown first, then the
 * server's count, which is stored as it passes.
 */
class NotificationsRepository(
    val repository: RemoteRepository,
    val cache: RealmStore,
    val mapper: ScreenBundle,
) {
    /**
     * Subscriptions of the screens that show the count; they clear it when they go.
     */
    val disposables = CompositeDisposable()

    val unreadCountState = ChartState(
        { count -> cache.write(ModelToEntityMapper(cache, 2), count) },
        { cache.realm.query<UnreadCountEntity>().find().firstOrNull() },
        { entity -> (entity as UnreadCountEntity).count },
    )

    fun unreadCount(): Observable<Any> =
        unreadCountState.f(rxSingle { repository.getUnreadCount() }.toObservable())

    /**
     * The unread count shared by the screens that listen to it (they connect it, and keep the
     * connection in disposables).
     */
    val cachedData = CachedSource(unreadCount())
}
