package app.trading.model;

import schedulers.AppSchedulers;

/**
 * Delivers open positions and prices to callbacks on the main scheduler. openSubject and
 * closeSubject keep the two observers apart.
 */
public final class PositionObserver {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 openDisposables = new zg.b_2();
    public final zg.b_2 closeDisposables = new zg.b_2();

    public PositionObserver(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final ig.a_2 openSubject = new ig.a_2(0);
    public final ig.a_2 closeSubject = new ig.a_2(0);

    // endregion

    public final void subscribe() {
        // connect() runs before either stream is observed. Each call to subscribe attaches a fresh
        // pair of observers.
        gateway.connect();
        // Observe open positions on the main scheduler and keep the subscription
        gg.b_2 openPositions = gateway.observeOpenPositions().i(schedulers.main);
        wg.b_2 openObserver = new wg.b_2(new g7.a_2(12, new PositionEventCallback(this, 0)), e7.d_2.b);
        openPositions.g(openObserver);
        openSubject.a(openObserver);

        // Subscribe to price updates
        gg.b_2 prices = gateway.observePrices().i(schedulers.main);
        // The price observer goes into closeSubject. openSubject holds only the open-positions
        // observer.
        wg.b_2 priceObserver = new wg.b_2(new g7.a_2(13, new PositionEventCallback(this, 1)), e7.d_2.b);
        prices.g(priceObserver);
        closeSubject.a(priceObserver);
    }
}
