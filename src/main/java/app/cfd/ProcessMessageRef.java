/*
 * Function reference that hands each incoming message to the receiver client's processMessage and
 * returns Unit to fit Function1.
 */
package app.cfd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The function reference CfdTradingClient::processMessage, as the Kotlin compiler writes one.
 */
public final class ProcessMessageRef extends FunctionReferenceImpl implements Function1 {

    public ProcessMessageRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Receiver must be a CfdTradingClient and message a String, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object message) {
        ((CfdTradingClient) this.receiver).processMessage((String) message);
        return Unit.INSTANCE;
    }
}
