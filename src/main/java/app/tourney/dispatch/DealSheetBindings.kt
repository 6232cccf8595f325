package app.tourney.dispatch

import androidx.core.widget.doOnTextChanged
import app.binding.DialogDealBinding
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText

/**
 * The text-watcher form of a price or lot field's change listener the tournament order sheet
 * uses: listener gets the field's number without the ',' grouping of its mask (so "45,183.55"
 * arrives as "45183.55"), with the TextWatcher start/before/count values.
 */
fun CurrencyEditText.setOnValueChangeListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
    doOnTextChanged { text, start, before, count -> listener(text?.toString()?.replace(",", ""), start, before, count) }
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
