/*
 * Keeps one open-positions subscription for one symbol at a time. setSymbol signals disposables,
 * unsubscribes the previous pendingSymbol through removeOrder, clears subject, attaches a fresh
 * observer to observeOpenPositions on the main scheduler and only then calls subscribePosition,
 * following the gateway's observe-before-request order. onStop undoes this and stops streaming.
 * pause, resume and watch just forward to onStop, onStart and setSymbol.
 */
package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition;

import app.callbacks2.DispatchLambda;
import core.AppSchedulers;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;

import app.callbacks.FunctionConsumer;

public final class ActiveSymbolHandler {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final PublishSubject disposables = PublishSubject.create();

    public ActiveSymbolHandler(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final CompositeDisposable subject = new CompositeDisposable();

    /**
     * The open positions (a List of CfdPosition) of the symbol setSymbol names, or of all symbols
     * for null; positions is the same subject.
     */
    public final BehaviorSubject<List<CfdPosition>> updates = BehaviorSubject.create();
    public final BehaviorSubject<List<CfdPosition>> positions = updates;

    /**
     * volatile so a read on another thread sees the symbol setSymbol last stored; onStop resets it
     * to null, so the next removeOrder call gets null rather than a symbol already removed.
     */
    public volatile String pendingSymbol = null;

    // endregion

    public final void onStart() {
        gateway.connect();
    }

    public final void onStop() {
        gateway.removeOrder(pendingSymbol);
        pendingSymbol = null;
        // clear, unlike dispose, leaves subject usable, so a later setSymbol can add its observer
        // to it again.
        subject.clear();
        gateway.stopStreaming();
    }

    public final void setSymbol(String symbol) {
        disposables.onNext(Unit.INSTANCE);
        gateway.removeOrder(pendingSymbol);
        subject.clear();
        pendingSymbol = symbol;
        Observable symbolStream = gateway.observeOpenPositions().observeOn(schedulers.main);
        // Errors on this stream go to RxJava's global error handler through ON_ERROR_MISSING.
        Disposable observer = symbolStream.subscribe(new FunctionConsumer(17, new DispatchLambda(this, 13)), Functions.ON_ERROR_MISSING);
        subject.add(observer);
        gateway.subscribePosition(symbol);
    }

    /**
     * ProTradingActivity's lifecycle names for onStop, onStart and setSymbol.
     */
    public final void pause() {
        onStop();
    }

    public final void resume() {
        onStart();
    }

    public final void watch(String symbol) {
        setSymbol(symbol);
    }
}
