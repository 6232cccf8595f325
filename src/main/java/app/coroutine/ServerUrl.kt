package app.coroutine

/**
 * The one setting that points the app's server URLs elsewhere: the system property app.server.url
 * (e.g. http://127.0.0.1:43210). When it is set, resolve keeps the path of a URL the code names and
 * takes scheme, host and port from the property (a ws/wss URL gets ws for http, wss for https);
 * when it is not set, the URL is used as the code names it.
 */
object ServerUrl {
    const val PROPERTY = "app.server.url"

    @JvmStatic
    fun resolve(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val schemeEnd = url.indexOf("://")
        val pathStart = url.indexOf('/', schemeEnd + 3).let { if (it < 0) url.length else it }
        val path = url.substring(pathStart)
        if (!url.startsWith("ws")) {
            return server + path
        }
        val serverScheme = server.substringBefore("://")
        val socketScheme = if (serverScheme == "https") "wss" else "ws"
        return socketScheme + server.substring(serverScheme.length) + path
    }
}
