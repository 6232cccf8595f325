/*
 * Turns a result signal into a completion signal. A success value is dropped and the downstream
 * CompletionObserver sees onComplete, while errors pass through unchanged.
 */
package app.reactive;

import app.disposables.Handle;

import app.lifecycle.HandleState;

import app.rx.CompletionObserver;

import app.rx.ResultObserver;

public final class PassThroughObserver implements ResultObserver, Handle {
    public Handle upstream;
    public final CompletionObserver downstream;

    public PassThroughObserver(CompletionObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Handle handle) {
        if (HandleState.validate(upstream, handle)) {
            upstream = handle;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        upstream.dispose();
        upstream = HandleState.DISPOSED;
    }

    @Override
    public final void onComplete() {
        // Each terminal signal first swaps upstream for the disposed marker. A later dispose()
        // then calls dispose on that marker rather than on the finished source.
        upstream = HandleState.DISPOSED;
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        upstream = HandleState.DISPOSED;
        downstream.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        upstream = HandleState.DISPOSED;
        downstream.onComplete();
    }
}
