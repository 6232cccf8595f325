package app.ads.interstitial;

import app.coroutines.context.AbstractContextElement;
import app.coroutines.context.ExecutionContext;
import app.coroutines.core.ExceptionHandler;
import app.coroutines.core.ExceptionHandlerKey;
import app.logging.LogDispatcher;

/**
 * Used as the exception handler in loader scopes: type 0 for the Google loader, 1 for the Yandex
 * loader.
 */
public final class CoroutineErrorHandler extends AbstractContextElement implements ExceptionHandler {
    public final int type;

    public CoroutineErrorHandler(int type) {
        super(ExceptionHandlerKey.instance);
        this.type = type;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        // Every type takes the same path. Neither the context nor the exception reaches the log
        // call.
        switch (this.type) {
            case 0:
                LogDispatcher.log();
                return;
            case 1:
                LogDispatcher.log();
                return;
            case 2:
                LogDispatcher.log();
                return;
            case 3:
                LogDispatcher.log();
                return;
            case 4:
                LogDispatcher.log();
                return;
            case 5:
                LogDispatcher.log();
                return;
            default:
                LogDispatcher.log();
                return;
        }
    }
}
