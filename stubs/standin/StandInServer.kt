// Stand-in for the app's backend servers: one in-memory MockWebServer on
// 127.0.0.1 that answers the REST API (/v2/..., RestApi), the article API (/api/..., ArticlesApi) and
// the routes added to `routes` (the trading socket). start() sets the system property app.server.url,
// which the app reads where it builds its server URLs (app.coroutine.ServerUrl).
package standin

import app.coroutine.ServerUrl
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

object StandInServer {

    /** Accounts, codes and wallets; e.g. state.mailedCode(email) reads a code no mail can carry here. */
    @JvmField
    val state = StandInState()

    @JvmField
    val routes = CopyOnWriteArrayList<StandInRoute>()

    /** The trading socket (path /ws), written by the socket part. */
    @JvmField
    val trading = TradingSocketRoute(state)

    private val rest = RestApi(state)
    private val articles = ArticlesApi()
    private var server: MockWebServer? = null

    /** Starts the server once (later calls return the same URL) and points the app at it. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return url(it) }
        if (trading !in routes) routes += trading
        val started = MockWebServer()
        started.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                routes.firstOrNull { it.matches(request) }?.let { return it.dispatch(request) }
                val path = request.requestUrl?.encodedPath.orEmpty()
                return when {
                    path.startsWith("/v2/") -> rest.dispatch(request)
                    path.startsWith("/api/") -> articles.dispatch(request)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        started.start(InetAddress.getByName("127.0.0.1"), 0)
        // At exit the server stops first, so the app's socket clients stop writing their Realm cache:
        // Realm's native commit notifier, called back into a JVM that is exiting, would hang the exit.
        Runtime.getRuntime().addShutdownHook(Thread {
            runCatching { started.shutdown() }
            Thread.sleep(500)
        })
        server = started
        System.setProperty(ServerUrl.PROPERTY, url(started))
        return url(started)
    }

    private fun url(server: MockWebServer) = "http://127.0.0.1:${server.port}"
}
