/*
 * Routes a single result to callbacks. The success callback comes from the caller, while the error
 * and completion callbacks are fixed defaults taken from RtlUtils and DefaultActions. The atomic
 * reference holds the upstream handle, which is set once on subscribe and replaced by the disposed
 * marker before any callback runs.
 */
package app.reactive;

import app.callbacks3.CallbackHub;

import app.coin.RtlUtils;

import app.dashboard.ResultCallback;

import app.defaults.DefaultActions;

import app.disposables.Handle;

import app.functions.CompletionAction;

import app.functions.ValueCallback;

import app.gateway.CompositeFunctionDispatcher;

import app.lifecycle.HandleState;

import app.parsing.ParsingHelpers;

import app.rx.ResultObserver;

import reflect.ErrorHooks;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCallbackObserver extends AtomicReference implements ResultObserver, Handle {
    public final ValueCallback successHandler;
    public final ValueCallback errorHandler;
    public final CompletionAction completeHandler;

    public SingleCallbackObserver(ResultCallback onSuccess) {
        CallbackHub onError = RtlUtils.DEFAULT_ERROR_CALLBACK;
        CompositeFunctionDispatcher onComplete = DefaultActions.EMPTY;
        this.successHandler = onSuccess;
        this.errorHandler = onError;
        this.completeHandler = onComplete;
    }

    @Override
    public final void onSubscribe(Handle handle) {
        HandleState.setOnce(this, handle);
    }

    @Override
    public final void dispose() {
        HandleState.disposeReference(this);
    }

    @Override
    public final void onComplete() {
        lazySet(HandleState.DISPOSED);
        try {
            completeHandler.run();
        } catch (Throwable e) {
            // A handler failure is never rethrown to the source. throwIfFatal gets the first
            // chance to rethrow it; otherwise it goes to ErrorHooks.report.
            ParsingHelpers.throwIfFatal(e);
            ErrorHooks.report(e);
        }
    }

    @Override
    public final void onError(Throwable e) {
        lazySet(HandleState.DISPOSED);
        try {
            errorHandler.accept(e);
        } catch (Throwable e2) {
            ParsingHelpers.throwIfFatal(e2);
            // The original error and the handler's own failure are reported together in one
            // CompositeException, so neither is lost.
            ErrorHooks.report(new CompositeException(e, e2));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        lazySet(HandleState.DISPOSED);
        try {
            successHandler.accept(obj);
        } catch (Throwable e) {
            ParsingHelpers.throwIfFatal(e);
            ErrorHooks.report(e);
        }
    }
}
