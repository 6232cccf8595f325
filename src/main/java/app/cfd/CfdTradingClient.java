package app.cfd;

import com.google.gson.Gson;
import com.soldetra.cryptotradingacademy.feature.cfd.models.ActiveOrdersRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCancelOrderRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommand;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommandType;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdMoveOrderRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdNewOrderRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimitRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolCodePayload;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradingStatisticsRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.UpdateWatchSymbolsRequest;

import app.analytics2.PreferencesContainer;

import app.callbacks.FunctionConsumer;

import app.callbacks2.DispatchLambda;

import app.callbacks3.CallbackHub;

import app.coin.RtlUtils;

import app.schedulers.AppSchedulers;

import app.socket.ProductCache;

import app.trading.model.TradingGateway;

import reflect.g0_2;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import qg.u_2;

import sh.s_2;

/**
 * Sends serialized commands over the shared connection and fans incoming messages out to the flows
 * below; commands carrying a session token are also kept in commandQueue.
 */
public final class CfdTradingClient implements TradingGateway {
    public final ProductCache connection;
    public final Gson gson;
    public final AppSchedulers schedulers;
    public final SessionTokenProvider tokenSource;
    public final CfdErrorHandler listener;
    public final zg.b_2 tradesFlow = new zg.b_2();
    public final zg.b_2 positionsFlow = new zg.b_2();
    public final zg.b_2 depthFlow = new zg.b_2();
    public final zg.b_2 historyFlow = new zg.b_2();
    public final zg.b_2 accountFlow = new zg.b_2();
    public final zg.b_2 marginFlow = new zg.b_2();
    public final zg.b_2 tickersFlow = new zg.b_2();
    public final zg.b_2 bookFlow = new zg.b_2();
    public final zg.b_2 quotesFlow = new zg.b_2();
    public final zg.b_2 ordersFlow = new zg.b_2();
    public final zg.b_2 fillsFlow = new zg.b_2();
    public final zg.b_2 priceFlow = new zg.b_2();
    public final zg.b_2 logFlow = new zg.b_2();
    public final zg.b_2 ratesFlow = new zg.b_2();
    public final zg.b_2 alertsFlow = new zg.b_2();
    public final zg.b_2 balanceFlow = new zg.b_2();
    public final zg.b_2 watchFlow = new zg.b_2();
    public final zg.b_2 limitsFlow = new zg.b_2();
    public final CfdResponseParser messageParser;
    public final CfdCommandBuffer commandQueue;
    public wg.b_2 messageSubscription;
    public wg.b_2 ordersSubscription;

    /**
     * The parser and the command buffer share this client's Gson, so commands and replies use one
     * serialization setup.
     */
    public CfdTradingClient(ProductCache connection, Gson gson, AppSchedulers schedulers,
            SessionTokenProvider tokenSource, CfdErrorHandlerImpl listener) {
        this.connection = connection;
        this.gson = gson;
        this.schedulers = schedulers;
        this.tokenSource = tokenSource;
        this.listener = listener;
        this.messageParser = new CfdResponseParser(gson);
        this.commandQueue = new CfdCommandBuffer(connection, gson, schedulers);
    }

    @Override
    public final gg.b_2 observeHistory() {
        return tradesFlow.b();
    }

    @Override
    public final gg.b_2 observePendingOrders() {
        return historyFlow.b();
    }

    @Override
    public final gg.b_2 observeOpenPositions() {
        return balanceFlow.b();
    }

    @Override
    public final gg.b_2 observeSymbols() {
        return quotesFlow.b();
    }

    @Override
    public final gg.b_2 observeAccount() {
        return ordersFlow.b();
    }

    @Override
    public final gg.b_2 observeWallet() {
        return marginFlow.b();
    }

    @Override
    public final gg.b_2 observePrices() {
        return alertsFlow.b();
    }

    @Override
    public final gg.b_2 observeQuotes() {
        return limitsFlow.b();
    }

    @Override
    public final gg.b_2 observeSummary() {
        return priceFlow.b();
    }

    @Override
    public final gg.b_2 observeLoading() {
        return depthFlow.b();
    }

    @Override
    public final gg.b_2 observeErrors() {
        return watchFlow.b();
    }

    @Override
    public final gg.b_2 observeCandles() {
        return logFlow.b();
    }

    /**
     * Synchronized with stopStreaming so the two subscription fields are never set and cleared at
     * the same time. connection.connect() runs on every call, but each subscription is created
     * only while its field is null, so repeated calls never subscribe twice.
     */
    @Override
    public final synchronized void connect() {
        this.connection.connect();
        if (this.ordersSubscription == null) {
            bh.d_2 source = this.connection.connectionEvents;
            pg.i_2 mapper = new pg.i_2(source, 2);
            int capacity = gg.b_2.b;
            mg.a_2.c(capacity, "capacity");
            gg.b_2 observable = new u_2(mapper, capacity);
            DispatchLambda handler = new DispatchLambda(this, 11);
            wg.b_2 observer = new wg.b_2(new FunctionConsumer(8, handler), mg.a_2.e);
            observable.g(observer);
            this.ordersSubscription = observer;
        }
        if (this.messageSubscription == null) {
            gg.b_2 stream;
            // The message stream is taken under the connection's own monitor so it is read
            // consistently with the connection's state.
            synchronized (this.connection) {
                stream = this.connection.messages.b();
            }
            // Messages are handed to processMessage on the app scheduler; stream errors go to
            // MessageErrorHandler instead.
            gg.b_2 scheduled = stream.i(this.schedulers.scheduler);
            ProcessMessageRef reference = new ProcessMessageRef(1, this, CfdTradingClient.class, "processMessage", "processMessage(Ljava/lang/String;)V", 0);
            wg.b_2 messageObserver = new wg.b_2(new FunctionConsumer(9, reference), new FunctionConsumer(10, MessageErrorHandler.INSTANCE));
            scheduled.g(messageObserver);
            this.messageSubscription = messageObserver;
        }
    }

    @Override
    public final void startStreaming() {
        sendCommand(new CfdCommand(null, CfdCommandType.ACCOUNT_BALANCE_UNSUBSCRIBE.getCommandId(), getSessionToken(), null, 9, null));
    }

    /**
     * depthFlow, which observeLoading exposes, receives s_2.b before the tickers command is sent.
     */
    @Override
    public final void refresh() {
        s_2 instance = s_2.b;
        this.depthFlow.c(instance);
        sendCommand(new CfdCommand(null, CfdCommandType.TICKERS_SUBSCRIBE.getCommandId(), getSessionToken(), null, 9, null));
    }

    /**
     * Tears down only while connected and when no flow reports j(); otherwise this call does
     * nothing. Both observers are disposed before the disconnect, and the fields are nulled so the
     * next connect subscribes again.
     */
    @Override
    public final synchronized void stopStreaming() {
        if (this.connection.isConnected() && !hasActiveSubscriptions()) {
            wg.b_2 messageSubscription = this.messageSubscription;
            if (messageSubscription != null) {
                xg.d_2.a(messageSubscription);
            }
            wg.b_2 ordersSubscription = this.ordersSubscription;
            if (ordersSubscription != null) {
                xg.d_2.a(ordersSubscription);
            }
            this.messageSubscription = null;
            this.ordersSubscription = null;
            this.connection.disconnect();
        }
    }

    /**
     * The token is null here, so sendCommand never buffers this command; the same holds for
     * unwatchSymbol and selectSymbol.
     */
    @Override
    public final void subscribeSymbol(String symbolCode) {
        sendCommand(new CfdCommand(null, CfdCommandType.ORDER_BOOK_SUBSCRIBE.getCommandId(), null,
                new SymbolCodePayload(symbolCode), 5, null));
    }

    @Override
    public final void unwatchSymbol(String symbolCode) {
        sendCommand(new CfdCommand(null, CfdCommandType.ORDER_BOOK_UNSUBSCRIBE.getCommandId(), null, new SymbolCodePayload(symbolCode), 5,
                null));
    }

    @Override
    public final void selectSymbol(String symbolCode) {
        sendCommand(new CfdCommand(null, CfdCommandType.SYMBOL_STATE.getCommandId(), null, new SymbolCodePayload(symbolCode), 5, null));
    }

    /**
     * Each call gets a fresh random request id. It asks for 40 entries of the given page.
     */
    @Override
    public final void modifyOrder(int page, String symbolCode, CfdAction action, Long fromTime, Long toTime) {
        int commandId = CfdCommandType.TRADES_HISTORY.getCommandId();
        String requestId = UUID.randomUUID().toString();
        sendCommand(new CfdCommand(
                requestId,
                commandId,
                getSessionToken(),
                new CfdHistoryRequest(symbolCode, action, null, fromTime, toTime, 40, page, null)));
    }

    @Override
    public final void clearSelection() {
        sendCommand(new CfdCommand(null, CfdCommandType.PERFORMANCE_GRAPH.getCommandId(), getSessionToken(),
                new TradingStatisticsRequest("ALL"), 1, null));
    }

    @Override
    public final void resetState() {
        sendCommand(new CfdCommand(null, CfdCommandType.TICKERS_UNSUBSCRIBE.getCommandId(), getSessionToken(), null, 9, null));
    }

    @Override
    public final void dispose() {
        sendCommand(new CfdCommand(null, CfdCommandType.ACCOUNT_BALANCE.getCommandId(), getSessionToken(), null, 9, null));
    }

    @Override
    public final void previewOrder(String orderId, BigDecimal price, long expiry) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.ORDER_MOVE.getCommandId(),
                getSessionToken(),
                new CfdMoveOrderRequest(orderId, price, expiry),
                1,
                null));
    }

    @Override
    public final void submitOrder(String symbolCode, BigDecimal price, long expiry, CfdAction action, CfdOrderType orderType) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.ORDER_PLACE.getCommandId(),
                getSessionToken(),
                new CfdNewOrderRequest(symbolCode, price, expiry, action, orderType),
                1,
                null));
    }

    @Override
    public final void setWatchlist(Set symbols) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.UPDATE_WATCH_LIST.getCommandId(),
                getSessionToken(),
                new UpdateWatchSymbolsRequest(symbols),
                1,
                null));
    }

    @Override
    public final void loadDetails(String currencyCode) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.ORDER_CANCEL.getCommandId(),
                getSessionToken(),
                new CfdCancelOrderRequest(currencyCode),
                1,
                null));
    }

    @Override
    public final void placeOrder(String symbolCode, CfdAction action) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.AVAILABLE_ORDER_LIMIT.getCommandId(),
                getSessionToken(),
                new CfdOrderLimitRequest(symbolCode, action),
                1,
                null));
    }

    @Override
    public final void removeOrder(String symbolCode) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.POSITION_UNSUBSCRIBE.getCommandId(),
                getSessionToken(),
                new SymbolCodePayload(symbolCode),
                1,
                null));
    }

    @Override
    public final void updateLeverage(int level, List amountRange) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.ACCOUNT_TRANSACTION_LOG.getCommandId(),
                getSessionToken(),
                new CfdAccountHistoryRequest(amountRange, 40, level),
                1,
                null));
    }

    @Override
    public final void subscribePosition(String symbolCode) {
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.POSITION_SUBSCRIBE.getCommandId(),
                getSessionToken(),
                new SymbolCodePayload(symbolCode),
                1,
                null));
    }

    /**
     * The request id "STOP_LOSS#TAKE_PROFIT" joins the two order type names in the order they are
     * listed, so keep the two in step.
     */
    @Override
    public final void unsubscribeSymbol(String code) {
        int commandId = CfdCommandType.ACTIVE_ORDERS.getCommandId();
        String token = getSessionToken();
        List orderTypes = re.b_2.L1(new CfdOrderType[]{CfdOrderType.STOP_LOSS, CfdOrderType.TAKE_PROFIT});
        ActiveOrdersRequest request = new ActiveOrdersRequest(code, orderTypes);
        sendCommand(new CfdCommand("STOP_LOSS#TAKE_PROFIT", commandId, token, request));
    }

    /**
     * Returns true as soon as any of the eighteen flows reports j(); stopStreaming disconnects
     * only when all report false.
     */
    public final boolean hasActiveSubscriptions() {
        return this.tradesFlow.j() || this.positionsFlow.j() || this.depthFlow.j()
                || this.historyFlow.j() || this.accountFlow.j() || this.marginFlow.j()
                || this.tickersFlow.j() || this.bookFlow.j() || this.quotesFlow.j()
                || this.ordersFlow.j() || this.fillsFlow.j() || this.priceFlow.j()
                || this.logFlow.j() || this.ratesFlow.j() || this.alertsFlow.j()
                || this.balanceFlow.j() || this.watchFlow.j() || this.limitsFlow.j();
    }

    /**
     * tokenSource must be a CfdTokenSource, or the cast throws ClassCastException. The result can
     * be null or empty, and sendCommand then does not buffer the command.
     */
    public final String getSessionToken() {
        CfdTokenSource source = (CfdTokenSource) this.tokenSource;
        int mode = source.mode;
        PreferencesContainer credentials = source.credentials;
        String token;
        // Mode 0 reads the primary token, every other mode the secondary one.
        switch (mode) {
            case 0:
                token = credentials.getPreferences().primaryToken;
                break;
            default:
                token = credentials.getPreferences().secondaryToken;
                break;
        }
        return token;
    }

    /**
     * The command is sent first, and only afterwards recorded in the buffer. Sending runs on the
     * app scheduler, with RtlUtils' completion and error callbacks attached.
     */
    public final void sendCommand(CfdCommand cfdCommand) {
        String target = this.gson.toJson(cfdCommand);
        pg.d_2 payload = this.connection.send(target);
        gg.k_2 scheduler = this.schedulers.scheduler;
        // Fails fast with a plain NullPointerException before the pipeline is built.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        g0_2 pipeline = new pg.b_2(payload, scheduler, 2);
        CallbackHub first = RtlUtils.completeCallback;
        CallbackHub second = RtlUtils.errorCallback;
        pipeline.B0(new og.c_2(0, second, first));
        CfdCommandBuffer buffer = this.commandQueue;
        // Only commands carrying a session token are kept in the buffer.
        String sessionToken = cfdCommand.getSessionToken();
        if (sessionToken != null && sessionToken.length() != 0) {
            // The buffer's own lock guards addCommand against other threads that use the same
            // buffer.
            ReentrantLock lock = buffer.lock;
            lock.lock();
            buffer.addCommand(cfdCommand);
            lock.unlock();
        }
    }
}
