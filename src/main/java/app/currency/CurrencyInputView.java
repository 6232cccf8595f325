/*
 * Receiver of the watcher's raw value, display text and cursor, plus an optional change listener.
 */
package app.currency;

public interface CurrencyInputView {
    currency.CurrencyValueChangeListener getOnValueChangeListener();

    void setMaskedText(String str);

    void setRawText(String str);

    void setSelection(int i);
}
