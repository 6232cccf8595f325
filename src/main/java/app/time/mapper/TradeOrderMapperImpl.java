/*
 * Converts trading models into UI list rows. Trades and orders are each mapped one-to-one into
 * history items. Icon and template resource ids depend on whether the action is ASK, amounts go
 * through CurrencyFormatter, and dates use a locale-dependent pattern. mapPositions also sorts
 * positions by symbol code, looks up each symbol's description, and puts letter headers between
 * the position rows. All localized text comes from the injected resources provider. Inputs are raw
 * lists whose elements are cast to the expected model types, so an element of the wrong type fails
 * with ClassCastException.
 */
package app.time.mapper;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition;
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState;
import com.lokalise.sdk.LokaliseResources;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.adapter.HistoryOrderItem;
import app.adapter.LetterHeaderItem;
import app.adapter.PositionItem;
import app.adapter.TradeHistoryItem;
import app.coin.CurrencyFormatter;
import app.coin.RtlUtils;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;


import kotlin.NoWhenBranchMatchedException;

import one.cryptoguru.cryptotradingacademy.R;

import resources.ResourcesProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TradeOrderMapperImpl implements TradeMapper, OrderMapper {
    /**
     * Source of the localized strings and plurals used by every mapping method.
     */
    public final ResourcesProvider resourcesProvider;

    public TradeOrderMapperImpl(ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Builds one TradeHistoryItem per trade in input order; an empty list yields an empty result.
     */
    @Override // app.time.mapper.TradeMapper
    public List mapTrades(List trades) {
        ArrayList arrayList = new ArrayList();
        Iterator it = trades.iterator();
        while (it.hasNext()) {
            CfdHistoryTrade cfdHistoryTrade = (CfdHistoryTrade) it.next();
            // ASK gets the sell icon; every other action value gets the buy icon.
            int icActionDrawableId = cfdHistoryTrade.getAction() == CfdAction.ASK ? R.drawable.ic_trade_sell_vector : R.drawable.ic_trade_buy_vector;
            String formatUsdAmount = CurrencyFormatter.formatUsdAmount(cfdHistoryTrade.getVolumeUsd());
            // The coin unit is the base part of the symbol code: "BTC/USD" gives "BTC", and a code
            // without a slash is used whole.
            String formatWithScale = CurrencyFormatter.formatWithScale(cfdHistoryTrade.getVolume(), StringsKt.substringBefore(cfdHistoryTrade.getSymbolCode(), "/", cfdHistoryTrade.getSymbolCode()));
            // The create date is passed as a Long, which DateFormat treats as epoch milliseconds,
            // and is rendered with day, full month name and 24-hour time in the default locale.
            String formatDate = new SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(Long.valueOf(cfdHistoryTrade.getCreateDate()));
            int tradeActionStringId = cfdHistoryTrade.getAction() == CfdAction.ASK ? R.string.trading_history_deals_trade_sell_price_template : R.string.trading_history_deals_trade_buy_price_template;
            // The chosen template's single format argument is filled with the USD-formatted
            // execution price.
            String priceLabel = this.resourcesProvider.resources.getString(tradeActionStringId, CurrencyFormatter.formatUsdAmount(cfdHistoryTrade.getPrice()));
            // The last argument reuses the same base-symbol extraction, passed through
            // RtlUtils.toRtl.
            arrayList.add(new TradeHistoryItem(cfdHistoryTrade, icActionDrawableId, formatUsdAmount, formatWithScale, formatDate, priceLabel, RtlUtils.toRtl(StringsKt.substringBefore(cfdHistoryTrade.getSymbolCode(), "/", cfdHistoryTrade.getSymbolCode()))));
        }
        return arrayList;
    }

    /**
     * Builds one HistoryOrderItem per order in input order; an order type outside the four handled
     * cases aborts the whole mapping with NoWhenBranchMatchedException.
     */
    @Override // app.time.mapper.OrderMapper
    public List mapOrders(List orders) {
        String str;
        ArrayList arrayList = new ArrayList();
        Iterator it = orders.iterator();
        while (it.hasNext()) {
            CfdOrder cfdOrder = (CfdOrder) it.next();
            int icActionDrawableId = cfdOrder.getOrderAction() == CfdAction.ASK ? R.drawable.ic_trade_sell_vector : R.drawable.ic_trade_buy_vector;
            int icOrderStatusDrawableId;
            switch (cfdOrder.getOrderStatus()) {
                case COMPLETED:
                    icOrderStatusDrawableId = R.drawable.ic_order_completed_vector;
                    break;
                case ACTIVE:
                    icOrderStatusDrawableId = R.drawable.ic_order_active_vector;
                    break;
                // Every status other than COMPLETED and ACTIVE gets the rejected icon.
                default:
                    icOrderStatusDrawableId = R.drawable.ic_order_rejected_vector;
                    break;
            }
            // A missing USD volume is shown as a zero amount instead of being passed on as null.
            String formatUsdAmount = CurrencyFormatter.formatUsdAmount(cfdOrder.getVolumeUsd() != null ? cfdOrder.getVolumeUsd() : BigDecimal.ZERO);
            String formatWithScale = CurrencyFormatter.formatWithScale(cfdOrder.getVolume(), StringsKt.substringBefore(cfdOrder.getSymbolCode(), "/", cfdOrder.getSymbolCode()));
            // Orders show their last update time, whereas trades show their creation time.
            String formatDate = new SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(Long.valueOf(cfdOrder.getUpdateDate()));
            int tradeActionStringId = cfdOrder.getOrderAction() == CfdAction.ASK ? R.string.trading_history_deals_trade_sell_price_template : R.string.trading_history_deals_trade_buy_price_template;
            LokaliseResources resources = this.resourcesProvider.resources;
            // Orders without a price are market orders.
            if (cfdOrder.getPrice() == null) {
                str = resources.getString(R.string.order_type_market);
            } else {
                str = CurrencyFormatter.formatUsdAmount(cfdOrder.getPrice());
            }
            // Either the formatted price or the market label fills the same buy or sell template
            // chosen above.
            String priceLabel = resources.getString(tradeActionStringId, str);
            String orderTypeName;
            switch (cfdOrder.getOrderType()) {
                case LIMIT:
                    orderTypeName = resources.getString(R.string.order_type_limit);
                    break;
                case MARKET:
                    orderTypeName = resources.getString(R.string.order_type_market);
                    break;
                case STOP_LOSS:
                    orderTypeName = resources.getString(R.string.order_type_stopLoss);
                    break;
                case TAKE_PROFIT:
                    orderTypeName = resources.getString(R.string.order_type_takeProfit);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            arrayList.add(new HistoryOrderItem(cfdOrder, icActionDrawableId, icOrderStatusDrawableId, formatUsdAmount, formatWithScale, formatDate, priceLabel, orderTypeName));
        }
        return arrayList;
    }

    /**
     * Returns a flat list that mixes LetterHeaderItem and PositionItem rows; symbols supplies
     * descriptions, matched by exact symbol code. sortedWith returns a new list, so the input
     * order is left as it was.
     */
    public ArrayList mapPositions(ArrayList orders, List symbols) {
        Object obj;
        ArrayList arrayList = new ArrayList();
        // Positions are ordered by symbol code; compareValues places a null code before any
        // string.
        List<CfdPosition> sorted = (List<CfdPosition>) CollectionsKt.sortedWith(orders, (first, second) -> ComparisonsKt.compareValues(((CfdPosition) first).getSymbolCode(), ((CfdPosition) second).getSymbolCode()));
        // Holds the text of the latest header and starts as null, so the first position always
        // gets a header before it.
        String str = null;
        for (CfdPosition cfdPosition : sorted) {
            // Linear search for the first SymbolState whose code equals the position's; with no
            // match obj ends null and the description counts as missing.
            Iterator it = symbols.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((SymbolState) obj).getSymbolCode(), cfdPosition.getSymbolCode())) {
                    break;
                }
            }
            SymbolState symbolState = (SymbolState) obj;
            String description = symbolState != null ? symbolState.getDescription() : null;
            Character firstChar = description != null ? StringsKt.firstOrNull(description) : null;
            // A letter header starts each new leading character of the description.
            if (str == null || !StringsKt.startsWith(String.valueOf(firstChar), str, false)) {
                str = String.valueOf(firstChar);
                arrayList.add(new LetterHeaderItem(String.valueOf(firstChar)));
            }
            String symbolCode = cfdPosition.getSymbolCode();
            // The display name is the description up to any "/", or empty when no description was
            // found.
            String symbolDisplayName = description != null ? StringsKt.substringBefore(description, "/", description) : "";
            String symbolLogoUrl = RtlUtils.toRtl(StringsKt.substringBefore(cfdPosition.getSymbolCode(), "/", cfdPosition.getSymbolCode()));
            String formatFiatAmount = CurrencyFormatter.formatFiatAmount(cfdPosition.getVolumeUsd());
            // This int only selects the plural form; the number shown comes from the separate
            // format argument built below.
            int size = (int) cfdPosition.getSize();
            Object[] objArr = new Object[1];
            // Short positions show a negative lot count and volume.
            Number number;
            // Direction is compared to the literal "SHORT"; any other value, including null, is
            // treated as long.
            if (Intrinsics.areEqual(cfdPosition.getDirection(), "SHORT")) {
                number = cfdPosition.getSize() * -1;
            } else {
                number = (int) cfdPosition.getSize();
            }
            objArr[0] = number;
            String quantityString = this.resourcesProvider.resources.getQuantityString(R.plurals.trading_position_lots, size, objArr);
            // The line reads lots, a bullet, then the volume in the base coin unit, negated for
            // shorts: a short with volume 0.30 passes -0.30 to formatCoinAmount.
            String join = quantityString + " • " + (CurrencyFormatter.formatCoinAmount(Intrinsics.areEqual(cfdPosition.getDirection(), "SHORT") ? cfdPosition.getVolume().multiply(BigDecimal.valueOf(-1L)) : cfdPosition.getVolume(), StringsKt.substringBefore(cfdPosition.getSymbolCode(), "/", cfdPosition.getSymbolCode())));
            BigDecimal volumeUsd = cfdPosition.getVolumeUsd();
            BigDecimal zero = BigDecimal.ZERO;
            // The percentage is computed only for a positive USD volume, which avoids division by
            // zero; otherwise 0 is shown. divide keeps the scale of pnl × 100 and rounds
            // HALF_EVEN: pnl 12.50 on volume 400.00 gives 1250.00 / 400.00 = 3.125, which rounds
            // to 3.12.
            if (volumeUsd.compareTo(zero) > 0) {
                zero = cfdPosition.getPnl().multiply(BigDecimal.valueOf(100L)).divide(cfdPosition.getVolumeUsd(), RoundingMode.HALF_EVEN);
            }
            // Profit text is the percentage followed by the fiat PnL in parentheses; only a
            // strictly positive PnL is green, so a zero PnL shows red.
            arrayList.add(new PositionItem(symbolCode, symbolDisplayName, symbolLogoUrl, formatFiatAmount, join, CurrencyFormatter.formatPercent(zero) + " (" + CurrencyFormatter.formatFiatAmount(cfdPosition.getPnl()) + ")", cfdPosition.getPnl().compareTo(BigDecimal.ZERO) > 0 ? Integer.valueOf(R.color.positive_green) : Integer.valueOf(R.color.negative_red)));
        }
        return arrayList;
    }
}
