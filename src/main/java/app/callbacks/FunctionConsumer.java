package app.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each Rx item to a Kotlin function. kind only tells the call sites apart (they were one
 * merged class); every kind does the same.
 */
public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
