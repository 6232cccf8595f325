package app.trading.model;


import app.callbacks2.DispatchLambda;
import core.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Set;

import app.callbacks.FunctionConsumer;

/**
 * Observes account results on the main scheduler, using its own error handler in place of
 * e7.d_2.b.
 */
public final class LoadingObserver implements ListUpdateObserver {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final PublishSubject disposables = PublishSubject.create();

    public LoadingObserver(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
        this.updates = BehaviorSubject.create();
    }

    // region FIELDS

    public final CompositeDisposable subject = new CompositeDisposable();

    /**
     * The symbols (a List of SymbolState) from subscribeLoading on.
     */
    private final BehaviorSubject<Object> updates;
    // endregion

    public final void subscribeLoading() {
        Observable account = this.gateway.observeAccount().observeOn(schedulers.main);
        // Errors go to the dedicated handler instead of the default one
        Disposable observer = account.subscribe(
                new FunctionConsumer(23, new DispatchLambda(this, 16)),
                new FunctionConsumer(24, NoOpHandler.INSTANCE));
        subject.add(observer);

        // Uses a null symbol, as SymbolWatcher.subscribeAccount does. The request comes after the
        // observer is set up.
        this.gateway.selectSymbol(null);
    }

    @Override
    public final Subject<Object> getUpdates() {
        return this.updates;
    }

    /**
     * The market screen's resume: connect, then observe and ask for all symbols.
     */
    public final void resumeAndSetObserverCallback() {
        this.gateway.connect();
        subscribeLoading();
    }

    /**
     * Tells the server which symbols the market shows (UPDATE_WATCH_LIST).
     */
    public final void setSymbols(Set symbols) {
        this.gateway.setWatchlist(symbols);
    }
}
