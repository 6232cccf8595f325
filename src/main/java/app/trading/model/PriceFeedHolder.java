package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph;

import core.AppSchedulers;

import app.callbacks.FunctionConsumer;
import app.callbacks2.DispatchLambda;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The performance graph of the account: startFlow observes and asks for it.
 */
public final class PriceFeedHolder {
    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    /** The holder's subscriptions (startFlow's, and those the profile screens add); stopFlow clears them. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PriceFeedHolder(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final CompositeDisposable subject = disposables;

    /**
     * The PerformanceGraph of the account, the stored copy first (CfdRepositoryWrapper), then
     * the server's.
     */
    public final BehaviorSubject<PerformanceGraph> updates = BehaviorSubject.create();
    // endregion

    public final void prepare() {
        gateway.connect();
    }

    /**
     * Observes the graph and asks for it (PERFORMANCE_GRAPH, whole period).
     */
    public final void startFlow() {
        Observable graph = gateway.observeQuotes().observeOn(schedulers.main);
        Disposable observer = graph.subscribe(new FunctionConsumer(25, new DispatchLambda(this, 17)), Functions.ON_ERROR_MISSING);
        subject.add(observer);
        gateway.clearSelection();
    }

    public final void stopFlow() {
        subject.clear();
        gateway.stopStreaming();
    }
}
