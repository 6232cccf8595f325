package app.trading.model;

import app.callbacks2.DispatchLambda;
import schedulers.AppSchedulers;

/**
 * Delivers balance updates to a callback on the main scheduler.
 */
public final class BalanceObserver {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 disposables = new zg.b_2();

    public BalanceObserver(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
        new zg.b_2();
    }

    // region FIELDS

    public final ig.a_2 subject = new ig.a_2(0);
    // endregion

    public final void subscribeBalance() {
        gg.b_2 balance = this.gateway.observeBalance().i(schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(21, new DispatchLambda(this, 14)), e7.d_2.b);
        balance.g(observer);
        subject.a(observer);

        // Requested only after the observer is attached, so the reply has a subscriber waiting.
        this.gateway.requestBalance();
    }
}
