package app.trading.model;

import androidx.lifecycle.g1_2;
import schedulers.AppSchedulers;

/**
 * Handles the account and symbol-details subscriptions. currentSymbol names the one symbol whose
 * details are subscribed, and null means none is.
 */
public final class SymbolWatcher {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 accountDisposables = new zg.b_2();
    public final zg.b_2 symbolDisposables = new zg.b_2();
    public final zg.b_2 quoteDisposables = new zg.b_2();

    public SymbolWatcher(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public String currentSymbol = null;
    public final ig.a_2 subject = new ig.a_2(0);

    // endregion

    public final void subscribeAccount() {
        gg.b_2 account = this.gateway.observeAccount().i(this.schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(18, new SymbolWatcherCallback(this, 0)), e7.d_2.b);
        account.g(observer);
        subject.a(observer);
        // Requests the account with a null symbol. bindSymbol passes its symbolCode instead.
        this.gateway.requestAccount(null);
    }

    public final void bindSymbol(String symbolCode) {
        gg.b_2 account = this.gateway.observeAccount().i(this.schedulers.main);
        // Unlike subscribeAccount, this callback is built with symbolCode and this.
        wg.b_2 observer = new wg.b_2(new g7.a_2(19, new g1_2(4, symbolCode, this)), e7.d_2.b);
        account.g(observer);
        subject.a(observer);
        this.gateway.requestAccount(symbolCode);
    }

    public final void refreshOnResume() {
        this.gateway.connect();
    }

    public final void unbind() {
        // unsubscribeSymbolDetails is called only when a symbol was selected.
        if (this.currentSymbol != null) {
            this.gateway.unsubscribeSymbolDetails(this.currentSymbol);
        }
        this.subject.d();
        // Cleared so that a later unbind or selectSymbol does not unsubscribe the same symbol a
        // second time.
        this.currentSymbol = null;
        this.gateway.disconnect();
    }

    public final void selectSymbol(String symbolCode) {
        re.b_2.j0(symbolCode, "symbolCode");
        // Unsubscribe from the previous symbol
        if (this.currentSymbol != null) {
            this.gateway.unsubscribeSymbolDetails(this.currentSymbol);
        }

        // Set before subscribing so that unbind and the next selectSymbol know which symbol to
        // release. For example, selecting code A and then code B unsubscribes A before B is
        // subscribed.
        this.currentSymbol = symbolCode;

        gg.b_2 details = this.gateway.observeSymbolDetails().i(this.schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(20, new SymbolWatcherCallback(this, 1)), e7.d_2.b);
        details.g(observer);
        this.subject.a(observer);

        // Subscribe to the selected symbol
        this.gateway.subscribeSymbolDetails(symbolCode);
    }
}
