package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Each observeX method returns a stream, and a matching request, subscribe or action method sets
 * it going. Callers in this package attach their observer before making that call.
 * subscribeSymbolStream and subscribeSymbolDetails have matching unsubscribe methods that take the
 * same symbol code.
 */
public interface TradingGateway {

    gg.b_2 observeAccount();

    void cancelOrder(String orderId);

    void reset();

    gg.b_2 observeOpenPositions();

    gg.b_2 observeSymbolStream();

    void unsubscribeSymbolStream(String symbolCode);

    gg.b_2 observeSymbolDetails();

    gg.b_2 observeUpdates();

    gg.b_2 observeClosePosition();

    void requestHistory();

    void requestAccount(String symbolCode);

    void requestBalance();

    void closePosition(String symbolCode, CfdAction action);

    void updateList(int page, List items);

    gg.b_2 observePrices();

    gg.b_2 observeOrders();

    gg.b_2 observeCancelOrder();

    void refresh();

    void subscribeSymbols(Set symbols);

    gg.b_2 observeHistory();

    void selectSymbol(String symbolCode);

    void openOrder(String symbolCode, BigDecimal amount, long stopLoss, CfdAction action, CfdOrderType orderType);

    void connect();

    void subscribeSymbolStream(String symbolCode);

    /**
     * page is a primitive, while from and to are boxed Long, so only the range bounds can be null.
     */
    void requestTrades(int page, String symbolCode, CfdAction action, Long from, Long to);

    void disconnect();

    void unsubscribeHistory();

    gg.b_2 observeBalance();

    gg.b_2 observeTrades();

    void subscribeSymbolDetails(String symbolCode);

    void updateOrder(String symbolCode, BigDecimal amount, long value);

    void unsubscribeSymbolDetails(String symbolCode);
}
