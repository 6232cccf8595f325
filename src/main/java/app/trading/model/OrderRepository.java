package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;

/**
 * Order actions of one trading account (CfdTradeController: main account and tournament).
 */
public interface OrderRepository {

    /**
     * ORDER_PLACE: a MARKET order has no price; STOP_LOSS and TAKE_PROFIT orders carry it. size is
     * the number of lots.
     */
    void openOrder(String symbolCode, BigDecimal price, long size, CfdAction orderAction, CfdOrderType orderType);

    void createOrder(String symbolCode, BigDecimal price, long size, CfdAction orderAction, CfdOrderType orderType);

    void requestClose(String symbolCode, CfdAction action);

    void cancelOrder(String orderId);

    void refreshOrders();

    void release();

    void loadOrders(String symbolCode);

    Observable orderStream();

    Observable ordersCloseEvent();

    void openOrderUpdate(String orderId, BigDecimal price, long size);

    void stopUpdates();
}
