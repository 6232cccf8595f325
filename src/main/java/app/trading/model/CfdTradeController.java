package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimit;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStatusResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

import java.math.BigDecimal;

import core.AppSchedulers;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.FunctionConsumer;

/**
 * Order actions against the gateway. Every observer made by requestClose, cancelOrder and
 * refreshOrders goes into the one subject, so release() reaches them all through subject.d().
 */
public final class CfdTradeController implements OrderRepository {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final PublishSubject<CfdOrderLimit> orderUpdates = PublishSubject.create();
    public final PublishSubject releaseDisposables = PublishSubject.create();
    public final PublishSubject<CfdStatusResponse> cancelEvents = PublishSubject.create();
    public final PublishSubject<CfdFullOrderData> closeEvents = PublishSubject.create();

    public CfdTradeController(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
        this.repository = gateway;
        this.orders = BehaviorSubject.create();
    }

    // region FIELDS

    public final CompositeDisposable subject = new CompositeDisposable();

    /**
     * orderUpdates: the CfdOrderLimit requestClose asks for; cancelEvents: the status reply of
     * each ORDER_CANCEL; closeEvents: every order change the server pushes (CfdFullOrderData,
     * e.g. an SL/TP order that triggered or was cancelled); orders: the active SL/TP orders
     * (a List of CfdOrder) loadOrders asks for.
     */
    public final BehaviorSubject<List<CfdOrder>> orders;

    /**
     * The gateway, for the screens that send a command directly (cancelPendingOrder).
     */
    public final TradingGateway repository;

    // endregion

    @Override
    public final void openOrder(
            String symbolCode,
            java.math.BigDecimal amount,
            long stopLoss,
            CfdAction orderAction,
            CfdOrderType orderType) {
        // symbolCode, orderAction and orderType each pass through checkNotNullParameter with their
        // name before the gateway is called. amount and stopLoss are passed on as given.
        Intrinsics.checkNotNullParameter(symbolCode, "symbolCode");
        Intrinsics.checkNotNullParameter(orderAction, "orderAction");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        gateway.submitOrder(symbolCode, amount, stopLoss, orderAction, orderType);
    }

    @Override
    public final void requestClose(String symbolCode, CfdAction action) {
        Intrinsics.checkNotNullParameter(symbolCode, "symbolCode");
        Intrinsics.checkNotNullParameter(action, "action");
        // Observe close results before the close request is sent
        Observable closeEvents = gateway.observeWallet().observeOn(schedulers.main);
        Disposable observer = closeEvents.subscribe(new FunctionConsumer(16, new CfdTradeEventCallback(this, 0)), Functions.ON_ERROR_MISSING);
        subject.add(observer);
        gateway.placeOrder(symbolCode, action);
    }

    @Override
    public final void cancelOrder(String orderId) {
        // The cancel observer is attached before cancelOrder is sent, as in requestClose. Each
        // call adds one more observer to subject.
        Observable cancelEvents = gateway.observeErrors().observeOn(schedulers.main);
        Disposable observer = cancelEvents.subscribe(new FunctionConsumer(14, new CfdTradeEventCallback(this, 1)), Functions.ON_ERROR_MISSING);
        subject.add(observer);
        gateway.loadDetails(orderId);
    }

    @Override
    public final void refreshOrders() {
        // connect() comes first, then the orders stream is observed on the main scheduler.
        gateway.connect();
        Observable orders = gateway.observePrices().observeOn(schedulers.main);
        Disposable observer = orders.subscribe(new FunctionConsumer(15, new CfdTradeEventCallback(this, 2)), Functions.ON_ERROR_MISSING);
        subject.add(observer);
    }

    @Override
    public final void release() {
        // The order here is releaseDisposables, then the observers collected in subject, and the
        // gateway connection last.
        releaseDisposables.onNext(Unit.INSTANCE);
        subject.clear();
        gateway.stopStreaming();
    }

    @Override
    public final void createOrder(String symbolCode, BigDecimal price, long size, CfdAction orderAction, CfdOrderType orderType) {
        openOrder(symbolCode, price, size, orderAction, orderType);
    }

    /**
     * Asks for the active SL/TP orders of a symbol (all symbols for null); they arrive on orders.
     */
    @Override
    public final void loadOrders(String symbolCode) {
        gateway.connect();
        Observable activeOrders = gateway.observePendingOrders().observeOn(schedulers.main);
        Disposable observer = activeOrders.subscribe(list -> this.orders.onNext((List<CfdOrder>) list), Functions.ON_ERROR_MISSING);
        subject.add(observer);
        gateway.unsubscribeSymbol(symbolCode);
    }

    @Override
    public final Observable orderStream() {
        return this.orders.hide();
    }

    @Override
    public final Observable ordersCloseEvent() {
        return this.closeEvents.hide();
    }

    /**
     * Moves an SL/TP order to a new price (ORDER_MOVE).
     */
    @Override
    public final void openOrderUpdate(String orderId, BigDecimal price, long size) {
        gateway.previewOrder(orderId, price, size);
    }

    @Override
    public final void stopUpdates() {
        subject.clear();
        gateway.stopStreaming();
    }

    /**
     * The deal sheet's side change: the order limit of the new side (= requestClose).
     */
    public final void applyAction(String symbolCode, CfdAction action) {
        requestClose(symbolCode, action);
    }

    /**
     * ProTradingActivity's lifecycle: pause releases the order streams, resume observes them
     * again.
     */
    public final void pause() {
        release();
    }

    public final void resume() {
        refreshOrders();
    }
}
