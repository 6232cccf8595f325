package app.deal.dialog

import androidx.fragment.app.FragmentActivity
import app.rate.RateAppPrompter
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText

/**
 * The lot field's maximum (AVAILABLE_ORDER_LIMIT): a typed count above it is brought down to it.
 */
fun CurrencyEditText.setOnMaxCount(maxCount: Long) {
    val count = raw.toLongOrNull() ?: return
    if (count > maxCount) {
        setText(maxCount.toString())
    }
}

/**
 * After a deal: the rate-the-app prompt, when it is due.
 */
fun RateAppPrompter.showIfNeeded(activity: FragmentActivity) = promptForRating(activity)
