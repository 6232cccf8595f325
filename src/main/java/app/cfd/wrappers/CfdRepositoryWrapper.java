/*
 * Decorates a TradingGateway. Each interface method calls the same method on the delegate, and
 * observeHistory and observeQuotes also pass the resulting stream through a ChartState before
 * returning it. Each ChartState combines a collector that writes values into the RealmStore with a
 * query and an entity-to-model mapper. The collectors reach the store through this object's
 * fragment field, which is final and set in the constructor.
 */
package app.cfd.wrappers;

import state.ChartState;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

import app.trading.model.TradingGateway;

import app.chart2.ScreenBundle;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CfdRepositoryWrapper implements TradingGateway {
    /**
     * All gateway work happens in the delegate; this class adds only null checks and the two
     * ChartState steps.
     */
    public final TradingGateway delegate;
    /**
     * Holds the RealmStore that both collectors read as wrapper.fragment and write to.
     */
    public final RealmStore fragment;
    public final ScreenBundle helper;
    public final ChartState accountStateFlow;
    public final ChartState performanceGraphFlow;

    public CfdRepositoryWrapper(TradingGateway tradingGateway, RealmStore realmStore, ScreenBundle screenBundle) {
        this.delegate = tradingGateway;
        this.fragment = realmStore;
        this.helper = screenBundle;
        // Account state and performance graph values are mirrored into the local store
        this.accountStateFlow = new ChartState(new AccountStateCollector(this, null), new AccountStateQuery(this), new EntityToModelMapper(this, 0));
        // Both collectors are built with a null continuation and act as templates; their create
        // gives each emitted value its own instance. The same mapper class serves both flows, told
        // apart by its second argument.
        this.performanceGraphFlow = new ChartState(new PerformanceGraphCollector(this, null), new PerformanceGraphQuery(this), new EntityToModelMapper(this, 1));
    }

    @Override
    public final Observable observeCandles() {
        return this.delegate.observeCandles();
    }

    @Override
    public final Observable observeErrors() {
        return this.delegate.observeErrors();
    }

    @Override
    public final Observable observeLoading() {
        return this.delegate.observeLoading();
    }

    @Override
    public final Observable observePrices() {
        return this.delegate.observePrices();
    }

    @Override
    public final Observable observeAccount() {
        return this.delegate.observeAccount();
    }

    @Override
    public final Observable observeHistory() {
        Observable observeHistory = this.delegate.observeHistory();
        // The history stream is routed through accountStateFlow, whose collector casts each value
        // it receives to AccountState.
        return this.accountStateFlow.f(observeHistory);
    }

    @Override
    public final Observable observeOpenPositions() {
        return this.delegate.observeOpenPositions();
    }

    @Override
    public final Observable observePendingOrders() {
        return this.delegate.observePendingOrders();
    }

    @Override
    public final void removeOrder(String str) {
        this.delegate.removeOrder(str);
    }

    @Override
    public final Observable observeQuotes() {
        Observable observeQuotes = this.delegate.observeQuotes();
        // Quotes are routed through performanceGraphFlow, whose collector casts each value it
        // receives to PerformanceGraph.
        return this.performanceGraphFlow.f(observeQuotes);
    }

    @Override
    public final Observable observeWallet() {
        return this.delegate.observeWallet();
    }

    @Override
    public final void cancelPendingOrder(String str) {
        this.delegate.cancelPendingOrder(str);
    }

    @Override
    public final void clearSelection() {
        this.delegate.clearSelection();
    }

    @Override
    public final void connect() {
        this.delegate.connect();
    }

    @Override
    public final void loadDetails(String str) {
        this.delegate.loadDetails(str);
    }

    @Override
    public final Observable observeSummary() {
        return this.delegate.observeSummary();
    }

    @Override
    public final void placeOrder(String str, CfdAction cfdAction) {
        // A null symbolCode or action fails here, before the delegate is reached. Of the other
        // methods, only previewOrder, subscribeSymbol and submitOrder check arguments at all.
        Intrinsics.checkNotNullParameter(str, "symbolCode");
        Intrinsics.checkNotNullParameter(cfdAction, "action");
        this.delegate.placeOrder(str, cfdAction);
    }

    @Override
    public final void previewOrder(String str, BigDecimal bigDecimal, long j) {
        Intrinsics.checkNotNullParameter(str, "orderId");
        // Only orderId is checked; the amount and the long value are passed on as given.
        this.delegate.previewOrder(str, bigDecimal, j);
    }

    @Override
    public final void refresh() {
        this.delegate.refresh();
    }

    @Override
    public final Observable observeSymbols() {
        return this.delegate.observeSymbols();
    }

    @Override
    public final void resetState() {
        this.delegate.resetState();
    }

    @Override
    public final void selectSymbol(String str) {
        this.delegate.selectSymbol(str);
    }

    @Override
    public final void setWatchlist(Set set) {
        this.delegate.setWatchlist(set);
    }

    @Override
    public final void stopStreaming() {
        this.delegate.stopStreaming();
    }

    @Override
    public final void subscribeSymbol(String str) {
        Intrinsics.checkNotNullParameter(str, "symbolCode");
        this.delegate.subscribeSymbol(str);
    }

    @Override
    public final void startStreaming() {
        this.delegate.startStreaming();
    }

    @Override
    public final void submitOrder(String str, BigDecimal bigDecimal, long j, CfdAction cfdAction, CfdOrderType cfdOrderType) {
        // symbolCode, orderAction and orderType are checked for null; the amount is forwarded
        // unchecked.
        Intrinsics.checkNotNullParameter(str, "symbolCode");
        Intrinsics.checkNotNullParameter(cfdAction, "orderAction");
        Intrinsics.checkNotNullParameter(cfdOrderType, "orderType");
        this.delegate.submitOrder(str, bigDecimal, j, cfdAction, cfdOrderType);
    }

    @Override
    public final void unsubscribeSymbol(String str) {
        this.delegate.unsubscribeSymbol(str);
    }

    @Override
    public final void unwatchSymbol(String str) {
        this.delegate.unwatchSymbol(str);
    }

    @Override
    public final void dispose() {
        this.delegate.dispose();
    }

    @Override
    public final void updateLeverage(int i, List list) {
        this.delegate.updateLeverage(i, list);
    }

    @Override
    public final void modifyOrder(int i, String str, CfdAction cfdAction, Long l, Long l2) {
        this.delegate.modifyOrder(i, str, cfdAction, l, l2);
    }

    @Override
    public final void subscribePosition(String str) {
        this.delegate.subscribePosition(str);
    }

    @Override
    public final Observable observeFills() {
        return this.delegate.observeFills();
    }

    /**
     * Exposes the same store that the collectors write to.
     */
    public final RealmStore getRealmFragment() {
        return this.fragment;
    }
}
