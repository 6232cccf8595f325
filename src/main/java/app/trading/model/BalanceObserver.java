package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.Ticker;

import app.callbacks2.DispatchLambda;
import core.AppSchedulers;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.callbacks.FunctionConsumer;

/**
 * Delivers balance updates to a callback on the main scheduler.
 */
public final class BalanceObserver {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final PublishSubject disposables = PublishSubject.create();

    public BalanceObserver(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
        this.updates = BehaviorSubject.create();
    }

    // region FIELDS

    public final CompositeDisposable subject = new CompositeDisposable();

    /**
     * The tickers (a List of Ticker, one per symbol) from subscribeBalance on.
     */
    public final BehaviorSubject<List<Ticker>> updates;
    // endregion

    public final void subscribeBalance() {
        Observable balance = this.gateway.observeSymbols().observeOn(schedulers.main);
        Disposable observer = balance.subscribe(new FunctionConsumer(21, new DispatchLambda(this, 14)), Functions.ON_ERROR_MISSING);
        subject.add(observer);

        // Requested only after the observer is attached, so the reply has a subscriber waiting.
        this.gateway.refresh();
    }

    /**
     * The market screen's resume: the socket is opened; subscribeBalance follows once the symbol
     * list is known.
     */
    public final void resumeTickersViewModel() {
        this.gateway.connect();
    }

    /**
     * The market screen's pause: ticker pushes stop and the connection is released when nothing
     * else observes it.
     */
    public final void pauseTickersViewModel() {
        this.gateway.resetState();
        this.subject.clear();
        this.gateway.stopStreaming();
    }
}
