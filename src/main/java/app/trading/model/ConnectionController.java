package app.trading.model;

import app.callbacks2.DispatchLambda;
import schedulers.AppSchedulers;

/**
 * Owns the connection and the history subscription. disconnect tears these down with the
 * connection closed last.
 */
public final class ConnectionController {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 disposables = new zg.b_2();

    public ConnectionController(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final ig.a_2 subject = new ig.a_2(0);
    // endregion

    public final void connect() {
        this.gateway.connect();
    }

    public final void disconnect() {
        // History is unsubscribed and the subject handled before the connection itself is closed.
        this.gateway.unsubscribeHistory();
        this.subject.d();
        this.gateway.disconnect();
    }

    public final void loadHistory() {
        gg.b_2 history = this.gateway.observeHistory().i(this.schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(22, new DispatchLambda(this, 15)), e7.d_2.b);
        history.g(observer);
        subject.a(observer);

        // The observer is attached first and the history request follows, the same order used
        // elsewhere.
        this.gateway.requestHistory();
    }
}
