/*
 * Immutable holder that groups a symbol code, its order-side info and a lot size kept as a
 * BigDecimal.
 */
package app.trading;

import java.math.BigDecimal;

import app.model2.OrderSide;

public final class LotSizeInfo {
    public final BigDecimal lotSize;
    public final OrderSide symbolInfo;
    public final String symbolCode;

    public LotSizeInfo(OrderSide symbolInfo, String symbolCode, BigDecimal lotSize) {
        this.symbolInfo = symbolInfo;
        this.symbolCode = symbolCode;
        this.lotSize = lotSize;
    }
}
