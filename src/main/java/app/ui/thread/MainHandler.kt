package app.ui.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Only the init block runs at class load, and any failure there is swallowed. Other reflection
 * failures in createMainHandler still propagate to direct callers.
 */
abstract class MainHandler {

    companion object {

        @Volatile
        private var choreographer : Choreographer? = null

        init {
            // Eagerly builds the main-thread context; a failure is swallowed and the result is not kept.
            runCatching {
                AsyncHandlerContext(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
        }

        @JvmStatic
        fun createMainHandler(mainLooper: Looper): Handler =
            // Prefers an asynchronous handler: Handler.createAsync on API 28+, otherwise the
            // hidden (Looper, Callback, boolean) constructor found by reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, mainLooper) as Handler

            } else {
                try {
                    val constructor =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    // The trailing true is the async flag. Messages posted to this handler are not
                    // held back by synchronous barriers. The callback is left null.
                    constructor.newInstance(mainLooper, null, true)
                } catch(e: NoSuchMethodException) {
                    // Only a missing constructor falls back to an ordinary synchronous handler.
                    Handler(mainLooper)
                }
            }
    }
}
