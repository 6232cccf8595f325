package app.trading.model;

import app.callbacks2.DispatchLambda;
import schedulers.AppSchedulers;

/**
 * Observes account results on the main scheduler, using its own error handler in place of
 * e7.d_2.b.
 */
public final class LoadingObserver {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 disposables = new zg.b_2();

    public LoadingObserver(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
        new zg.b_2();
    }

    // region FIELDS

    public final ig.a_2 subject = new ig.a_2(0);
    // endregion

    public final void subscribeLoading() {
        gg.b_2 account = this.gateway.observeAccount().i(schedulers.main);
        // Errors go to the dedicated handler instead of the default one
        wg.b_2 observer = new wg.b_2(
                new g7.a_2(23, new DispatchLambda(this, 16)),
                new g7.a_2(24, NoOpHandler.INSTANCE));
        account.g(observer);
        subject.a(observer);

        // Uses a null symbol, as SymbolWatcher.subscribeAccount does. The request comes after the
        // observer is set up.
        this.gateway.requestAccount(null);
    }
}
