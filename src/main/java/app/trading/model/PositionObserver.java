package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTradesPage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData;

import core.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.callbacks.FunctionConsumer;

/**
 * Delivers open positions and prices to callbacks on the main scheduler. openSubject and
 * closeSubject keep the two observers apart.
 */
public final class PositionObserver {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final PublishSubject<CfdHistoryTradesPage> openDisposables = PublishSubject.create();
    public final PublishSubject<CfdFullOrderData> closeDisposables = PublishSubject.create();

    public PositionObserver(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final CompositeDisposable pageSubscriptions = new CompositeDisposable();

    // endregion

    public final void subscribe() {
        // connect() runs before either stream is observed. Each call to subscribe attaches a fresh
        // pair of observers.
        gateway.connect();
        // Observe open positions on the main scheduler and keep the subscription
        Observable openPositions = gateway.observeFills().observeOn(schedulers.main);
        Disposable openObserver = openPositions.subscribe(new FunctionConsumer(12, new PositionEventCallback(this, 0)), Functions.ON_ERROR_MISSING);
        subscriptions.add(openObserver);

        // Subscribe to price updates
        Observable prices = gateway.observePrices().observeOn(schedulers.main);
        // The price observer goes into closeSubject. openSubject holds only the open-positions
        // observer.
        Disposable priceObserver = prices.subscribe(new FunctionConsumer(13, new PositionEventCallback(this, 1)), Functions.ON_ERROR_MISSING);
        pageSubscriptions.add(priceObserver);
    }

    /**
     * openDisposables carries the pages of the trade history (CfdHistoryTradesPage), closeDisposables
     * every order change the server pushes (CfdFullOrderData): a filled order means new trades.
     */
    public final Observable pages() {
        return this.openDisposables.hide();
    }

    public final Observable orderChanges() {
        return this.closeDisposables.hide();
    }

    public final void start() {
        subscribe();
    }

    /**
     * Asks for one page (from 0, 40 trades) of the trade history of a symbol, or of all symbols
     * for null.
     */
    public final void loadPage(int page, String symbolCode) {
        gateway.modifyOrder(page, symbolCode, null, null, null);
    }

    public final void stop() {
        subscriptions.clear();
        pageSubscriptions.clear();
        gateway.stopStreaming();
    }
}
