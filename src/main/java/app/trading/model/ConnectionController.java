/*
 * Manages the account balance stream. connect opens the gateway connection. loadHistory attaches
 * an observer to observeHistory on the main scheduler, then calls dispose, which the gateway's
 * contract maps to the ACCOUNT_BALANCE request. disconnect stops that stream, clears the local
 * observers and stops streaming. open, subscribe and close are plain aliases for connect,
 * loadHistory and disconnect.
 */
package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance;

import app.callbacks2.DispatchLambda;
import core.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.callbacks.FunctionConsumer;

public final class ConnectionController {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final PublishSubject disposables = PublishSubject.create();

    public ConnectionController(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    // region FIELDS

    public final CompositeDisposable subject = new CompositeDisposable();

    /**
     * The account balance as TradeBalance, from loadHistory on; the last value is replayed to a
     * new observer.
     */
    public final BehaviorSubject<TradeBalance> updates = BehaviorSubject.create();
    // endregion

    public final void connect() {
        this.gateway.connect();
    }

    public final void disconnect() {
        // Per TradingGateway's contract, startStreaming is what stops the balance stream that
        // loadHistory's dispose call started.
        this.gateway.startStreaming();
        this.subject.clear();
        this.gateway.stopStreaming();
    }

    public final void loadHistory() {
        Observable history = this.gateway.observeHistory().observeOn(this.schedulers.main);
        Disposable observer = history.subscribe(new FunctionConsumer(22, new DispatchLambda(this, 15)), Functions.ON_ERROR_MISSING);
        // Each loadHistory call adds one more observer; only disconnect clears them, and clear
        // leaves subject reusable.
        subject.add(observer);

        // The request is sent only after the observer is attached, as the gateway's
        // observe-before-request rule asks.
        this.gateway.dispose();
    }

    // The names the staking invest dialog and the trader tiers screen use for connect, loadHistory
    // and disconnect.
    public final void open() {
        connect();
    }

    public final void subscribe() {
        loadHistory();
    }

    public final void close() {
        disconnect();
    }
}
