/*
 * Routes every event of the order edit sheet through one function object, with caseId choosing the
 * handler. Ids 0 to 7 are LiveData values pushed into the fragment's views, and 8 and any other id
 * are button clicks. invoke casts the argument to the type its case expects and passes it to
 * applyButtonState, showText or onClick, which switch on caseId again to choose the view. If
 * caseId and the argument type do not match, the cast throws ClassCastException.
 */
package app.orderedit

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ads.reward.RewardedPlacement
import app.reward.RewardedAdCallback
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import one.cryptoguru.cryptotradingacademy.R
import extensions.showToast
import app.ui.dialog.DialogClickListener

class EditOrderCallback(
    private val caseId: Int,
    private val fragment: EditOrderFragment,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (caseId) {
            // Cases 0, 2 and 7 share this Boolean path, and applyButtonState decides which views
            // the flag affects.
            0 -> applyButtonState(arg as Boolean)
            1 -> showText(arg as String)
            2 -> applyButtonState(arg as Boolean)
            3 -> showText(arg as String)
            4 -> showText(arg as String)
            5 -> showText(arg as String)
            6 -> {
                val pair = arg as Pair<*, *>
                // The label is the bonus string formatted with pair.first, passed through
                // joinWith(" "), with the text of pair.second appended.
                fragment.binding.videoBonusButton.text = fragment.getString(
                    R.string.bonus_button_ad,
                    pair.first,
                ).joinWith(" ")
                    .append(pair.second.toString())
                    .toString()
            }
            7 -> applyButtonState(arg as Boolean)
            8 -> onClick(arg as View)
            else -> onClick(arg as View)
        }
    }

    private fun applyButtonState(enabled: Boolean) {
        when (caseId) {
            2 -> {
                // The two inputs are exclusive: true shows take profit and hides stop loss, and
                // false does the reverse.
                fragment.binding.takeProfitTextInputLayout.isVisible = enabled
                fragment.binding.stopLossTextInputLayout.isVisible = !enabled
            }
            7 -> {
                fragment.binding.videoBonusButton.isEnabled = enabled
            }
            else -> {
                // Reached for case 0, the enabled state of the continue button.
                fragment.binding.continueButton.isEnabled = enabled
            }
        }
    }

    private fun showText(text: String) {
        when (caseId) {
            1 -> fragment.requireActivity().showToast(text)
            3 -> fragment.binding.takeProfitInput.setText(text)
            4 -> fragment.binding.stopLossInput.setText(text)
            else -> {
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(fragment.getString(R.string.bonusForAd_reward_title))
                    .setMessage(fragment.getString(R.string.bonusForAd_reward_desc, text))
                    .setPositiveButton(
                        "Ok",
                        DialogClickListener(22),
                    )
                    .show()
            }
        }
    }

    private fun onClick(view: View) {
        when (caseId) {
            8 -> {
                val vm = fragment.orderViewModel
                val order = vm.order
                // Only the price that matches the order's type is sent, so any order that is not
                // take profit gets the stop loss price, and the size is passed unchanged.
                val targetPrice = if (order.orderType == CfdOrderType.TAKE_PROFIT) {
                    vm.takeProfitPrice
                } else {
                    vm.stopLossPrice
                }
                vm.cfdOrdersInteractor.openOrderUpdate(
                    order.orderId,
                    targetPrice,
                    order.size,
                )
                // The result is set before dismissing, so the orders list learns of the update as
                // the sheet closes.
                fragment.setResult(bundleOf(EditOrderFragment.EXTRA_IS_ORDER_UPDATED to true))
                fragment.dismiss()
            }
            else -> {
                // takeAd yields null when no ad is ready for this placement, and that falls
                // through to the loading error dialog. Otherwise the reward callback is attached
                // before show, so it is in place when the ad plays.
                fragment.rewardedProvider.takeAd(RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW)
                    ?.also { ad ->
                        ad.onRewardEarned = RewardedAdCallback(fragment, 9)
                        ad.show(fragment.requireActivity())
                    } ?: run {
                    AlertDialog.Builder(fragment.requireActivity())
                        .setTitle(fragment.getString(R.string.ad_error_loading_title))
                        .setMessage(fragment.getString(R.string.ad_error_loading_desc))
                        .setPositiveButton(
                            "Ok",
                            DialogClickListener(21),
                        )
                        .show()
                }
            }
        }
    }
}
