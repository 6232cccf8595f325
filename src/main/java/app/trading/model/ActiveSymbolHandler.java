package app.trading.model;

import app.callbacks2.DispatchLambda;
import schedulers.AppSchedulers;

/**
 * Tracks one streamed symbol at a time. onStop unsubscribes whichever symbol setSymbol recorded
 * last.
 */
public final class ActiveSymbolHandler {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 disposables = new zg.b_2();

    public ActiveSymbolHandler(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final ig.a_2 subject = new ig.a_2(0);

    /**
     * Volatile, so a value written by setSymbol or onStop is visible to whichever thread reads it
     * next.
     */
    public volatile String pendingSymbol = null;

    // endregion

    public final void onStart() {
        gateway.connect();
    }

    public final void onStop() {
        // The symbol is unsubscribed before pendingSymbol is cleared. Clearing it first would pass
        // null here instead.
        gateway.unsubscribeSymbolStream(pendingSymbol);
        pendingSymbol = null;
        subject.d();
        gateway.disconnect();
    }

    public final void setSymbol(String symbol) {
        disposables.c(sh.r_2.b);
        // Recorded before subscribing so that onStop can unsubscribe this symbol later.
        pendingSymbol = symbol;
        gg.b_2 symbolStream = gateway.observeSymbolStream().i(schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(17, new DispatchLambda(this, 13)), e7.d_2.b);
        symbolStream.g(observer);
        subject.a(observer);
        // Sent after the observer is attached, so the stream already has a subscriber when the
        // symbol is requested.
        gateway.subscribeSymbolStream(symbol);
    }
}
