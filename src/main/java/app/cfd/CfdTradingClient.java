/*
 * Connects a socket connection to the trading screens. Each outgoing call builds a CfdCommand and
 * passes it to sendCommand. sendCommand serializes the command with Gson and sends it through the
 * connection on the app scheduler. It also records commands that carry a session token in a
 * CfdCommandBuffer. Incoming text frames reach processMessage through the subscription that
 * connect sets up. They are parsed into typed responses and routed by type to one of the
 * PublishSubjects, which the observe methods expose as hidden views. connect must run before any
 * frame is handled, and stopStreaming undoes it only once no subject has observers.
 */
package app.cfd;

import com.google.gson.Gson;
import com.soldetra.cryptotradingacademy.feature.cfd.models.ActiveOrdersRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.data.exceptions.UnsupportedCfdCommandException;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountFullBalance;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdActiveOrdersResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCancelOrderRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommand;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommandType;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdErrorMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdMoveOrderRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdNewOrderRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderBookResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderBookUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimitRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimitResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPositionUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPositionsSubscribeResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingResponses;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStatusResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdSymbolStatesResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTickerUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTickersSubscribeResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTradesHistoryResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraphResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolCodePayload;
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates;
import com.soldetra.cryptotradingacademy.feature.cfd.models.Ticker;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradingStatisticsRequest;
import com.soldetra.cryptotradingacademy.feature.cfd.models.UpdateWatchSymbolsRequest;

import app.analytics2.PreferencesContainer;

import app.callbacks.FunctionConsumer;

import app.callbacks2.DispatchLambda;

import app.callbacks3.ProductCacheLoader;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import core.AppSchedulers;

import app.socket.ProductCache;

import app.trading.model.TradingGateway;

import io.reactivex.rxjava3.core.Completable;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Observable;

/**
 * Serves as the ProductCacheLoader too: getCache returns the same connection that commands are
 * sent through.
 */
public final class CfdTradingClient implements TradingGateway, ProductCacheLoader {
    /**
     * Provides connectionEvents and messages to connect, accepts the JSON text in sendCommand, and
     * is what getCache hands out.
     */
    public final ProductCache connection;
    public final Gson gson;
    public final AppSchedulers schedulers;
    public final SessionTokenProvider tokenSource;
    /**
     * Receives every ERROR frame, together with a callback that pushes into watchFlow.
     */
    public final CfdErrorHandler listener;
    /**
     * Each subject from here down is checked by hasActiveSubscriptions; a subject with at least
     * one observer keeps stopStreaming from disconnecting.
     */
    public final PublishSubject tradesFlow = PublishSubject.create();
    public final PublishSubject positionsFlow = PublishSubject.create();
    public final PublishSubject depthFlow = PublishSubject.create();
    public final PublishSubject historyFlow = PublishSubject.create();
    public final PublishSubject accountFlow = PublishSubject.create();
    public final PublishSubject marginFlow = PublishSubject.create();
    public final PublishSubject tickersFlow = PublishSubject.create();
    public final PublishSubject bookFlow = PublishSubject.create();
    public final PublishSubject quotesFlow = PublishSubject.create();
    public final PublishSubject ordersFlow = PublishSubject.create();
    public final PublishSubject fillsFlow = PublishSubject.create();
    public final PublishSubject priceFlow = PublishSubject.create();
    public final PublishSubject logFlow = PublishSubject.create();
    public final PublishSubject ratesFlow = PublishSubject.create();
    public final PublishSubject alertsFlow = PublishSubject.create();
    public final PublishSubject balanceFlow = PublishSubject.create();
    public final PublishSubject watchFlow = PublishSubject.create();
    public final PublishSubject limitsFlow = PublishSubject.create();
    /**
     * The staking and trader-tier replies and pushes (CfdStakingResponses), and every ERROR frame,
     * which a staking request matches to its requestId.
     */
    public final PublishSubject<CfdResponse> stakingFlow = PublishSubject.create();
    /**
     * Turns a raw frame into a typed CfdResponse; processMessage catches the
     * UnsupportedCfdCommandException it throws for an unknown command type.
     */
    public final CfdResponseParser messageParser;
    /**
     * Records sent commands that carry a session token; sendCommand guards each addition with the
     * buffer's own lock.
     */
    public final CfdCommandBuffer commandQueue;
    /**
     * Null until connect subscribes to frames, and null again after stopStreaming; the null check
     * in connect keeps a repeated call from subscribing twice.
     */
    public Disposable messageSubscription;
    /**
     * Subscription to connectionEvents, with the same lifecycle as messageSubscription.
     */
    public Disposable ordersSubscription;
    /**
     * The last tickers and positions by symbol code; each update is merged in and the whole map
     * is emitted again. Only touched on the message scheduler.
     */
    public final Map<String, Ticker> tickers = new LinkedHashMap<>();
    /**
     * Keyed by getSymbolCode, whereas tickers is keyed by getSymbol.
     */
    public final Map<String, CfdPosition> positions = new LinkedHashMap<>();

    /**
     * The parser and the command buffer are built here from the same Gson instance that
     * sendCommand uses, so outgoing and incoming JSON go through one configuration.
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

    /**
     * Each observe method returns a hidden view of one subject, so callers can subscribe but
     * cannot push. The method-to-subject pairing is fixed here; this one is fed by full account
     * balance frames.
     */
    @Override
    public final Observable observeHistory() {
        return accountFlow.hide();
    }

    /**
     * Fed with the order list of active-orders replies, such as the answer to unsubscribeSymbol.
     */
    @Override
    public final Observable observePendingOrders() {
        return alertsFlow.hide();
    }

    /**
     * Emits a fresh copy of the positions map after every position snapshot or update.
     */
    @Override
    public final Observable observeOpenPositions() {
        return positionsFlow.hide();
    }

    /**
     * Emits a fresh copy of the tickers map after every ticker snapshot or update.
     */
    @Override
    public final Observable observeSymbols() {
        return tickersFlow.hide();
    }

    /**
     * Fed with the symbol state list of symbol state replies.
     */
    @Override
    public final Observable observeAccount() {
        return quotesFlow.hide();
    }

    /**
     * Fed with the payload of order-limit replies, which placeOrder requests.
     */
    @Override
    public final Observable observeWallet() {
        return limitsFlow.hide();
    }

    /**
     * Fed with one order per order update frame.
     */
    @Override
    public final Observable observePrices() {
        return ordersFlow.hide();
    }

    /**
     * Fed with performance graph payloads, which clearSelection requests.
     */
    @Override
    public final Observable observeQuotes() {
        return historyFlow.hide();
    }

    /**
     * Emits one SymbolRates at a time, from both order book snapshots and single updates.
     */
    @Override
    public final Observable observeSummary() {
        return bookFlow.hide();
    }

    /**
     * Emits Unit each time refresh is called; no frame feeds it.
     */
    @Override
    public final Observable observeLoading() {
        return depthFlow.hide();
    }

    /**
     * Fed with status replies and with whatever the error handler passes to its callback.
     */
    @Override
    public final Observable observeErrors() {
        return watchFlow.hide();
    }

    @Override
    public final Observable observeCandles() {
        // Fed with account transaction log payloads, which updateLeverage requests.
        return logFlow.hide();
    }

    /**
     * Synchronized with stopStreaming, so the two subscription fields are set and cleared
     * together. Each subscription is created only while its field is null.
     */
    @Override
    public final synchronized void connect() {
        // Runs on every call, even when both subscriptions already exist.
        this.connection.connect();
        if (this.ordersSubscription == null) {
            Observable source = this.connection.connectionEvents;
            // Events are bridged to a Flowable so that a bounded buffer can absorb bursts. MISSING
            // leaves overflow to onBackpressureBuffer, which ends the stream with an error once
            // more than Flowable.bufferSize() items are waiting; by default that is 128 items.
            Flowable mapper = source.toFlowable(BackpressureStrategy.MISSING);
            int capacity = Flowable.bufferSize();
            ObjectHelper.verifyPositive(capacity, "capacity");
            Flowable observable = mapper.onBackpressureBuffer(capacity);
            DispatchLambda handler = new DispatchLambda(this, 11);
            Disposable observer = observable.subscribe(new FunctionConsumer(8, handler), new FunctionConsumer(10, MessageErrorHandler.INSTANCE));
            this.ordersSubscription = observer;
        }
        if (this.messageSubscription == null) {
            Observable stream;
            // The messages subject is read while holding the connection's monitor.
            synchronized (this.connection) {
                stream = this.connection.messages.hide();
            }
            // observeOn moves processMessage onto the app scheduler, which is the only place the
            // tickers and positions maps are changed.
            Observable scheduled = stream.observeOn(this.schedulers.scheduler);
            // A method reference to processMessage, used as the success callback. A stream error
            // goes to MessageErrorHandler and ends the subscription, and frames stay unhandled
            // until stopStreaming clears the field and connect runs again.
            ProcessMessageRef reference = new ProcessMessageRef(1, this, CfdTradingClient.class, "processMessage", "processMessage(Ljava/lang/String;)V", 0);
            Disposable messageObserver = scheduled.subscribe(new FunctionConsumer(9, reference), new FunctionConsumer(10, MessageErrorHandler.INSTANCE));
            this.messageSubscription = messageObserver;
        }
    }

    @Override
    public final void startStreaming() {
        // The command carries the session token but no payload, so sendCommand records it in the
        // buffer.
        sendCommand(new CfdCommand(null, CfdCommandType.ACCOUNT_BALANCE_UNSUBSCRIBE.getCommandId(), getSessionToken(), null, 9, null));
    }

    /**
     * depthFlow, which observeLoading exposes, receives Unit before the tickers command is sent.
     */
    @Override
    public final void refresh() {
        // depthFlow emits before the command is sent, so observers of observeLoading hear of the
        // refresh before any ticker reply can arrive.
        Unit instance = Unit.INSTANCE;
        this.depthFlow.onNext(instance);
        // The tickers snapshot that answers this request replaces the tickers map in
        // processMessage.
        sendCommand(new CfdCommand(null, CfdCommandType.TICKERS_SUBSCRIBE.getCommandId(), getSessionToken(), null, 9, null));
    }

    @Override
    public final synchronized void stopStreaming() {
        // When the connection is down or any subject still has an observer, the call does nothing
        // at all. A caller then has to call again after the last observer leaves.
        if (this.connection.isConnected() && !hasActiveSubscriptions()) {
            Disposable messageSubscription = this.messageSubscription;
            if (messageSubscription != null) {
                // Both subscriptions are disposed before the disconnect, so frame handling has
                // stopped by the time the socket closes.
                messageSubscription.dispose();
            }
            Disposable ordersSubscription = this.ordersSubscription;
            if (ordersSubscription != null) {
                ordersSubscription.dispose();
            }
            // Clearing the fields lets the next connect subscribe again.
            this.messageSubscription = null;
            this.ordersSubscription = null;
            this.connection.disconnect();
        }
    }

    @Override
    public final void subscribeSymbol(String symbolCode) {
        // Symbol commands carry a null session token, so sendCommand sends them but never records
        // them in the buffer.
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
        // Asks for the symbol's state; the symbol state list in the reply goes to quotesFlow.
        sendCommand(new CfdCommand(null, CfdCommandType.SYMBOL_STATE.getCommandId(), null, new SymbolCodePayload(symbolCode), 5, null));
    }

    @Override
    public final void modifyOrder(int page, String symbolCode, CfdAction action, Long fromTime, Long toTime) {
        int commandId = CfdCommandType.TRADES_HISTORY.getCommandId();
        // The requestId is a fresh random UUID that is not kept, so nothing here matches the reply
        // to this call. The trades history reply reaches fillsFlow.
        String requestId = UUID.randomUUID().toString();
        sendCommand(new CfdCommand(
                requestId,
                commandId,
                getSessionToken(),
                new CfdHistoryRequest(symbolCode, action, null, fromTime, toTime, 40, page, null)));
    }

    @Override
    public final void clearSelection() {
        // Requests performance data for the scope "ALL"; the payload reaches historyFlow, which
        // observeQuotes exposes.
        sendCommand(new CfdCommand(null, CfdCommandType.PERFORMANCE_GRAPH.getCommandId(), getSessionToken(),
                new TradingStatisticsRequest("ALL"), 1, null));
    }

    @Override
    public final void resetState() {
        // Sends the tickers unsubscribe that pairs with the subscribe sent by refresh; the map
        // keeps its last entries.
        sendCommand(new CfdCommand(null, CfdCommandType.TICKERS_UNSUBSCRIBE.getCommandId(), getSessionToken(), null, 9, null));
    }

    @Override
    public final void dispose() {
        // Requests the full account balance; the reply reaches accountFlow, which observeHistory
        // exposes.
        sendCommand(new CfdCommand(null, CfdCommandType.ACCOUNT_BALANCE.getCommandId(), getSessionToken(), null, 9, null));
    }

    @Override
    public final void previewOrder(String orderId, BigDecimal price, long expiry) {
        // Moves an existing order, named by orderId, to a new price and expiry through ORDER_MOVE.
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
        // Places a new order; because the command carries the session token, it is also recorded
        // in commandQueue.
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
        // Sends the given set in one UPDATE_WATCH_LIST command.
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
        // Builds the same ORDER_CANCEL command as cancelPendingOrder, with currencyCode as the
        // cancel request's argument.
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
        // Asks for the order limit available for this symbol and action; the reply reaches
        // limitsFlow, which observeWallet exposes.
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
        // Stops position pushes for the symbol. Its entry stays in the positions map until a new
        // snapshot arrives or a size-0 update removes it.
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
        // Passes amountRange, a fixed 40 and level to the transaction log request; the reply
        // reaches logFlow, which observeCandles exposes.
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
        // The positions snapshot sent in reply replaces the whole positions map, and later
        // position updates merge into it.
        sendCommand(new CfdCommand(
                null,
                CfdCommandType.POSITION_SUBSCRIBE.getCommandId(),
                getSessionToken(),
                new SymbolCodePayload(symbolCode),
                1,
                null));
    }

    @Override
    public final void unsubscribeSymbol(String code) {
        int commandId = CfdCommandType.ACTIVE_ORDERS.getCommandId();
        String token = getSessionToken();
        // Asks for just the stop-loss and take-profit orders of the given code. The requestId
        // "STOP_LOSS#TAKE_PROFIT" joins the two type names with '#'.
        List orderTypes = CollectionsKt.listOf(new CfdOrderType[]{CfdOrderType.STOP_LOSS, CfdOrderType.TAKE_PROFIT});
        ActiveOrdersRequest request = new ActiveOrdersRequest(code, orderTypes);
        sendCommand(new CfdCommand("STOP_LOSS#TAKE_PROFIT", commandId, token, request));
    }

    public final boolean hasActiveSubscriptions() {
        // True when any of the nineteen subjects has an observer; stopStreaming only disconnects
        // once this turns false.
        return this.tradesFlow.hasObservers() || this.positionsFlow.hasObservers() || this.depthFlow.hasObservers()
                || this.historyFlow.hasObservers() || this.accountFlow.hasObservers() || this.marginFlow.hasObservers()
                || this.tickersFlow.hasObservers() || this.bookFlow.hasObservers() || this.quotesFlow.hasObservers()
                || this.ordersFlow.hasObservers() || this.fillsFlow.hasObservers() || this.priceFlow.hasObservers()
                || this.logFlow.hasObservers() || this.ratesFlow.hasObservers() || this.alertsFlow.hasObservers()
                || this.balanceFlow.hasObservers() || this.watchFlow.hasObservers() || this.limitsFlow.hasObservers()
                || this.stakingFlow.hasObservers();
    }

    @Override
    public final Observable observeFills() {
        // Fed with trades history payloads, which modifyOrder requests.
        return fillsFlow.hide();
    }

    /**
     * Cancels an order that is not filled yet; the server answers with a status reply.
     */
    @Override
    public final void cancelPendingOrder(String orderId) {
        sendCommand(new CfdCommand(null, CfdCommandType.ORDER_CANCEL.getCommandId(), getSessionToken(),
                new CfdCancelOrderRequest(orderId), 1, null));
    }

    @Override
    public final ProductCache getCache() {
        // Hands ProductCacheLoader the same connection this client sends through.
        return this.connection;
    }

    /**
     * Parses one frame and hands its payload to the stream that carries it (see TradingGateway).
     * A frame of an unsupported command type is logged and skipped; ERROR frames go to the error
     * handler and then to observeErrors, like the status replies.
     */
    public final void processMessage(String message) {
        CfdResponse response;
        try {
            // Runs on the app scheduler, because connect subscribes with observeOn.
            response = this.messageParser.parseResponse(message);
        } catch (UnsupportedCfdCommandException exception) {
            // An unknown type is handled and the method returns; if the exception escaped, it
            // would end the message subscription.
            MessageErrorHandler.INSTANCE.invoke(exception);
            return;
        }
        // The branches are tested in order, and a response that matches none of them, staking
        // types included, is dropped without any signal.
        if (response instanceof CfdAccountFullBalance) {
            this.accountFlow.onNext(((CfdAccountFullBalance) response).getPayload());
        } else if (response instanceof CfdSymbolStatesResponse) {
            this.quotesFlow.onNext(((CfdSymbolStatesResponse) response).getPayload().getSymbolStatesList());
        } else if (response instanceof CfdTickersSubscribeResponse) {
            // A subscribe reply is a full snapshot, so the map is cleared first and any symbol
            // missing from the snapshot disappears.
            this.tickers.clear();
            for (Ticker ticker : ((CfdTickersSubscribeResponse) response).getPayload().getTickersList()) {
                this.tickers.put(ticker.getSymbol(), ticker);
            }
            // A copy is emitted so observers never see later changes made on the scheduler thread.
            this.tickersFlow.onNext(new LinkedHashMap<>(this.tickers));
        } else if (response instanceof CfdTickerUpdateMessage) {
            Ticker ticker = ((CfdTickerUpdateMessage) response).getPayload().getTicker();
            // Example: with BTC and ETH in the map, an ETH update replaces only the ETH entry, and
            // both are emitted again in their first-insertion order.
            this.tickers.put(ticker.getSymbol(), ticker);
            this.tickersFlow.onNext(new LinkedHashMap<>(this.tickers));
        } else if (response instanceof CfdOrderBookResponse) {
            for (SymbolRates rates : ((CfdOrderBookResponse) response).getPayload().getOrderBookList()) {
                // Each entry of the snapshot is pushed on its own, so observers get the same
                // element type as from a single update.
                this.bookFlow.onNext(rates);
            }
        } else if (response instanceof CfdOrderBookUpdateMessage) {
            this.bookFlow.onNext(((CfdOrderBookUpdateMessage) response).getPayload().getOrderBook());
        } else if (response instanceof CfdPositionsSubscribeResponse) {
            // Cleared for the same reason as the tickers snapshot above.
            this.positions.clear();
            for (CfdPosition position : ((CfdPositionsSubscribeResponse) response).getPayload().getPositionsList()) {
                this.positions.put(position.getSymbolCode(), position);
            }
            this.positionsFlow.onNext(new LinkedHashMap<>(this.positions));
        } else if (response instanceof CfdPositionUpdateMessage) {
            CfdPosition position = ((CfdPositionUpdateMessage) response).getPayload().getPosition();
            // A position that reached size 0 is closed.
            if (position.getSize() == 0L) {
                // Example: a size-0 update for a held symbol removes its entry. For a symbol not
                // in the map, the removal does nothing and the unchanged map is still emitted.
                this.positions.remove(position.getSymbolCode());
            } else {
                this.positions.put(position.getSymbolCode(), position);
            }
            this.positionsFlow.onNext(new LinkedHashMap<>(this.positions));
        } else if (response instanceof CfdOrderLimitResponse) {
            this.limitsFlow.onNext(((CfdOrderLimitResponse) response).getPayload());
        } else if (response instanceof CfdOrderUpdateMessage) {
            this.ordersFlow.onNext(((CfdOrderUpdateMessage) response).getPayload().getOrder());
        } else if (response instanceof CfdActiveOrdersResponse) {
            this.alertsFlow.onNext(((CfdActiveOrdersResponse) response).getPayload().getOrdersList());
        } else if (response instanceof CfdTradesHistoryResponse) {
            this.fillsFlow.onNext(((CfdTradesHistoryResponse) response).getPayload());
        } else if (response instanceof CfdAccountHistoryResponse) {
            this.logFlow.onNext(((CfdAccountHistoryResponse) response).getPayload());
        } else if (response instanceof PerformanceGraphResponse) {
            this.historyFlow.onNext(((PerformanceGraphResponse) response).getPayload());
        } else if (response instanceof CfdStatusResponse) {
            // The whole response goes out, not only its payload.
            this.watchFlow.onNext(response);
        } else if (response instanceof CfdErrorMessage) {
            // The handler gets the error plus watchFlow's onNext as its callback. The same frame
            // then also goes to stakingFlow, so staking callers waiting on a requestId see the
            // failure.
            this.listener.handleError((CfdErrorMessage) response, this.watchFlow::onNext);
            this.stakingFlow.onNext(response);
        } else if (CfdStakingResponses.classOf(response.getCommandType()) != null) {
            // Remaining frames reach stakingFlow only when CfdStakingResponses maps their command
            // type to a class; all others are dropped.
            this.stakingFlow.onNext(response);
        }
    }

    public final Observable<CfdResponse> observeStaking() {
        // A hidden view for callers that pick out their own replies by requestId.
        return stakingFlow.hide();
    }

    /**
     * Sends a staking or trader-tier command with the account's token; the reply (or an ERROR
     * frame) carries requestId back.
     */
    public final void sendStakingCommand(String requestId, CfdCommandType commandType, Object payload) {
        // Uses the four-argument CfdCommand form, as modifyOrder and unsubscribeSymbol do.
        sendCommand(new CfdCommand(requestId, commandType.getCommandId(), getSessionToken(), payload));
    }

    public final String getSessionToken() {
        // The cast requires tokenSource to be a CfdTokenSource; any other implementation makes
        // this throw ClassCastException.
        CfdTokenSource source = (CfdTokenSource) this.tokenSource;
        int mode = source.mode;
        PreferencesContainer credentials = source.credentials;
        String token;
        // Mode 0 reads the primary token, every other mode the secondary one.
        switch (mode) {
            case 0:
                token = credentials.getPreferences().restToken;
                break;
            default:
                // When the chosen token is null or empty, the command is still sent, but
                // sendCommand does not record it.
                token = credentials.getPreferences().tournamentAuthToken;
                break;
        }
        return token;
    }

    /**
     * The command is sent first, and only afterwards recorded in the buffer. Sending runs on the
     * app scheduler; a failed send goes to MessageErrorHandler.
     */
    public final void sendCommand(CfdCommand cfdCommand) {
        // The JSON is built once and sent; the buffer records the CfdCommand object itself, not
        // this text.
        String target = this.gson.toJson(cfdCommand);
        Completable payload = this.connection.send(target);
        Scheduler scheduler = this.schedulers.scheduler;
        if (scheduler == null) {
            // Checked here because subscribeOn requires a non-null scheduler.
            throw new NullPointerException("scheduler is null");
        }
        // subscribeOn runs the send itself on the scheduler, so this method returns without
        // waiting for it.
        Completable pipeline = payload.subscribeOn(scheduler);
        FunctionConsumer second = new FunctionConsumer(10, MessageErrorHandler.INSTANCE);
        // The completion action is empty, so a successful send is not reported anywhere.
        pipeline.subscribe(() -> { }, second);
        CfdCommandBuffer buffer = this.commandQueue;
        // Only commands carrying a session token are kept in the buffer.
        String sessionToken = cfdCommand.getSessionToken();
        // Example: a symbol command built with a null token, or a command whose token is empty, is
        // sent but skipped here.
        if (sessionToken != null && sessionToken.length() != 0) {
            ReentrantLock lock = buffer.lock;
            // The buffer's own lock keeps this addition from racing with other code that uses the
            // same buffer.
            lock.lock();
            buffer.addCommand(cfdCommand);
            lock.unlock();
        }
    }
}
