/*
 * Acts as a coroutine exception handler that logs any uncaught coroutine exception as a warning
 * under one tag. The int it is built with is kept in a public field but does not change what is
 * logged. Loaders add it to their coroutine scopes, with 0 for the AdMob loader and 1 for the
 * Yandex loader.
 */
package app.ads.interstitial;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import android.util.Log;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int type;

    public CoroutineErrorHandler(int type) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.type = type;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Every type takes the same path: the exception is logged as a warning.
        switch (this.type) {
            case 0:
                Log.w("CoroutineErrorHandler", exception);
                return;
            case 1:
                Log.w("CoroutineErrorHandler", exception);
                return;
            case 2:
                Log.w("CoroutineErrorHandler", exception);
                return;
            case 3:
                Log.w("CoroutineErrorHandler", exception);
                return;
            case 4:
                Log.w("CoroutineErrorHandler", exception);
                return;
            case 5:
                Log.w("CoroutineErrorHandler", exception);
                return;
            default:
                Log.w("CoroutineErrorHandler", exception);
                return;
        }
    }
}
