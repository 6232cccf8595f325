package currency;

/**
 * Told by CurrencyFormatWatcher each time the value of a currency field changes.
 */
public interface CurrencyValueChangeListener {
    void onValueChanged();
}
