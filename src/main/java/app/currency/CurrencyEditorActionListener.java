/*
 * Editor-action listener that consumes no action: it reads CurrencyEditText's default decimal
 * value and returns false, so the TextView keeps its default handling.
 */
package app.currency;

import android.view.KeyEvent;
import android.widget.TextView;

import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;

public final class CurrencyEditorActionListener implements TextView.OnEditorActionListener {
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = CurrencyEditText.DEFAULT_DECIMAL_VALUE;
        return false;
    }
}
