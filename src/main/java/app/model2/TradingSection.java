package app.model2;

public enum TradingSection {
   TRADING,
   TRADES,
   ORDERS;
}
