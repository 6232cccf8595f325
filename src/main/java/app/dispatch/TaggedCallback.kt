package app.dispatch

import ads.RewardedAdController
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.q1_2
import checks.LongPairPredicate
import chips.ChipSelectionListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.d0_2
import com.google.firebase.messaging.f0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel
import com.soldetra.cryptotradingacademy.feature.notifications.models.NotificationsContent
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders.TourneyOrdersViewModel
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades.TourneyTradesViewModel
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersViewModel
import com.soldetra.cryptotradingacademy.models.TradesHistoryContent
import com.unity3d.ads.IUnityAdsTokenListener
import corecompat.CancelListener
import corecompat.ViewCommand
import dispatchers.ExecutorScope
import dispatchers.ScopeFactory
import executors.ExecutorDispatcher
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.launch
import limits.SizeLimit
import metrics.MetricsBuilder
import one.cryptoguru.cryptotradingacademy.R
import app.orders.OrdersFragment
import persistence.MetricsReader
import push.PushTokenManager
import queries.StoreQuery
import repository.TradingRepository
import retry.RetryFunction
import scheduling.EventUploader
import scheduling.SchedulingInitializer
import scheduling.UploadScheduler
import storage.CleanupQuery
import storage.CursorFunction
import app.storage.EventMaintenance
import storage.StorageRecordKey
import storage.StoreAction
import synchronization.GuardedSection
import threads.NamedThreadFactory
import time.Clock
import renbevex.TourneyOrdersFragment
import app.rx.TourneyTradesFragment
import trades.TradesLoader
import transport.EventTransformer
import transportbackend.TransportBackend
import transportbackend.TransportRequest
import transportbackend.TransportResponse
import transportcontext.EventContext
import transportjson.ServerResponse

/**
 * Callback whose behaviour is selected by [tag]; [payload] carries the object each case works on.
 */
class TaggedCallback(
    val payload: Any?,
    val tag: Int
) : ViewCommand, ScopeFactory, OnCompleteListener<Any?>, RetryFunction<Any?, Any?>, IUnityAdsTokenListener,
    GuardedSection<Any?>, CursorFunction<Any?, Any?>, CancelListener, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, EventTransformer<Any?, Any?>,
    OnUserEarnedRewardListener, LongPairPredicate, com.google.android.material.navigation.j_2,
    androidx.swiperefreshlayout.widget.j_2, ChipSelectionListener {

    /**
     * Secondary constructor for callers that pass the tag first. The name string becomes the
     * payload, which create() later reads as the thread-factory name.
     */
    constructor(tag: Int, name: String) : this(name, tag)

    /**
     * This SuccessContinuation path ignores tag. It always casts payload to a fetch response and
     * the result to a config container before delegating, so an instance built for any other
     * purpose fails here with ClassCastException.
     */
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.b(
            payload as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    /**
     * Tags 15 and 16 delegate with the payload and task, and 17 decodes a messaging response
     * bundle inline. Every other tag treats payload as a Task and passes it with this task to
     * FirebaseRemoteConfig.h.
     */
    override fun then(task: Task<Any?>): Any? {
        when (tag) {
            15 -> return SessionReportingCoordinator.a(payload as SessionReportingCoordinator, task)
            16 -> return Utils.c(payload as CountDownLatch, task)
            17 -> {
                // getResult rethrows an IOException that the task failed with, and a null bundle
                // is turned into SERVICE_NOT_AVAILABLE. Every failure of this branch therefore
                // reaches the caller as an IOException.
                val response = task.getResult(IOException::class.java) as Bundle? ?: throw IOException(
                    "SERVICE_NOT_AVAILABLE"
                )
                // Precedence is registration_id, then unregistered, then error. For example, a
                // bundle holding both registration_id and error returns the id and never looks at
                // the error.
                var token = response.getString("registration_id")
                if (token != null) {
                    return token
                }
                token = response.getString("unregistered")
                if (token != null) {
                    return token
                }
                val error = response.getString("error")
                // Only the exact error "RST" gets its own message. Any other non-null error string
                // becomes the exception message unchanged.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // Reached only when none of the three keys is present. The fresh Throwable just
                // puts the current stack into the log entry before the unavailable error is
                // thrown.
                Log.w("FirebaseMessaging", "Unexpected response: $response", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }

            else -> return FirebaseRemoteConfig.h(payload as Task<*>, task)
        }
    }

    /**
     * payload must be a String even when it is unused. Tag 1 builds a single-thread executor whose
     * thread factory gets the name, and any other tag is taken as the pool size, so tag 4 gives a
     * fixed pool of four threads. A tag of zero or less makes newFixedThreadPool throw
     * IllegalArgumentException.
     */
    override fun create(): ExecutorScope {
        val name: String = payload as String
        return if (tag == 1) {
            ExecutorScope(ExecutorDispatcher(Executors.newSingleThreadExecutor(NamedThreadFactory(name, 1))))
        } else {
            ExecutorScope(ExecutorDispatcher(Executors.newFixedThreadPool(tag)))
        }
    }

    /**
     * Tag 4 performs one HTTP upload and tag 11 folds cursor rows into the payload map. Every
     * other tag delegates to EventGDTLogger.a with the payload and a SessionEvent.
     */
    override fun apply(input: Any?): Any? {
        when (tag) {
            4 -> {
                val cctTransportBackend: TransportBackend = payload as TransportBackend
                val prepared: TransportRequest = input as TransportRequest
                val url: URL = prepared.url
                // This local shadows the tag property, so inside this branch tag means the log tag
                // string, not the case selector.
                val tag = "TRuntime." + "CctTransportBackend"
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }

                // The connect timeout is fixed at 30 seconds and the read timeout comes from the
                // backend. Automatic redirects are switched off so the 3xx branch below can hand
                // the Location back to the caller.
                val connection: HttpURLConnection = prepared.url.openConnection() as HttpURLConnection
                connection.setConnectTimeout(30000)
                connection.setReadTimeout(cctTransportBackend.readTimeout)
                connection.setDoOutput(true)
                connection.setInstanceFollowRedirects(false)
                connection.setRequestMethod("POST")
                connection.setRequestProperty(
                    "User-Agent", String.format(
                        "datatransport/%s android/",
                        "3.1.9"
                    )
                )
                // The body is JSON written through gzip, matching the GZIPOutputStream below.
                // Because the request also accepts gzip, the response may need unzipping.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")

                // The API key header is only sent when the prepared request carries a key.
                val apiKey: String? = prepared.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                // The nested use blocks close the gzip stream first, which writes its trailer
                // before the connection's output stream closes. Any failure while writing returns
                // a status-only response, so getResponseCode is never reached after a failed
                // write.
                try {
                    connection.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipOutputStream ->
                            cctTransportBackend.encoder.encode(
                                prepared.body,
                                BufferedWriter(OutputStreamWriter(gzipOutputStream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    // A refused connection or an unresolved host becomes a synthetic 500. The
                    // response has no redirect URL and zero as the next-request delay.
                    k_2.j(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return TransportResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    k_2.j(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return TransportResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    k_2.j(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return TransportResponse(400, null, 0L)
                } catch (e: IOException) {
                    // ConnectException and UnknownHostException are both IOException subclasses,
                    // so they must stay in the catches above this one. Otherwise they would be
                    // reported here as 400 instead of 500.
                    k_2.j(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return TransportResponse(400, null, 0L)
                }

                // Reading the response code waits for the server's status line. It is the first
                // point where the request is known to have been answered.
                val responseCode: Int = connection.getResponseCode()
                val statusTag = "TRuntime." + "CctTransportBackend"
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                k_2.h(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    connection.getHeaderField("Content-Type")
                )
                k_2.h(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding")
                )
                // 301, 302 and 307 return the Location header as a URL with no body read. Any
                // other 3xx code, such as 308, falls through to the non-200 branch.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val redirect = connection.getHeaderField("Location")
                    return TransportResponse(responseCode, URL(redirect), 0L)
                } else if (responseCode != 200) {
                    // Every status other than 200 and the three redirects returns only the code.
                    // The body is never read and the next-request delay is zero.
                    return TransportResponse(responseCode, null, 0L)
                } else {
                    // Only a 200 reads the body, and it is unzipped only when the server's
                    // Content-Encoding is gzip. The parsed nextRequestMillis becomes the third
                    // field, and the return inside use leaves apply directly while both streams
                    // are closed.
                    connection.getInputStream()
                        .use { inputStream ->
                            val gzipInputStream: InputStream =
                                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                                    GZIPInputStream(inputStream)
                                } else {
                                    inputStream
                                }
                            gzipInputStream.use { stream ->
                                return TransportResponse(
                                    responseCode,
                                    null,
                                    ServerResponse.parse(BufferedReader(InputStreamReader(stream))).nextRequestMillis
                                )
                            }
                        }
                }
            }

            11 -> {
                // payload is a map owned by the caller and filled in place. Rows are grouped by
                // the long in column 0, and each row adds a key built from columns 1 and 2. For
                // example, rows (7,a,b), (7,c,d) and (9,a,b) give 7 mapped to {(a,b),(c,d)} and 9
                // mapped to {(a,b)}.
                val hashMap: MutableMap<Long, MutableSet<StorageRecordKey?>> =
                    payload as MutableMap<Long, MutableSet<StorageRecordKey?>>
                val cursor: Cursor = input as Cursor
                // Iteration starts from wherever the cursor currently stands, and the cursor is
                // not closed here.
                while (cursor.moveToNext()) {
                    val long = cursor.getLong(0)
                    var hashSet = hashMap.get(long)
                    if (hashSet == null) {
                        hashSet = HashSet()
                        hashMap.put(long, hashSet)
                    }
                    hashSet.add(StorageRecordKey(cursor.getString(1), cursor.getString(2)))
                }
                // The branch works only by side effect on the payload map, so its result is always
                // null.
                return null as Any?
            }

            else -> return EventGDTLogger.a(
                payload as EventGDTLogger, input as SessionEvent
            )
        }
    }

    /**
     * Tag 0 passes the payload intent to d0_2.a, and tag 1 completes the payload's pending task
     * with null. Tag 2 cancels the payload ScheduledFuture without interrupting a running task.
     * Tags 0, 1 and 2 act the same whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            0 -> d0_2.a(payload as Intent)
            1 -> {
                val sender: f0_2 = payload as f0_2
                sender.b.trySetResult(null)
            }

            2 -> (payload as ScheduledFuture<*>).cancel(false)
            else -> {
                val tokenManager: PushTokenManager = payload as PushTokenManager
                // A token is saved only when the task succeeded with a non-null string; a failure
                // or null result is dropped silently. The save runs as a coroutine on the
                // manager's scope, so onComplete returns without waiting for it.
                if (task.isSuccessful) {
                    val result: String? = task.result as String?
                    if (result != null) {
                        tokenManager.scope.launch {
                            tokenManager.saveToken(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tags 24 to 27 each reload a different screen, and any other tag treats payload as the
     * OrdersFragment.
     */
    override fun b() {
        when (tag) {
            24 -> {
                val notificationsActivity: NotificationsActivity = payload as NotificationsActivity
                val notificationsViewModel: NotificationsViewModel =
                    notificationsActivity.viewModel
                // Loading is cancelled first. The content is then reset to an empty list with both
                // counts zero, and only after that does a fresh load start.
                notificationsViewModel.cancelLoading()
                notificationsViewModel.setContent(
                    NotificationsContent(
                        emptyList(),
                        0,
                        0
                    )
                )
                notificationsViewModel.loadNotifications()
            }

            25 -> {
                val ratingActivity: RatingActivity = payload as RatingActivity
                ratingActivity.viewModel.refresh()
            }

            26 -> {
                // Orders are re-requested for the view model's id. The cast throws if the view
                // model holds a repository of another type.
                val ordersFragment: TourneyOrdersFragment = payload as TourneyOrdersFragment
                val ordersViewModel: TourneyOrdersViewModel =
                    ordersFragment.viewModel
                (ordersViewModel.repository as TradingRepository)
                    .requestOrders(ordersViewModel.id)
                return
            }

            27 -> {
                val tradesFragment: TourneyTradesFragment = payload as TourneyTradesFragment
                val tradesViewModel: TourneyTradesViewModel =
                    tradesFragment.viewModel
                // The offset is reset to 0 and stored in saved state under KEY_CONTENT. The list
                // pushed to trades is mapped from the view model's current items, and the reload
                // asks for content.limit trades for this id.
                val content: TradesHistoryContent =
                    tradesViewModel.content.copy(offset = 0)
                tradesViewModel.savedState.d(content, "KEY_CONTENT")
                val list = ArrayList<Any?>()
                list.addAll(tradesViewModel.mapper.map(tradesViewModel.content.items) as Collection<Any?>)
                tradesViewModel.trades.k(list)
                tradesViewModel.loading.j(true)
                TradesLoader.loadTrades(
                    tradesViewModel.repository,
                    tradesViewModel.content.limit,
                    tradesViewModel.id
                )
                return
            }

            else -> {
                val ordersFragment: OrdersFragment = payload as OrdersFragment
                val ordersViewModel: OrdersViewModel = ordersFragment.viewModel
                // The loading flag is set and cleared around a single call on the same thread. It
                // stays true only while requestOrders itself runs.
                ordersViewModel.loading.k(true)
                (ordersViewModel.repository as TradingRepository)
                    .requestOrders(ordersViewModel.id)
                ordersViewModel.loading.k(false)
                return
            }
        }
    }

    /**
     * True means second is below half of first, and it is only checked once first exceeds the
     * payload's minimum. A second of zero therefore passes whenever first is above the minimum.
     */
    override fun test(first: Long, second: Long): Boolean {
        // The && short-circuits, so the division runs only when first exceeds the minimum. The
        // ratio is computed in floating point: with first 100, second 49 gives 0.49 (true), while
        // 50 and 99 give false.
        return first > (payload as SizeLimit).minimum && second.toDouble() / first < 0.5
    }

    override fun onCancel() {
        (payload as q1_2).a()
    }

    /**
     * Here tag is not a case selector. It is the value handed to the side sheet behaviour's w, and
     * the command always reports that it was handled.
     */
    override fun perform(view: View?): Boolean {
        (payload as SideSheetBehavior<*>).w(tag)
        return true
    }

    /**
     * Each case casts payload to a different owner before doing its work, so the tag chosen at
     * construction must match that payload's type.
     */
    override fun execute(): Any? {
        when (tag) {
            5 -> {
                val eventMaintenance: EventMaintenance = payload as EventMaintenance
                // The cutoff is now minus the configured maximum event age. For example, now at
                // 1,000,000 ms with an age of 600,000 gives 400,000. The cleanup query runs in one
                // transaction, and its result is returned as an Int.
                val cutoff: Long =
                    (eventMaintenance.clock as Clock).now() - eventMaintenance.config.maxEventAge
                return eventMaintenance.inTransaction(
                    CleanupQuery(eventMaintenance, cutoff, 0)
                ) as Int
            }

            6 -> {
                val uploader: EventUploader = payload as EventUploader
                val store: EventMaintenance = uploader.store as EventMaintenance
                // The store action runs inside a transaction and its result is discarded, so this
                // case always returns null.
                store.inTransaction(StoreAction(store, 0))
                return null
            }

            7 -> {
                val eventMaintenance: EventMaintenance = payload as EventMaintenance
                val metricsBuilder = MetricsBuilder(8)
                val d1: MutableMap<String?, Long?> = HashMap<String?, Long?>()
                val database: SQLiteDatabase = eventMaintenance.database()
                // The transaction is marked successful only after useCursor returns. An exception
                // while reading dropped-event rows is then rolled back when endTransaction runs in
                // finally.
                database.beginTransaction()
                try {
                    val rawQuery: Cursor = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    // The reader fills the local map and the metrics builder from each row, and
                    // useCursor's result is what this case returns.
                    val reader = MetricsReader(
                        eventMaintenance,
                        d1,
                        metricsBuilder,
                        4
                    )
                    val h: Any? = EventMaintenance.useCursor(rawQuery, reader)
                    database.setTransactionSuccessful()
                    return h
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                // The contexts come from a query run in its own transaction. Each one is passed to
                // the upload scheduler with the same fixed arguments, 1 and false.
                val initializer: SchedulingInitializer = payload as SchedulingInitializer
                val store: EventMaintenance = initializer.store as EventMaintenance
                val contexts: Iterable<EventContext> =
                    store.inTransaction(StoreQuery(4)) as Iterable<EventContext>
                for (eventContext in contexts) {
                    (initializer.scheduler as UploadScheduler).schedule(eventContext, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Only the first checked id is used. An empty list, or an id matching none of the four chips,
     * leaves the shown fragment unchanged.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<Int>) {
        val prineMexActivity: PrineMexActivity =
            payload as PrineMexActivity
        val n: Int? = checkedIds.firstOrNull()
        if (n != null) {
            when (n) {
                R.id.portfolioChip -> prineMexActivity.showFragment("PORTFOLIO_TAG")

                R.id.marketChip -> prineMexActivity.showFragment("MARKET_TAG")

                R.id.dealsChip -> prineMexActivity.showFragment("TRADES_TAG")

                R.id.activeOrdersChip -> prineMexActivity.showFragment("ORDERS_TAG")
            }
        }
    }

    /**
     * Tag 13 treats payload as the native component proxy, and every other tag treats it as the
     * remote config listener. Both delegate with the provider once it is available.
     */
    override fun handle(provider: Provider<Any?>) {
        when (tag) {
            13 -> CrashlyticsNativeComponentDeferredProxy.a(
                payload as CrashlyticsNativeComponentDeferredProxy, provider
            )

            else -> RemoteConfigDeferredProxy.a(
                payload as CrashlyticsRemoteConfigListener, provider
            )
        }
    }

    /**
     * A null token is replaced with an empty string, so onSuccess is always called and never
     * receives null.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        val signalCallbacks: SignalCallbacks = payload as SignalCallbacks
        signalCallbacks.onSuccess(token ?: "")
    }

    /**
     * The reward item's contents are not used. The analytics event records only the controller's
     * placement and the fixed type Rewarded, and it is logged before the onReward callback runs.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val unityRewardedAd: RewardedAdController = payload as RewardedAdController
        val str: String = unityRewardedAd.config.placement
        val hashMapOf: Map<String, String> = hashMapOf<String, String>(
            Pair<String, String>("placement", str),
            Pair<String, String>("type", "Rewarded")
        )
        unityRewardedAd.analytics.logEvent("adDidReward", hashMapOf)
        unityRewardedAd.onReward.invoke()
    }
}
