/*
 * Immutable list row model for one coin. It carries pre-formatted rate text, an icon URL and an
 * optional colour, and takes its id from the symbol and its view type from the coin row layout.
 * Every field takes part in equals, so a list differ can match rows by id and redraw a row only
 * when something it shows has changed.
 */
package app.adapter;

import app.listadapter.ListItem;

import one.cryptoguru.cryptotradingacademy.R;

import kotlin.jvm.internal.Intrinsics;
import messages.MessageBuilder;

public final class CoinItem implements ListItem {
    public final String symbolCode;
    public final String firstCoinName;
    public final String firstCoinIconUrl;
    public final String rate;
    public final String rateChange;
    /**
     * Nullable. equals treats two null colours as equal, and hashCode counts a null colour as 0.
     */
    public final Integer changeColor;

    public CoinItem(String symbolCode,
                    String firstCoinName,
                    String firstCoinIconUrl,
                    String rate,
                    String rateChange, Integer changeColor) {
        // Only firstCoinName and changeColor may be null. The other four values are checked here,
        // and a failing check throws before any field is assigned.
        Intrinsics.checkNotNullParameter(symbolCode, "symbolCode");
        Intrinsics.checkNotNullParameter(firstCoinIconUrl, "firstCoinIconUrl");
        Intrinsics.checkNotNullParameter(rate, "rate");
        Intrinsics.checkNotNullParameter(rateChange, "rateChange");
        this.symbolCode = symbolCode;
        this.firstCoinName = firstCoinName;
        this.firstCoinIconUrl = firstCoinIconUrl;
        this.rate = rate;
        this.rateChange = rateChange;
        this.changeColor = changeColor;
    }

    @Override
    public String getId() {
        // The id is the symbol alone, so two items for the same symbol with different rates count
        // as one row whose content changed.
        return this.symbolCode;
    }

    @Override
    public int getType() {
        // The layout resource id doubles as the view type, so this class always maps to the coin
        // row layout.
        return R.layout.list_item_coin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CoinItem))
            return false;
        CoinItem dto = (CoinItem) o;
        if (!Intrinsics.areEqual(this.symbolCode, dto.symbolCode))
            return false;
        if (!Intrinsics.areEqual(this.firstCoinName, dto.firstCoinName))
            return false;
        if (!Intrinsics.areEqual(this.firstCoinIconUrl, dto.firstCoinIconUrl))
            return false;
        if (!Intrinsics.areEqual(this.rate, dto.rate))
            return false;
        if (!Intrinsics.areEqual(this.rateChange, dto.rateChange))
            return false;
        if (!Intrinsics.areEqual(this.changeColor, dto.changeColor))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // symbolCode needs no null check because the constructor rejects null. The other fields
        // are folded in the same order that equals compares them, each step taking the running
        // result and 31.
        int result = this.symbolCode.hashCode() * 31;
        result = MessageBuilder.hashString(this.firstCoinName, result, 31);
        result = MessageBuilder.hashString(this.firstCoinIconUrl, result, 31);
        result = MessageBuilder.hashString(this.rate, result, 31);
        result = MessageBuilder.hashString(this.rateChange, result, 31);
        // A null changeColor adds 0, which keeps hashing consistent with equals.
        return result + (this.changeColor == null ? 0 : this.changeColor.hashCode());
    }

    @Override
    public String toString() {
        return "Model(symbolCode=" + this.symbolCode + ", firstCoinName=" + this.firstCoinName + ", firstCoinIconUrl=" + this.firstCoinIconUrl + ", rate=" + this.rate + ", rateChange=" + this.rateChange + ", changeColor=" + this.changeColor + ')';
    }
}
