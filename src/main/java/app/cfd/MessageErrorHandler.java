package app.cfd;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs a failure of the trading socket's message stream or of a frame the client could not read.
 */
public final class MessageErrorHandler implements Function1<Throwable, Unit> {
    public static final MessageErrorHandler INSTANCE = new MessageErrorHandler();

    @Override
    public final Unit invoke(Throwable throwable) {
        Log.e("CfdTradingClient", "Trading socket message failed", throwable);
        return Unit.INSTANCE;
    }
}
