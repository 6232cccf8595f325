/*
 * Adapts an EmitterSource to a ResultSource by wrapping each observer in an ErrorOnceObserver.
 */
package app.reactive;

import app.parsing.ParsingHelpers;

import app.rx.ResultObserver;

import app.sdk.ResultSource;

import app.sources.EmitterSource;

import reflect.ErrorHooks;

public final class SubscribeAdapter extends ResultSource {
    public final EmitterSource source;

    public SubscribeAdapter(EmitterSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeInternal(ResultObserver observer) {
        ErrorOnceObserver parent = new ErrorOnceObserver(observer);
        // onSubscribe runs before the source starts, so the observer can dispose early.
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable th) {
            ParsingHelpers.throwIfFatal(th);
            // If the wrapper has already finished, the thrown error goes to ErrorHooks instead.
            if (!parent.tryOnError(th)) {
                ErrorHooks.report(th);
            }
        }
    }
}
