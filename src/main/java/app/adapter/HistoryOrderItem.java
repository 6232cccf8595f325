/*
 * Immutable list row model for one entry in the order history. It wraps the order together with
 * drawable resource ids and pre-formatted volume, time, price and type text. Its id comes from the
 * order's id and its view type from the history order layout. Every field takes part in equals, so
 * a differ can match rows by order id and redraw one only when something it shows has changed.
 */
package app.adapter;

import app.listadapter.ListItem;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder;

import one.cryptoguru.cryptotradingacademy.R;

import kotlin.jvm.internal.Intrinsics;
import messages.MessageBuilder;

public final class HistoryOrderItem implements ListItem {
    public final CfdOrder order;
    /**
     * These two are Android resource ids, compared and hashed as plain ints.
     */
    public final int actionDrawableResId;
    public final int statusDrawableResId;
    public final String orderVolumeUsd;
    public final String orderVolumeCrypto;
    public final String timeText;
    public final String orderPriceText;
    public final String orderType;

    public HistoryOrderItem(
            CfdOrder order,
            int actionDrawableResId,
            int statusDrawableResId,
            String orderVolumeUsd,
            String orderVolumeCrypto,
            String timeText,
            String orderPriceText,
            String orderType) {
        // Only the two volume strings are checked here, and a failing check throws before any
        // field is set. The order and the other strings are stored as given.
        Intrinsics.checkNotNullParameter(orderVolumeUsd, "orderVolumeUsd");
        Intrinsics.checkNotNullParameter(orderVolumeCrypto, "orderVolumeCrypto");
        this.order = order;
        this.actionDrawableResId = actionDrawableResId;
        this.statusDrawableResId = statusDrawableResId;
        this.orderVolumeUsd = orderVolumeUsd;
        this.orderVolumeCrypto = orderVolumeCrypto;
        this.timeText = timeText;
        this.orderPriceText = orderPriceText;
        this.orderType = orderType;
    }

    @Override
    public String getId() {
        // Row identity comes from the wrapped order's id, so an order refreshed with new text
        // keeps the same row.
        return this.order.getOrderId();
    }

    @Override
    public int getType() {
        return R.layout.list_item_history_order;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof HistoryOrderItem))
            return false;
        HistoryOrderItem dto = (HistoryOrderItem) o;
        // The wrapped order is compared with its own equals, so that class decides when two orders
        // match.
        if (!Intrinsics.areEqual(this.order, dto.order))
            return false;
        if (this.actionDrawableResId != dto.actionDrawableResId)
            return false;
        if (this.statusDrawableResId != dto.statusDrawableResId)
            return false;
        if (!Intrinsics.areEqual(this.orderVolumeUsd, dto.orderVolumeUsd))
            return false;
        if (!Intrinsics.areEqual(this.orderVolumeCrypto, dto.orderVolumeCrypto))
            return false;
        if (!Intrinsics.areEqual(this.timeText, dto.timeText))
            return false;
        if (!Intrinsics.areEqual(this.orderPriceText, dto.orderPriceText))
            return false;
        if (!Intrinsics.areEqual(this.orderType, dto.orderType))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same sequence that equals checks them. The two ints go through
        // hashInt and the strings through hashString, each taking the running result and 31.
        int result = this.order.hashCode() * 31;
        result = MessageBuilder.hashInt(this.actionDrawableResId, result, 31);
        result = MessageBuilder.hashInt(this.statusDrawableResId, result, 31);
        result = MessageBuilder.hashString(this.orderVolumeUsd, result, 31);
        result = MessageBuilder.hashString(this.orderVolumeCrypto, result, 31);
        result = MessageBuilder.hashString(this.timeText, result, 31);
        result = MessageBuilder.hashString(this.orderPriceText, result, 31);
        // orderType's hash is added to the running result as the last step.
        return this.orderType.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Model(order=" + this.order + ", actionDrawableResId=" + this.actionDrawableResId + ", statusDrawableResId=" + this.statusDrawableResId + ", orderVolumeUsd=" + this.orderVolumeUsd + ", orderVolumeCrypto=" + this.orderVolumeCrypto + ", timeText=" + this.timeText + ", orderPriceText=" + this.orderPriceText + ", orderType=" + this.orderType + ')';
    }
}
