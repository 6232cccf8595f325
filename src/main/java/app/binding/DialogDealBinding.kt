/*
 * Inflates the deal dialog layout and gathers its views into one ViewBinding, throwing a
 * NullPointerException that names the resource as soon as a required view is absent. inflate()
 * checks the IDs in a fixed order and passes the root plus eighteen child views to the
 * constructor. The class's own property initializers then fetch ten more views under rootView
 * through requireView(). Seven further IDs are checked in inflate() but not kept, so their absence
 * still stops binding even though no field exposes them.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import one.cryptoguru.cryptotradingacademy.R

/**
 * Holds view references only. A caller that constructs it directly must pass a rootView whose
 * subtree also contains the ten views looked up below, because initialization throws otherwise.
 */
class DialogDealBinding(
    val rootView: FrameLayout,
    val amountInputHintTextView: TextView,
    val amountSlider: Slider,
    val buttonsLayout: FrameLayout,
    val buyButton: Button,
    val dealAmountTextView: TextView,
    val inputAmountLayout: LinearLayout,
    val leverageLayout: FrameLayout,
    val lotCountEditText: CurrencyEditText,
    val multiplierInfoImageView: ImageView,
    val sellButton: Button,
    val slInfoImageView: ImageView,
    val slTpLayout: LinearLayout,
    val stopLossTextInputEditText: CurrencyEditText,
    val tabRadioGroup: RadioGroup,
    val takeProfitTextInputEditText: CurrencyEditText,
    val tpInfoImageView: ImageView,
    val videoBonusButton: Button,
    val volumeLayout: LinearLayout
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
     * without a cast.
     */
    override fun getRoot(): FrameLayout = rootView

    /**
     * Initializers run in declaration order after the constructor parameters are stored, so
     * rootView is already set when requireView() searches it. The first missing ID among these ten
     * stops construction with a NullPointerException.
     */
    val videoBonusButtonProgressBar: ProgressBar = requireView(R.id.videoBonusButtonProgressBar)
    val maxProfitTextView: TextView = requireView(R.id.maxProfitTextView)
    val tradeErrorTextView: TextView = requireView(R.id.tradeErrorTextView)
    val messageTextView: TextView = requireView(R.id.messageTextView)
    val buyMessageTextView: TextView = requireView(R.id.buyMessageTextView)
    val sellMessageTextView: TextView = requireView(R.id.sellMessageTextView)
    val multiplierTextView: TextView = requireView(R.id.multiplierTextView)
    val priceTextView: TextView = requireView(R.id.priceTextView)
    val totalCostTextView: TextView = requireView(R.id.totalCostTextView)
    /**
     * Typed as a plain View, so any kind of view under this ID satisfies the lookup.
     */
    val errorGroup: View = requireView(R.id.errorGroup)

    // Views the first constructor does not take, looked up under the root the same way inflate()
    // does.
    private fun <T : View> requireView(id: Int): T =
        ViewBindings.findChildViewById<T>(rootView, id) ?: throw missingView(rootView, id)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DialogDealBinding {
            // attachToRoot is false, so parent, which may be null, only supplies layout
            // parameters. The caller must add the returned root to a container itself.
            val root = inflater.inflate(R.layout.dialog_deal, parent, false)
            // Each lookup throws before the next one runs, so the exception names only the first
            // absent ID in this order. If a view exists under the ID but is of another type, the
            // nullable cast throws ClassCastException instead.
            val amountInputHintTextView = ViewBindings.findChildViewById<View>(root, R.id.amountInputHintTextView) as TextView?
                ?: throw missingView(root, R.id.amountInputHintTextView)
            val amountSlider = ViewBindings.findChildViewById<View>(root, R.id.amountSlider) as Slider?
                ?: throw missingView(root, R.id.amountSlider)
            // The result is dropped. This lookup and the other unassigned ones below only require
            // the view to exist with that type; they do not expose it as a field.
            ViewBindings.findChildViewById<View>(root, R.id.amountTextInputLayout) as TextInputLayout?
                ?: throw missingView(root, R.id.amountTextInputLayout)
            val buttonsLayout = ViewBindings.findChildViewById<View>(root, R.id.buttonsLayout) as FrameLayout?
                ?: throw missingView(root, R.id.buttonsLayout)
            val buyButton = ViewBindings.findChildViewById<View>(root, R.id.buyButton) as Button?
                ?: throw missingView(root, R.id.buyButton)
            val dealAmountTextView = ViewBindings.findChildViewById<View>(root, R.id.dealAmountTextView) as TextView?
                ?: throw missingView(root, R.id.dealAmountTextView)
            // Both tab radio buttons are only checked for presence; tabRadioGroup is the field
            // that gives access to the tabs.
            ViewBindings.findChildViewById<View>(root, R.id.downTabRadioButton) as RadioButton?
                ?: throw missingView(root, R.id.downTabRadioButton)
            val inputAmountLayout = ViewBindings.findChildViewById<View>(root, R.id.inputAmountLayout) as LinearLayout?
                ?: throw missingView(root, R.id.inputAmountLayout)
            val leverageLayout = ViewBindings.findChildViewById<View>(root, R.id.leverageLayout) as FrameLayout?
                ?: throw missingView(root, R.id.leverageLayout)
            val lotCountEditText = ViewBindings.findChildViewById<View>(root, R.id.lotCountEditText) as CurrencyEditText?
                ?: throw missingView(root, R.id.lotCountEditText)
            val multiplierInfoImageView = ViewBindings.findChildViewById<View>(root, R.id.multiplierInfoImageView) as ImageView?
                ?: throw missingView(root, R.id.multiplierInfoImageView)
            ViewBindings.findChildViewById<View>(root, R.id.multiplierInputLayout) as TextInputLayout?
                ?: throw missingView(root, R.id.multiplierInputLayout)
            ViewBindings.findChildViewById<View>(root, R.id.multiplierTextInputEditText) as CurrencyEditText?
                ?: throw missingView(root, R.id.multiplierTextInputEditText)
            val sellButton = ViewBindings.findChildViewById<View>(root, R.id.sellButton) as Button?
                ?: throw missingView(root, R.id.sellButton)
            val slInfoImageView = ViewBindings.findChildViewById<View>(root, R.id.slInfoImageView) as ImageView?
                ?: throw missingView(root, R.id.slInfoImageView)
            val slTpLayout = ViewBindings.findChildViewById<View>(root, R.id.slTpLayout) as LinearLayout?
                ?: throw missingView(root, R.id.slTpLayout)
            val stopLossTextInputEditText =
                ViewBindings.findChildViewById<View>(root, R.id.stopLossTextInputEditText) as CurrencyEditText?
                    ?: throw missingView(root, R.id.stopLossTextInputEditText)
            ViewBindings.findChildViewById<View>(root, R.id.stopLossTextInputLayout) as TextInputLayout?
                ?: throw missingView(root, R.id.stopLossTextInputLayout)
            val tabRadioGroup = ViewBindings.findChildViewById<View>(root, R.id.tabRadioGroup) as RadioGroup?
                ?: throw missingView(root, R.id.tabRadioGroup)
            val takeProfitTextInputEditText =
                ViewBindings.findChildViewById<View>(root, R.id.takeProfitTextInputEditText) as CurrencyEditText?
                    ?: throw missingView(root, R.id.takeProfitTextInputEditText)
            ViewBindings.findChildViewById<View>(root, R.id.takeProfitTextInputLayout) as TextInputLayout?
                ?: throw missingView(root, R.id.takeProfitTextInputLayout)
            val tpInfoImageView = ViewBindings.findChildViewById<View>(root, R.id.tpInfoImageView) as ImageView?
                ?: throw missingView(root, R.id.tpInfoImageView)
            ViewBindings.findChildViewById<View>(root, R.id.upTabRadioButton) as RadioButton?
                ?: throw missingView(root, R.id.upTabRadioButton)
            val videoBonusButton = ViewBindings.findChildViewById<View>(root, R.id.videoBonusButton) as Button?
                ?: throw missingView(root, R.id.videoBonusButton)
            val volumeLayout = ViewBindings.findChildViewById<View>(root, R.id.volumeLayout) as LinearLayout?
                ?: throw missingView(root, R.id.volumeLayout)

            // The root must be a FrameLayout, and this constructor call then runs the ten
            // requireView() lookups. A layout that passes every check above can therefore still
            // fail here.
            return DialogDealBinding(
                root as FrameLayout, amountInputHintTextView, amountSlider, buttonsLayout, buyButton,
                dealAmountTextView, inputAmountLayout, leverageLayout, lotCountEditText, multiplierInfoImageView,
                sellButton, slInfoImageView, slTpLayout, stopLossTextInputEditText, tabRadioGroup,
                takeProfitTextInputEditText, tpInfoImageView, videoBonusButton, volumeLayout
            )
        }

        // Error raised when a required child view is absent from the inflated layout
        private fun missingView(root: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

}
