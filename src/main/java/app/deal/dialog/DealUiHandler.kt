/*
 * Applies one value to the deal dialog's UI, with the update chosen by the variant fixed at
 * construction. Each variant casts obj to the type it expects (pair, Boolean, OrderSide, String,
 * Long, Float or View) and writes to the owning DealDialogFragment's binding, so a mismatched
 * value throws ClassCastException. Variants 12 and above, including any unknown number, treat obj
 * as the clicked view. They pass it to onInfoClick, which switches on variant again to show an
 * info dialog, the lot info or a rewarded ad.
 */
package app.deal.dialog

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.model2.OrderSide
import app.ui.dialog.InfoMessageDialog
import app.ui.dialog.DialogUtils
import ads.reward.RewardedPlacement
import one.cryptoguru.cryptotradingacademy.R
import tasks.ActivityHelper

class DealUiHandler(private val owner: DealDialogFragment, private val variant: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (variant) {
            0 -> {
                // pair.first fills the bonus_button_ad placeholder, and pair.second is appended
                // after one space.
                val pair = obj as Pair<Any, Any>
                owner.binding.videoBonusButton.text = owner.getString(R.string.bonus_button_ad, pair.first) + " " + pair.second
            }
            1 -> {
                owner.binding.videoBonusButton.isEnabled = obj as Boolean
            }
            2 -> {
                val enabled = obj as Boolean
                if (enabled) {
                    // Only true attaches the owner's lazily created pre-draw listener; false
                    // leaves the tree observer untouched.
                    owner.binding.rootView.viewTreeObserver.addOnPreDrawListener(owner.lazyDependency.value as ViewTreeObserver.OnPreDrawListener)
                }
            }
            3 -> {
                val side = obj as OrderSide
                // Only BUY shows the buy button and checks the up tab; any other side shows sell
                // and checks the down tab.
                when (side) {
                    OrderSide.BUY -> {
                        owner.binding.buyButton.visibility = View.VISIBLE
                        owner.binding.sellButton.visibility = View.GONE
                        owner.binding.tabRadioGroup.check(R.id.upTabRadioButton)
                    }
                    else -> {
                        owner.binding.buyButton.visibility = View.GONE
                        owner.binding.sellButton.visibility = View.VISIBLE
                        owner.binding.tabRadioGroup.check(R.id.downTabRadioButton)
                    }
                }
            }
            4 -> {
                val enabled = obj as Boolean
                // A disallowed amount disables both order buttons and turns the lot count text
                // red; an allowed one restores brand black.
                val color = if (enabled) R.color.brand_black else R.color.negative_red
                owner.binding.buyButton.isEnabled = enabled
                owner.binding.sellButton.isEnabled = enabled
                owner.binding.lotCountEditText.setTextColor(ContextCompat.getColor(owner.requireContext(), color))
            }
            5 -> {
                ActivityHelper.showToast(owner.requireActivity(), obj as String)
            }
            6 -> {
                val text = obj as String
                // The same text fills both button templates, although variant 3 keeps only one of
                // the buttons visible.
                owner.binding.buyButton.text = owner.getString(R.string.trading_order_new_button_buy_template, text)
                owner.binding.sellButton.text = owner.getString(R.string.trading_order_new_button_sell_template, text)
            }
            7 -> {
                owner.binding.dealAmountTextView.text = owner.getString(R.string.trading_order_new_amount_total, obj as String)
            }
            8 -> {
                val max = obj as Long
                owner.binding.amountInputHintTextView.text = "Max: $max"
                // When max equals the slider's lower bound there is no range to pick from, so the
                // slider is locked at valueFrom. For example, valueFrom 1 and max 1 disables it.
                if (max == owner.binding.amountSlider.valueFrom.toLong()) {
                    owner.binding.amountSlider.isEnabled = false
                    owner.binding.amountSlider.value = owner.binding.amountSlider.valueFrom
                } else {
                    owner.binding.amountSlider.isEnabled = true
                    // The value is reset before valueTo shrinks so it never sits above the new
                    // upper bound. For example, value 80 with max 50 drops to valueFrom, then
                    // valueTo becomes 50.
                    if (owner.binding.amountSlider.value > max) {
                        owner.binding.amountSlider.value = owner.binding.amountSlider.valueFrom
                    }
                    owner.binding.amountSlider.valueTo = max.toFloat()
                }
            }
            9 -> {
                val text = obj as String
                owner.binding.takeProfitTextInputEditText.hint = text
                owner.binding.stopLossTextInputEditText.hint = text
            }
            10 -> {
                val text = obj as String
                // Builds the reward confirmation dialog with the text in its description and an Ok
                // button that uses DialogClickListener variant 6.
                AlertDialog.Builder(owner.requireActivity()).apply {
                    setTitle(owner.getString(R.string.bonusForAd_reward_title))
                    setMessage(owner.getString(R.string.bonusForAd_reward_desc, text))
                    DialogUtils.showPositiveButton(this, "Ok", DialogClickListener(6))
                }
            }
            11 -> {
                val value = obj as Float
                // The listener is removed around the programmatic set, so setting the value does
                // not trigger sheetCallback.
                owner.binding.amountSlider.removeOnChangeListener(owner.sheetCallback)
                owner.binding.amountSlider.value = value
                owner.binding.amountSlider.addOnChangeListener(owner.sheetCallback)
            }
            // View variants ignore the view itself; onInfoClick only needs the variant.
            12 -> onInfoClick(obj as View)
            13 -> onInfoClick(obj as View)
            14 -> onInfoClick(obj as View)
            15 -> onInfoClick(obj as View)
            else -> onInfoClick(obj as View)
        }
    }

    /**
     * Maps variant 12 to leverage info, 13 to lot info, 14 to the rewarded ad and 15 to
     * take-profit info; anything else shows stop-loss info. The info dialogs require the activity
     * to be a BaseActivity.
     */
    fun onInfoClick(view: View) {
        when (variant) {
            12 -> InfoMessageDialog.show(
                owner.requireActivity() as BaseActivity,
                owner.getString(R.string.trading_leverage_title),
                owner.getString(R.string.trading_leverage_description)
            )
            13 -> owner.showLotInfo()
            14 -> {
                // When takeAd returns null, an ad-loading error dialog with DialogClickListener
                // variant 5 is built instead.
                val ad = owner.rewardedProvider.takeAd(RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW)
                if (ad != null) {
                    // Earning the reward runs DealViewModelAction kind 0, which launches the view
                    // model's priceUpdateCoroutine.
                    ad.onRewardEarned = DealViewModelAction(owner, 0)
                    ad.show(owner.requireActivity())
                } else {
                    AlertDialog.Builder(owner.requireActivity()).apply {
                        setTitle(owner.getString(R.string.ad_error_loading_title))
                        setMessage(owner.getString(R.string.ad_error_loading_desc))
                        DialogUtils.showPositiveButton(this, "Ok", DialogClickListener(5))
                    }
                }
            }
            15 -> InfoMessageDialog.show(
                owner.requireActivity() as BaseActivity,
                owner.getString(R.string.trading_order_new_take_profit_hint),
                owner.getString(R.string.trading_takeProfit_description)
            )
            else -> InfoMessageDialog.show(
                owner.requireActivity() as BaseActivity,
                owner.getString(R.string.trading_order_new_stop_loss_hint),
                owner.getString(R.string.trading_stopLoss_description)
            )
        }
    }
}
