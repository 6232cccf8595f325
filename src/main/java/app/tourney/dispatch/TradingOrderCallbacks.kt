/*
 * Routes one UI callback value to the tournament deal fragment, with the constructor's case number
 * deciding what the value means and which widgets it changes. invoke casts the untyped value by
 * case (String, Boolean, Long, Float, OrderSide, Pair or View) and either handles it inline or
 * passes it to a helper that switches on the same case number again. Cases that touch views read
 * the fragment's binding with !!, which throws if binding is null at that moment. Cases 12 and 13
 * ignore the value and instead submit the order or show a rewarded ad.
 */
package app.tourney.dispatch

import ads.reward.RewardedPlacement
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.model2.OrderSide
import app.ui.dialog.DialogClickListener
import ui.showMessage
import kotlin.Pair as BonusAdInfo
import androidx.core.content.ContextCompat as ContextColors
import app.ui.dialog.DialogUtils
import app.ui.dialog.InfoMessageDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R

/**
 * caseId is fixed at construction, so each instance acts as one specific listener and the same
 * class serves many different callbacks.
 */
class TradingOrderCallbacks(
    private val fragment: TournamentDealFragment,
    private val caseId: Int,
) : Function1<Any?, Unit> {

    /**
     * A value of the wrong type for the case throws ClassCastException from the unchecked cast,
     * and ids not listed below fall to the else branch, which expects a View.
     */
    override fun invoke(value: Any?) {
        when (caseId) {
            // Cases 8, 4, 9, 6 and 5 all take a String; updateLabels switches on caseId again, and
            // 9 has no branch there, so it lands in the reward dialog.
            8 -> {
                updateLabels(value as String)
            }
            4 -> {
                updateLabels(value as String)
            }
            9 -> {
                updateLabels(value as String)
            }
            6 -> {
                updateLabels(value as String)
            }
            5 -> {
                updateLabels(value as String)
            }
            // Cases 1 and 3 take a Boolean: in updateButtonState, 1 drives the video bonus button
            // and 3 drives buy, sell and the lot count colour.
            1 -> {
                updateButtonState(value as Boolean)
            }
            3 -> {
                updateButtonState(value as Boolean)
            }
            // The value is the maximum amount; when it equals the slider's lower bound there is no
            // range left, so the slider is disabled and pinned to valueFrom.
            7 -> {
                val pair = (value as Long)
                val binding = fragment.binding!!
                binding.amountInputHintTextView.text = "Max: $pair"
                val pair1 = pair
                if (pair1 == binding.amountSlider.valueFrom.toLong()) {
                    binding.amountSlider.isEnabled = false
                    binding.amountSlider.value = binding.amountSlider.valueFrom
                } else {
                    binding.amountSlider.isEnabled = true
                    // The value is reset before valueTo is lowered so it never sits above the new
                    // bound; e.g. value 500 with a new max of 200 drops to valueFrom, then valueTo
                    // becomes 200.
                    if (binding.amountSlider.value > pair1.toFloat()) {
                        binding.amountSlider.value = binding.amountSlider.valueFrom
                    }
                    binding.amountSlider.valueTo = pair1.toFloat()
                }
            }
            10 -> {
                val pair = (value as Float)
                val binding = fragment.binding!!
                // The fragment's change listener is detached around the programmatic set so this
                // update does not reach it, then reattached.
                binding.amountSlider.removeOnChangeListener(fragment.listener)
                binding.amountSlider.value = pair
                binding.amountSlider.addOnChangeListener(fragment.listener)
            }
            2 -> {
                val pair = (value as OrderSide)
                val binding = fragment.binding!!
                // Only BUY shows the buy button and checks the up tab; any other side shows sell
                // and checks the down tab.
                if (pair === OrderSide.BUY) {
                    binding.buyButton.visibility = View.VISIBLE
                    binding.sellButton.visibility = View.GONE
                    binding.tabRadioGroup.check(R.id.upTabRadioButton)
                } else {
                    binding.buyButton.visibility = View.GONE
                    binding.sellButton.visibility = View.VISIBLE
                    binding.tabRadioGroup.check(R.id.downTabRadioButton)
                }
            }
            0 -> {
                val pair = (value as BonusAdInfo<*, *>)
                val binding = fragment.binding!!
                // first is the format argument of the bonus string and second is appended after a
                // single space.
                val buttonText = fragment.getString(
                    R.string.bonus_button_ad, pair.first
                ) + " " + pair.second
                binding.videoBonusButton.setText(buttonText)
            }
            11 -> {
                showInfoDialog(value as View)
            }
            13 -> {
                val pair = fragment
                val rewardedProvider = pair.rewardedProvider
                // A null from takeAd goes to the error dialog; otherwise setupDeal runs in the
                // view model scope with its exceptionHandler only once the reward is earned.
                val rewardedAd = rewardedProvider.takeAd(RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW)
                if (rewardedAd != null) {
                    rewardedAd.onRewardEarned = { pair.viewModel.run { viewModelScope.launch(exceptionHandler) { setupDeal() } } }
                    rewardedAd.show(pair.requireActivity())
                } else {
                    // No ad available: tell the user loading failed
                    AlertDialog.Builder(pair.requireActivity()).apply {
                        setTitle(pair.getString(R.string.ad_error_loading_title))
                        setMessage(pair.getString(R.string.ad_error_loading_desc))
                        DialogUtils.showWithPositiveButton(this, "Ok", DialogClickListener(13))
                    }
                }
            }
            14 -> {
                showInfoDialog(value as View)
            }
            12 -> {
                val pair = fragment
                pair.submitOrder()
            }
            else -> {
                // Unlisted ids also arrive here and, through the else of showInfoDialog, show the
                // stop-loss explanation.
                showInfoDialog(value as View)
            }
        }
    }

    /**
     * Case 4 shows a message and 8, 6 and 5 fill view text; any other caseId, which from invoke
     * means 9, shows the ad reward dialog with the text as its format argument.
     */
    private fun updateLabels(text: String) {
        val pair = fragment
        when (caseId) {
            4 -> {
                pair.requireActivity().showMessage(text)
            }
            8 -> {
                val binding = pair.binding!!
                binding.takeProfitTextInputEditText.hint = text
                binding.stopLossTextInputEditText.hint = text
            }
            6 -> {
                val b2 = pair.getString(R.string.trading_order_new_amount_total, text)
                pair.binding!!.dealAmountTextView.text = b2
            }
            5 -> {
                val buyLabel = pair.getString(R.string.trading_order_new_button_buy_template, text)
                pair.binding!!.buyButton.text = buyLabel
                val sellLabel = pair.getString(R.string.trading_order_new_button_sell_template, text)
                pair.binding!!.sellButton.text = sellLabel
            }
            else -> {
                AlertDialog.Builder(pair.requireActivity()).apply {
                    setTitle(pair.getString(R.string.bonusForAd_reward_title))
                    setMessage(pair.getString(R.string.bonusForAd_reward_desc, text))
                    DialogUtils.showWithPositiveButton(this, "Ok", DialogClickListener(14))
                }
            }
        }
    }

    /**
     * For case 3 both order buttons change together, and the lot count text turns negative red
     * when disabled and brand black when enabled.
     */
    private fun updateButtonState(enabled: Boolean) {
        val pair = fragment
        when (caseId) {
            1 -> {
                pair.binding!!.videoBonusButton.isEnabled = enabled
            }
            else -> {
                pair.binding!!.buyButton.isEnabled = enabled
                pair.binding!!.sellButton.isEnabled = enabled
                val ctx = pair.requireContext()
                val colorId = if (enabled) R.color.brand_black else R.color.negative_red
                pair.binding!!.lotCountEditText.setTextColor(ContextColors.getColor(ctx, colorId))
            }
        }
    }

    /**
     * caseId picks the title and description: 11 gives leverage, 14 take profit, and every other
     * id stop loss.
     */
    private fun showInfoDialog(anchor: View) {
        val pair = fragment
        when (caseId) {
            11 -> InfoMessageDialog.show(
                pair.requireActivity(),
                pair.getString(R.string.trading_leverage_title),
                pair.getString(R.string.trading_leverage_description)
            )
            14 -> InfoMessageDialog.show(
                pair.requireActivity(),
                pair.getString(R.string.trading_order_new_take_profit_hint),
                pair.getString(R.string.trading_takeProfit_description)
            )
            else -> InfoMessageDialog.show(
                pair.requireActivity(),
                pair.getString(R.string.trading_order_new_stop_loss_hint),
                pair.getString(R.string.trading_stopLoss_description)
            )
        }
    }
}
