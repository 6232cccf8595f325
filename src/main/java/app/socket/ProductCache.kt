package app.socket

import app.callbacks3.WorkStateChange
import app.coroutine.ServerUrl
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The WebSocket connection of one trading client. Text frames arrive on messages, connection
 * changes on connectionEvents. The socket URL is SOCKET_URL, or the stand-in's when the system
 * property app.server.url is set (ServerUrl.resolve).
 */
class ProductCache(private val socketFactory: WebSocket.Factory, val gson: Gson) {

    @JvmField
    val messages: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val connectionEvents: PublishSubject<WorkStateChange> = PublishSubject.create()

    private var webSocket: WebSocket? = null

    /**
     * Opens the socket unless one is open or opening. Frames sent before it is open are queued
     * by OkHttp.
     */
    @Synchronized
    fun connect() {
        if (webSocket != null) {
            return
        }
        val request = Request.Builder().url(ServerUrl.resolve(SOCKET_URL)).build()
        webSocket = socketFactory.newWebSocket(request, Listener())
        connectionEvents.onNext(WorkStateChange(WorkStateChange.CONNECTING))
    }

    @Synchronized
    fun disconnect() {
        val socket = webSocket ?: return
        webSocket = null
        socket.close(NORMAL_CLOSURE, null)
        connectionEvents.onNext(WorkStateChange(WorkStateChange.CLOSED))
    }

    /**
     * True while a socket is open or opening.
     */
    @Synchronized
    fun isConnected(): Boolean = webSocket != null

    /**
     * Sends one text frame, opening the socket first if needed.
     */
    fun send(text: String): Completable = Completable.fromAction {
        connect()
        val socket = synchronized(this) { webSocket } ?: throw IOException("Trading socket is closed")
        if (!socket.send(text)) {
            throw IOException("Trading socket refused the frame")
        }
    }

    /**
     * Reconnects after a failure, one second later so that a server that is down is not flooded.
     */
    fun refresh(): Completable = Completable.timer(RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS)
        .andThen(Completable.fromAction { connect() })

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connectionEvents.onNext(WorkStateChange(WorkStateChange.OPEN))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            messages.onNext(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (release(webSocket)) {
                connectionEvents.onNext(WorkStateChange(WorkStateChange.FAILED))
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (release(webSocket)) {
                connectionEvents.onNext(WorkStateChange(WorkStateChange.FAILED))
            }
        }
    }

    /**
     * Forgets the socket if it is still the current one; false when it was closed on purpose.
     */
    @Synchronized
    private fun release(socket: WebSocket): Boolean {
        if (webSocket !== socket) {
            return false
        }
        webSocket = null
        return true
    }

    companion object {
        const val SOCKET_URL = "wss://trading.service.example/ws"
        const val NORMAL_CLOSURE = 1000
        const val RECONNECT_DELAY_SECONDS = 1L
    }
}
