// Stand-in for the app's backend: the hook through which a part of the one
// stand-in server (e.g. the trading socket) answers the requests it recognises.
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

interface StandInRoute {
    fun matches(request: RecordedRequest): Boolean

    fun dispatch(request: RecordedRequest): MockResponse
}
