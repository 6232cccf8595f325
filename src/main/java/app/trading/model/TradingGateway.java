package app.trading.model;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Each observeX method returns a stream, and a matching request, subscribe or action method sets
 * it going. Callers in this package attach their observer before making that call.
 * subscribePosition and subscribeSymbol have matching unsubscribe methods (removeOrder,
 * unwatchSymbol) that take the same symbol code.
 *
 * Streams and the commands that feed them (CfdTradingClient.processMessage routes the replies):
 * observeHistory AccountState (dispose: ACCOUNT_BALANCE, startStreaming stops it);
 * observeAccount List of SymbolState (selectSymbol: SYMBOL_STATE, null for all symbols);
 * observeSymbols Map of symbol code to Ticker (refresh: TICKERS_SUBSCRIBE, resetState stops it);
 * observeSummary SymbolRates (subscribeSymbol: ORDER_BOOK_SUBSCRIBE, unwatchSymbol stops it);
 * observeOpenPositions Map of symbol code to CfdPosition (subscribePosition: POSITION_SUBSCRIBE);
 * observeWallet CfdOrderLimit (placeOrder: AVAILABLE_ORDER_LIMIT);
 * observePrices CfdFullOrderData, each order change the server pushes (ORDER_GET);
 * observePendingOrders List of CfdOrder (unsubscribeSymbol: ACTIVE_ORDERS of SL/TP orders);
 * observeFills CfdHistoryTradesPage (modifyOrder: TRADES_HISTORY);
 * observeCandles CfdAccountHistoryPage (updateLeverage: ACCOUNT_TRANSACTION_LOG);
 * observeQuotes PerformanceGraph (clearSelection: PERFORMANCE_GRAPH);
 * observeErrors CfdStatusResponse of every status reply (loadDetails: ORDER_CANCEL, previewOrder:
 * ORDER_MOVE, setWatchlist: UPDATE_WATCH_LIST, the unsubscribe commands);
 * observeLoading a signal each time tickers are requested.
 * submitOrder sends ORDER_PLACE; a MARKET order has no price.
 */
public interface TradingGateway {

    Observable observeAccount();

    void loadDetails(String orderId);

    void resetState();

    Observable observeOpenPositions();

    Observable observeWallet();

    void removeOrder(String symbolCode);

    Observable observeSummary();

    Observable observeQuotes();

    Observable observeErrors();

    void dispose();

    void selectSymbol(String symbolCode);

    void refresh();

    void placeOrder(String symbolCode, CfdAction action);

    void updateLeverage(int page, List items);

    Observable observePrices();

    Observable observePendingOrders();

    Observable observeLoading();

    void clearSelection();

    void setWatchlist(Set symbols);

    Observable observeHistory();

    void unsubscribeSymbol(String symbolCode);

    void submitOrder(String symbolCode, BigDecimal price, long size, CfdAction action, CfdOrderType orderType);

    void connect();

    void subscribePosition(String symbolCode);

    /**
     * page is a primitive, while from and to are boxed Long, so only the range bounds can be null.
     */
    void modifyOrder(int page, String symbolCode, CfdAction action, Long from, Long to);

    void stopStreaming();

    void startStreaming();

    Observable observeSymbols();

    Observable observeCandles();

    void subscribeSymbol(String symbolCode);

    void previewOrder(String orderId, BigDecimal price, long size);

    void unwatchSymbol(String symbolCode);

    Observable observeFills();

    void cancelPendingOrder(String orderId);
}
