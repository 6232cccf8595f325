package app.trading.model;

import schedulers.AppSchedulers;

/**
 * Holds a gateway, schedulers and an empty subject. No method in this class subscribes to or
 * requests anything.
 */
public final class SessionBinder {
    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 disposables = new zg.b_2();

    public SessionBinder(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final ig.a_2 subject = new ig.a_2(0);
    // endregion

}
