/*
 * Reformats a currency field as the user types, keeping a comma-free raw value and a comma-grouped
 * display value in step. beforeTextChanged saves the old text, onTextChanged counts the characters
 * after the edit, and afterTextChanged hands the new text to applyFormat. applyFormat strips
 * commas, trims extra fraction digits, formats with DecimalFormat, writes raw and masked text to
 * the view, puts the cursor back at the same distance from the end, then notifies the view's
 * listener.
 */
package app.currency;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CurrencyFormatWatcher implements TextWatcher {
    /**
     * The text "-." (a minus followed by the separator), accepted like a lone minus while
     * negatives are allowed.
     */
    public static final String MINUS_WITH_SEPARATOR = String.valueOf('-') + ".";
    public int decimalPlaces;
    public final CurrencyInputView view;
    /**
     * Fixed English symbols with '.' and ',' so parsing and formatting ignore the device locale;
     * applyFormat also hard-codes ',' when stripping.
     */
    public final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
    public boolean negativeAllowed = false;
    /**
     * Suppresses the listener only on the main formatting path; the empty and minus-only paths
     * notify regardless.
     */
    public boolean silent = false;
    public String previousText = "";
    /**
     * Characters that followed the edited range in the old text, used to restore the cursor
     * relative to the end.
     */
    public int charsAfterCursor = 0;
    public final RawTextSource rawSource;

    public CurrencyFormatWatcher(RawTextSource rawTextSource, CurrencyInputView currencyInputView) {
        this.rawSource = rawTextSource;
        this.view = currencyInputView;
        this.symbols.setDecimalSeparator('.');
        this.symbols.setGroupingSeparator(',');
        this.symbols.setMinusSign('-');
    }

    public final void applyFormat(String str) {
        String replaceAll = str.replaceAll(String.valueOf(','), "");
        DecimalFormatSymbols decimalFormatSymbols = this.symbols;
        // A lone separator counts as empty input when no fraction digits are allowed.
        if (replaceAll.equals(String.valueOf(decimalFormatSymbols.getDecimalSeparator())) && this.decimalPlaces == 0) {
            replaceAll = "";
        }
        RawTextSource rawTextSource = this.rawSource;
        // Returns early when the comma-free text equals both the stored raw value and the text
        // before this edit, so an edit that leaves the number unchanged is not formatted again.
        if (replaceAll.equals(rawTextSource.getRaw()) && !replaceAll.isEmpty()) {
            if (replaceAll.equals(this.previousText.replaceAll(String.valueOf(','), ""))) {
                return;
            }
        }
        if (replaceAll.isEmpty()) {
            CurrencyInputView currencyInputView = this.view;
            currencyInputView.setRawText(replaceAll);
            currencyInputView.setMaskedText(replaceAll);
            if (currencyInputView.getOnValueChangeListener() == null) {
                return;
            }
            currencyInputView.getOnValueChangeListener().onValueChanged();
            return;
        }
        // A lone "-" or "-." stores raw "-0" and leaves the masked text as typed, so a negative
        // number can still be entered.
        if (this.negativeAllowed && (replaceAll.equals(String.valueOf('-')) || replaceAll.equals(MINUS_WITH_SEPARATOR))) {
            this.view.setRawText("-0");
            if (this.view.getOnValueChangeListener() == null) {
                return;
            }
            this.view.getOnValueChangeListener().onValueChanged();
            return;
        }
        String decimalSeparator = String.valueOf(decimalFormatSymbols.getDecimalSeparator());
        String masked = "";
        if (replaceAll.contains(decimalSeparator) && this.decimalPlaces > 0) {
            if (replaceAll.equals(String.valueOf(decimalFormatSymbols.getDecimalSeparator()))) {
                masked = String.valueOf(decimalFormatSymbols.getDecimalSeparator());
            } else {
                // Counts digits after the separator: "1234.567" gives 8 - 1 - 4 = 3; with two
                // places allowed the last digit is cut, giving raw "1234.56" and display
                // "1,234.56".
                int length = (replaceAll.length() - 1) - replaceAll.indexOf(decimalFormatSymbols.getDecimalSeparator());
                int i = this.decimalPlaces;
                // Both the raw and formatted text drop fraction digits beyond the allowed precision
                String truncated = replaceAll;
                if (length > i) {
                    truncated = replaceAll.substring(0, replaceAll.length() - (length - i));
                    replaceAll = truncated;
                    length = i;
                }
                StringBuilder sb = new StringBuilder();
                // One zero per kept fraction digit: "1.5" builds "#,##0.0", and "1." builds
                // "#,##0.", which keeps the trailing separator visible.
                for (int i2 = 0; i2 < length && i2 < this.decimalPlaces; i2++) {
                    sb.append("0");
                }
                DecimalFormat decimalFormat = new DecimalFormat("#,##0." + sb.toString(), this.symbols);
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                BigDecimal bigDecimal = new BigDecimal(truncated);
                masked = decimalFormat.format(bigDecimal);
            }
        } else if (replaceAll.contains(String.valueOf(decimalFormatSymbols.getDecimalSeparator())) && this.decimalPlaces == 0) {
            // The separator is removed, not cut at, so "12.5" becomes raw "125".
            String replace = replaceAll.replace(String.valueOf(decimalFormatSymbols.getDecimalSeparator()), "");
            DecimalFormat decimalFormat2 = new DecimalFormat("#,###", this.symbols);
            BigDecimal bigDecimal2 = new BigDecimal(replace);
            replaceAll = replace;

            masked = decimalFormat2.format(bigDecimal2);
        } else {
            DecimalFormat decimalFormat3 = new DecimalFormat("#,###", this.symbols);
            BigDecimal bigDecimal3 = new BigDecimal(replaceAll);
            masked = decimalFormat3.format(bigDecimal3);
        }
        String str2 = replaceAll;
        String str3 = masked;

        this.view.setRawText(str2);
        this.view.setMaskedText(str3);
        // Any exception while positioning the cursor is swallowed, so the listener below is still
        // notified.
        try {
            str3.getClass();
            // Keeps the cursor as many characters from the end as before: masked "1,234.56" with 2
            // trailing characters puts it at 6; a negative result falls back to before the
            // fraction digits, or to 0.
            int length2 = str3.length() - this.charsAfterCursor;
            if (length2 < 0) {
                length2 = Math.max(str3.length() - this.decimalPlaces, 0);
            }
            this.view.setSelection(length2);
        } catch (Exception unused) {
        }
        if (this.silent) {
            return;
        }
        rawTextSource.getRaw();
        if (this.view.getOnValueChangeListener() == null) {
            return;
        }
        this.view.getOnValueChangeListener().onValueChanged();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        applyFormat(editable.toString());
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.previousText = charSequence.toString();
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // i + i2 is the end of the replaced range in the old text, e.g. old "1,234" edited at
        // index 2 replacing nothing leaves "234", giving 3.
        this.charsAfterCursor = this.previousText.substring(i + i2).length();
    }
}
