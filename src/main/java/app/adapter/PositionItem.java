/*
 * Immutable list row model for one held position. It carries the coin's name and icon URL,
 * pre-formatted USD volume, full volume and change text, and an optional colour. Its id comes from
 * the symbol and its view type from the position row layout. Every field takes part in equals, so
 * a differ can match rows by symbol and redraw only when something shown has changed.
 */
package app.adapter;

import app.listadapter.ListItem;

import one.cryptoguru.cryptotradingacademy.R;

import kotlin.jvm.internal.Intrinsics;
import messages.MessageBuilder;

public final class PositionItem implements ListItem {
    public final String symbolCode;
    public final String firstCoinName;
    public final String firstCoinIconUrl;
    public final String usdVolume;
    public final String fullVolume;
    public final String fullChange;
    /**
     * Nullable. equals treats two null colours as equal, and hashCode counts a null colour as 0.
     */
    public final Integer changeColor;

    public PositionItem(
            String symbolCode,
            String firstCoinName,
            String firstCoinIconUrl,
            String usdVolume,
            String fullVolume,
            String fullChange,
            Integer changeColor) {
        // Only firstCoinName and changeColor may be null. The five other values are checked here,
        // and a failing check throws before any field is assigned.
        Intrinsics.checkNotNullParameter(symbolCode, "symbolCode");
        Intrinsics.checkNotNullParameter(firstCoinIconUrl, "firstCoinIconUrl");
        Intrinsics.checkNotNullParameter(usdVolume, "usdVolume");
        Intrinsics.checkNotNullParameter(fullVolume, "fullVolume");
        Intrinsics.checkNotNullParameter(fullChange, "fullChange");
        this.symbolCode = symbolCode;
        this.firstCoinName = firstCoinName;
        this.firstCoinIconUrl = firstCoinIconUrl;
        this.usdVolume = usdVolume;
        this.fullVolume = fullVolume;
        this.fullChange = fullChange;
        this.changeColor = changeColor;
    }

    @Override
    public String getId() {
        // The id is the symbol alone, so updated volumes for the same symbol show up as a content
        // change of the same row.
        return this.symbolCode;
    }

    @Override
    public int getType() {
        // The layout resource id doubles as the view type, so this class always maps to the
        // position row layout.
        return R.layout.list_item_position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PositionItem))
            return false;
        PositionItem dto = (PositionItem) o;
        if (!Intrinsics.areEqual(this.symbolCode, dto.symbolCode))
            return false;
        if (!Intrinsics.areEqual(this.firstCoinName, dto.firstCoinName))
            return false;
        if (!Intrinsics.areEqual(this.firstCoinIconUrl, dto.firstCoinIconUrl))
            return false;
        if (!Intrinsics.areEqual(this.usdVolume, dto.usdVolume))
            return false;
        if (!Intrinsics.areEqual(this.fullVolume, dto.fullVolume))
            return false;
        if (!Intrinsics.areEqual(this.fullChange, dto.fullChange))
            return false;
        if (!Intrinsics.areEqual(this.changeColor, dto.changeColor))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // symbolCode is dereferenced without a check because the constructor rejects null. The
        // remaining fields follow in the order equals compares them, each step taking the running
        // result and 31.
        int result = this.symbolCode.hashCode() * 31;
        result = MessageBuilder.hashString(this.firstCoinName, result, 31);
        result = MessageBuilder.hashString(this.firstCoinIconUrl, result, 31);
        result = MessageBuilder.hashString(this.usdVolume, result, 31);
        result = MessageBuilder.hashString(this.fullVolume, result, 31);
        result = MessageBuilder.hashString(this.fullChange, result, 31);
        // A null changeColor adds 0, which matches how equals treats null.
        return result + (this.changeColor == null ? 0 : this.changeColor.hashCode());
    }

    @Override
    public String toString() {
        return "Model(symbolCode=" + this.symbolCode + ", firstCoinName=" + this.firstCoinName + ", firstCoinIconUrl=" + this.firstCoinIconUrl + ", usdVolume=" + this.usdVolume + ", fullVolume=" + this.fullVolume + ", fullChange=" + this.fullChange + ", changeColor=" + this.changeColor + ')';
    }
}
