package signin

import android.text.Editable
import android.text.TextWatcher
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import one.cryptoguru.cryptotradingacademy.R

/**
 * Colours a sign-up field by whether its text is acceptable. Mode 0 watches the password (at
 * least 8 characters, reported through nameState), any other mode the name (not blank, reported
 * through codeState).
 */
class SignTextWatcher(private val activity: SignActivity, private val mode: Int) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()?.trim().orEmpty()
        when (mode) {
            0 -> activity.viewModel.nameState.value =
                if (text.length >= 8) R.color.positive_green else R.color.negative_red
            else -> activity.viewModel.codeState.value =
                if (text.isNotEmpty()) R.color.positive_green else R.color.negative_red
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
