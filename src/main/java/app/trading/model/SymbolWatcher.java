/*
 * Tracks symbol states and the rates of one selected symbol. subscribeAccount and bindSymbol
 * attach observers to observeAccount before asking the gateway for all symbols or for one.
 * bindSymbol filters the list down to the named symbol and pushes it into states. selectSymbol
 * moves the single summary observer and the gateway subscription from the previous currentSymbol
 * to the new one. unbind undoes both and stops streaming; pause, resume and watch forward to
 * unbind, refreshOnResume and bindSymbol.
 */
package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates;

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState;
import kotlin.jvm.internal.Intrinsics;
import core.AppSchedulers;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.callbacks.FunctionConsumer;

public final class SymbolWatcher {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final BehaviorSubject<List<SymbolState>> allSymbols = BehaviorSubject.create();
    public final BehaviorSubject<SymbolState> symbolInformation = BehaviorSubject.create();
    public final BehaviorSubject<SymbolRates> symbolRates = BehaviorSubject.create();

    public SymbolWatcher(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public String currentSymbol = null;
    public final CompositeDisposable subject = new CompositeDisposable();
    /**
     * Holds the observer of the latest selectSymbol call so the next call can remove it; at most
     * one summary observer is live at a time.
     */
    private Disposable summaryObserver = null;

    /**
     * The SymbolState of the symbol bindSymbol names (its callback puts it here);
     * the same subject as symbolInformation.
     */
    public final BehaviorSubject<SymbolState> states = symbolInformation;

    // endregion

    public final void subscribeAccount() {
        Observable account = this.gateway.observeAccount().observeOn(this.schedulers.main);
        Disposable observer = account.subscribe(new FunctionConsumer(18, new SymbolWatcherCallback(this, 0)), Functions.ON_ERROR_MISSING);
        subject.add(observer);
        this.gateway.selectSymbol(null);
    }

    public final void bindSymbol(String symbolCode) {
        Observable account = this.gateway.observeAccount().observeOn(this.schedulers.main);
        // Example: for states of BTCUSD and ETHUSD with symbolCode ETHUSD, only ETHUSD's state is
        // emitted. break stops at the first match, and when no code matches nothing is emitted.
        Disposable observer = account.subscribe(new FunctionConsumer(19, list -> {
            for (Object item : (java.util.List) list) {
                if (((SymbolState) item).getSymbolCode().equals(symbolCode)) {
                    this.states.onNext((SymbolState) item);
                    break;
                }
            }
            return kotlin.Unit.INSTANCE;
        }), Functions.ON_ERROR_MISSING);
        // Each bindSymbol call adds one more observer; they all stay until unbind clears subject.
        subject.add(observer);
        // The request follows the observer, per the gateway's observe-before-request rule.
        this.gateway.selectSymbol(symbolCode);
    }

    public final void refreshOnResume() {
        this.gateway.connect();
    }

    public final void unbind() {
        // currentSymbol is set by selectSymbol, so unwatchSymbol runs only for a symbol that was
        // subscribed there.
        if (this.currentSymbol != null) {
            this.gateway.unwatchSymbol(this.currentSymbol);
        }
        this.subject.clear();
        this.currentSymbol = null;
        this.gateway.stopStreaming();
    }

    /**
     * ProTradingActivity's lifecycle: pause releases the subscriptions, resume reconnects, watch
     * binds the symbol's SymbolState again.
     */
    public final void pause() {
        unbind();
    }

    public final void resume() {
        refreshOnResume();
    }

    public final void watch(String symbolCode) {
        bindSymbol(symbolCode);
    }

    public final void selectSymbol(String symbolCode) {
        // Null is rejected here, before currentSymbol or any subscription changes.
        Intrinsics.checkNotNullParameter(symbolCode, "symbolCode");
        // Unsubscribe from the previous symbol
        if (this.currentSymbol != null) {
            this.gateway.unwatchSymbol(this.currentSymbol);
        }

        this.currentSymbol = symbolCode;

        // CompositeDisposable.remove also disposes the old observer. Example: selecting BTCUSD
        // then ETHUSD unwatches BTCUSD, drops its observer and subscribes ETHUSD.
        if (this.summaryObserver != null) {
            this.subject.remove(this.summaryObserver);
        }
        Observable details = this.gateway.observeSummary().observeOn(this.schedulers.main);
        Disposable observer = details.subscribe(new FunctionConsumer(20, new SymbolWatcherCallback(this, 1)), Functions.ON_ERROR_MISSING);
        this.summaryObserver = observer;
        this.subject.add(observer);

        // Subscribe to the selected symbol
        this.gateway.subscribeSymbol(symbolCode);
    }
}
