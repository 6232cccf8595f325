package app.tourney.dispatch

import androidx.core.widget.doOnTextChanged
import app.binding.DialogDealBinding
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText

/**
 * The text-watcher form of a price or lot field's change listener the tournament order sheet
 * uses: listener gets the text as typed, with the TextWatcher start/before/count values.
 */
fun CurrencyEditText.setOnValueChangeListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
    doOnTextChanged(listener)
}

/**
 * Whether the order can be sent: the Buy and Sell buttons of the sheet are enabled.
 */
var DialogDealBinding.isValid: Boolean
    get() = buyButton.isEnabled
    set(value) {
        buyButton.isEnabled = value
        sellButton.isEnabled = value
    }
