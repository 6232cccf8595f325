package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryPage;

import core.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

/**
 * The account transaction log (balance history): connect observes its pages, updateParams asks
 * for one.
 */
public final class SessionBinder {
    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final PublishSubject disposables = PublishSubject.create();

    public SessionBinder(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final CompositeDisposable subject = new CompositeDisposable();
    // endregion

    /**
     * Pages of the account transaction log (CfdAccountHistoryPage), as updateParams asks for them.
     */
    public final PublishSubject<CfdAccountHistoryPage> updates = PublishSubject.create();

    public final void connect() {
        this.gateway.connect();
        Observable pages = this.gateway.observeCandles().observeOn(this.schedulers.main);
        Disposable observer = pages.subscribe(page -> this.updates.onNext((CfdAccountHistoryPage) page), Functions.ON_ERROR_MISSING);
        this.subject.add(observer);
    }

    /**
     * Asks for one page (from 0) of the transactions of the given AccountTransactionTypes.
     */
    public final void updateParams(int page, List types) {
        this.gateway.updateLeverage(page, types);
    }

    public final void disconnect() {
        this.subject.clear();
        this.gateway.stopStreaming();
    }

}
