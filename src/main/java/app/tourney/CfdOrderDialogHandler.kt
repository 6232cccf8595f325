/*
 * Serves nine callback roles for EditTourneyOrderFragment, chosen by switchId when the handler is
 * built. The invoke method casts its argument to fit the id: Boolean ids 0, 2 and 7 go to
 * applyVisibility, and String ids 1, 3, 4 and 5 go to showMessage. Id 6 builds the video bonus
 * button label from a Pair, and View ids (8 and any other) go to onClick. Each inner method
 * switches on switchId again, so it must only be reached with the ids that invoke sends to it.
 * Most paths read fragment.binding with !!, so they throw if the fragment has no view binding.
 */
package app.tourney

import ads.reward.RewardedPlacement
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.trading.model.CfdTradeController
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import androidx.fragment.app.setFragmentResult
import app.ui.dialog.DialogUtils
import extensions.showToast
import androidx.lifecycle.viewModelScope
import app.ui.dialog.DialogClickListener
import one.cryptoguru.cryptotradingacademy.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * one-argument Kotlin function is expected.
 */
class CfdOrderDialogHandler(
    @JvmField val fragment: EditTourneyOrderFragment,
    @JvmField val switchId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> applyVisibility(value as Boolean)
            1 -> showMessage(value as String)
            2 -> applyVisibility(value as Boolean)
            3 -> showMessage(value as String)
            4 -> showMessage(value as String)
            5 -> showMessage(value as String)
            6 -> {
                val pair = value as Pair<*, *>
                // Pair.first fills the format argument of bonus_button_ad, and Pair.second is
                // appended after a single space to form the label.
                val adText = fragment.getString(R.string.bonus_button_ad, pair.first)
                fragment.binding!!.videoBonusButton.text =
                    StringBuilder(adText).append(" ").append(pair.second).toString()
            }
            7 -> applyVisibility(value as Boolean)
            8 -> onClick(value as View)
            else -> onClick(value as View)
        }
    }

    fun applyVisibility(boolean: Boolean) {
        val binding = fragment.binding!!
        // Ids 0 and 2 have their own branches, and every other id, which from invoke means only 7,
        // toggles the video bonus button.
        when (switchId) {
            0 -> binding.continueButton.isEnabled = boolean
            2 -> {
                binding.takeProfitTextInputLayout.visibility =  if (boolean) View.VISIBLE else View.GONE
                // The two layouts take opposite visibility, so true shows only take profit and
                // false shows only stop loss.
                binding.stopLossTextInputLayout.visibility =  if (!boolean) View.VISIBLE else View.GONE
            }
            else -> binding.videoBonusButton.isEnabled = boolean
        }
    }

    fun showMessage(message: String) {
        // Id 1 shows a toast, ids 3 and 4 fill the price inputs, and any other id (5 from invoke)
        // puts message into the reward description as its format argument.
        when (switchId) {
            1 -> fragment.requireActivity().showToast(message)
            3 -> fragment.binding!!.takeProfitInput.setText(message)
            4 -> fragment.binding!!.stopLossInput.setText(message)
            else -> with(AlertDialog.Builder(fragment.requireActivity())) {
                setTitle(fragment.getString(R.string.bonusForAd_reward_title))
                setMessage(fragment.getString(R.string.bonusForAd_reward_desc, message))
                DialogUtils.setPositiveButton(this, "Ok", DialogClickListener(16))
            }
        }
    }

    fun onClick(view: View) {
        when (switchId) {
            8 -> onConfirmButtonClick()
            else -> onAdButtonClick()
        }
    }

    private fun onConfirmButtonClick() = with(fragment) {
        with(viewModel) {
            val orderId = order.orderId
            // An order of type TAKE_PROFIT is sent with takeProfitPrice, and an order of any other
            // type is sent with stopLossPrice.
            val price =
                if (order.orderType == CfdOrderType.TAKE_PROFIT) takeProfitPrice else stopLossPrice
            val number = order.size

            (cfdOrdersInteractor as CfdTradeController).openOrderUpdate(orderId, price, number)
        }
        // The result is posted under EXTRA_IS_ORDER_UPDATED with true before dismiss, so the
        // listening fragment learns that the order changed.
        setFragmentResult("EXTRA_IS_ORDER_UPDATED", bundleOf(Pair("EXTRA_IS_ORDER_UPDATED", true)))
        dismiss()
    }

    private fun onAdButtonClick() = with(fragment) {
        // If takeAd returns null, no ad is shown and a loading-error alert is built instead.
        rewardedProvider
            .takeAd(RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW)
            ?.apply {
                // When the reward arrives, updateTourneyOrder runs in viewModelScope with the view
                // model as its argument, and exceptionHandler catches its failures.
                val callback = { fragment.viewModel.run { viewModelScope.launch(exceptionHandler) { updateTourneyOrder(this@run) } }; Unit }
                when (kind) {
                    0 -> onRewarded = callback
                    else -> onRewarded = callback
                }
                // onRewarded is assigned before show, so the callback is already in place when the
                // ad runs.
                show(requireActivity())
            }
            ?: with(AlertDialog.Builder(requireActivity())) {
                setTitle(getString(R.string.ad_error_loading_title))
                setMessage(getString(R.string.ad_error_loading_desc))
                DialogUtils.setPositiveButton(this, "Ok", DialogClickListener(15))
            }
    }
}
