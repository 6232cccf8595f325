package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

import java.math.BigDecimal;

import schedulers.AppSchedulers;

/**
 * Order actions against the gateway. Every observer made by requestClose, cancelOrder and
 * refreshOrders goes into the one subject, so release() reaches them all through subject.d().
 */
public final class CfdTradeController implements OrderRepository {

    public final TradingGateway gateway;
    public final AppSchedulers schedulers;
    public final zg.b_2 orderDisposables = new zg.b_2();
    public final zg.b_2 releaseDisposables = new zg.b_2();
    public final zg.b_2 cancelDisposables = new zg.b_2();
    public final zg.b_2 refreshDisposables = new zg.b_2();

    public CfdTradeController(TradingGateway gateway, AppSchedulers schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
        new zg.b_2();
    }

    // region FIELDS

    public final ig.a_2 subject = new ig.a_2(0);

    // endregion

    public final void openOrder(
            String symbolCode,
            java.math.BigDecimal amount,
            long stopLoss,
            CfdAction orderAction,
            CfdOrderType orderType) {
        // symbolCode, orderAction and orderType each pass through re.b_2.j0 with their parameter
        // name before the gateway is called. amount and stopLoss are passed on as given.
        re.b_2.j0(symbolCode, "symbolCode");
        re.b_2.j0(orderAction, "orderAction");
        re.b_2.j0(orderType, "orderType");
        gateway.openOrder(symbolCode, amount, stopLoss, orderAction, orderType);
    }

    public final void requestClose(String symbolCode, CfdAction action) {
        re.b_2.j0(symbolCode, "symbolCode");
        re.b_2.j0(action, "action");
        // Observe close results before the close request is sent
        gg.b_2 closeEvents = gateway.observeClosePosition().i(schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(16, new CfdTradeEventCallback(this, 0)), e7.d_2.b);
        closeEvents.g(observer);
        subject.a(observer);
        gateway.closePosition(symbolCode, action);
    }

    public final void cancelOrder(String orderId) {
        // The cancel observer is attached before cancelOrder is sent, as in requestClose. Each
        // call adds one more observer to subject.
        gg.b_2 cancelEvents = gateway.observeCancelOrder().i(schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(14, new CfdTradeEventCallback(this, 1)), e7.d_2.b);
        cancelEvents.g(observer);
        subject.a(observer);
        gateway.cancelOrder(orderId);
    }

    public final void refreshOrders() {
        // connect() comes first, then the orders stream is observed on the main scheduler.
        gateway.connect();
        gg.b_2 orders = gateway.observeOrders().i(schedulers.main);
        wg.b_2 observer = new wg.b_2(new g7.a_2(15, new CfdTradeEventCallback(this, 2)), e7.d_2.b);
        orders.g(observer);
        subject.a(observer);
    }

    public final void release() {
        // The order here is releaseDisposables, then the observers collected in subject, and the
        // gateway connection last.
        releaseDisposables.c(sh.r_2.b);
        subject.d();
        gateway.disconnect();
    }
}
