/*
 * Immutable list row model for one past trade. It wraps the trade together with an action drawable
 * id, pre-formatted volume, time and price text, and the symbol icon URL. Its id comes from the
 * trade's id and its view type from the trade history layout. Every field takes part in equals, so
 * a differ can match rows by trade id and redraw one only when something shown has changed.
 */
package app.adapter;

import app.listadapter.ListItem;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade;

import one.cryptoguru.cryptotradingacademy.R;

import kotlin.jvm.internal.Intrinsics;
import messages.MessageBuilder;

public final class TradeHistoryItem implements ListItem {
    public final CfdHistoryTrade trade;
    /**
     * An Android resource id, compared and hashed as a plain int.
     */
    public final int actionDrawableResId;
    public final String tradeVolumeUsd;
    public final String tradeVolumeCrypto;
    public final String timeText;
    public final String tradePriceText;
    public final String symbolIconUrl;

    public TradeHistoryItem(
            CfdHistoryTrade trade,
            int actionDrawableResId,
            String tradeVolumeUsd,
            String tradeVolumeCrypto,
            String timeText,
            String tradePriceText,
            String symbolIconUrl) {
        // Only the two volume strings and the icon URL are checked here, and a failing check
        // throws before any field is set. The trade, time and price are stored as given.
        Intrinsics.checkNotNullParameter(tradeVolumeUsd, "tradeVolumeUsd");
        Intrinsics.checkNotNullParameter(tradeVolumeCrypto, "tradeVolumeCrypto");
        Intrinsics.checkNotNullParameter(symbolIconUrl, "symbolIconUrl");
        this.trade = trade;
        this.actionDrawableResId = actionDrawableResId;
        this.tradeVolumeUsd = tradeVolumeUsd;
        this.tradeVolumeCrypto = tradeVolumeCrypto;
        this.timeText = timeText;
        this.tradePriceText = tradePriceText;
        this.symbolIconUrl = symbolIconUrl;
    }

    @Override
    public String getId() {
        // Row identity comes from the wrapped trade's id, so a trade re-rendered with new text
        // keeps the same row.
        return this.trade.getTradeId();
    }

    @Override
    public int getType() {
        return R.layout.list_item_history_trade;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TradeHistoryItem))
            return false;
        TradeHistoryItem dto = (TradeHistoryItem) o;
        // The wrapped trade is compared with its own equals, so that class decides when two trades
        // match.
        if (!Intrinsics.areEqual(this.trade, dto.trade))
            return false;
        if (this.actionDrawableResId != dto.actionDrawableResId)
            return false;
        if (!Intrinsics.areEqual(this.tradeVolumeUsd, dto.tradeVolumeUsd))
            return false;
        if (!Intrinsics.areEqual(this.tradeVolumeCrypto, dto.tradeVolumeCrypto))
            return false;
        if (!Intrinsics.areEqual(this.timeText, dto.timeText))
            return false;
        if (!Intrinsics.areEqual(this.tradePriceText, dto.tradePriceText))
            return false;
        if (!Intrinsics.areEqual(this.symbolIconUrl, dto.symbolIconUrl))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order equals checks them. The int goes through hashInt and the
        // strings through hashString, each taking the running result and 31.
        int result = this.trade.hashCode() * 31;
        result = MessageBuilder.hashInt(this.actionDrawableResId, result, 31);
        result = MessageBuilder.hashString(this.tradeVolumeUsd, result, 31);
        result = MessageBuilder.hashString(this.tradeVolumeCrypto, result, 31);
        result = MessageBuilder.hashString(this.timeText, result, 31);
        result = MessageBuilder.hashString(this.tradePriceText, result, 31);
        // symbolIconUrl cannot be null here because the constructor rejects it. Its hash is added
        // as the last step.
        return this.symbolIconUrl.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Model(trade=" + this.trade + ", actionDrawableResId=" + this.actionDrawableResId + ", tradeVolumeUsd=" + this.tradeVolumeUsd + ", tradeVolumeCrypto=" + this.tradeVolumeCrypto + ", timeText=" + this.timeText + ", tradePriceText=" + this.tradePriceText + ", symbolIconUrl=" + this.symbolIconUrl + ')';
    }
}
