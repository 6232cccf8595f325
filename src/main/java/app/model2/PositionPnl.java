/*
 * Pairs a P&L text, which the constructor rejects if null, with an int value.
 */
package app.model2;

public final class PositionPnl {
   public final String positionPnl;
   public final int value;

   public PositionPnl(String positionPnl, int value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positionPnl, "positionPnl");
      this.positionPnl = positionPnl;
      this.value = value;
   }
}
