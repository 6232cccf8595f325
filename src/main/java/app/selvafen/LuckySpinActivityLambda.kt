/*
 * Routes the lucky spin screen's callbacks through one function object whose kind, fixed at
 * construction, picks the action. invoke(Any?) casts the argument to the type each kind expects.
 * It then either acts directly or forwards to invoke(Void?), setLabelText, setButtonEnabled or
 * onViewClick, each of which switches on the same kind again. Kind 0 shows a rewarded ad and kind
 * 1 starts a free spin. Kinds 2–11 update labels, buttons, the reel list, the target position, the
 * prize dialog and the legend screen. Kind 12 and above answer view clicks, and every kind past 15
 * opens the balance screen.
 */
package app.selvafen

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import ads.reward.RewardedPlacement
import app.spin.CategoryUiModel
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.SelvaFenLegendActivity
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity
import com.soldetra.cryptotradingacademy.feature.spin.models.LuckySpinCategoriesInfo
import app.ui.dialog.DialogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.ui.dialog.DialogClickListener
import one.cryptoguru.cryptotradingacademy.R
import app.prize.model.PrizeItem
import app.lantalio.LuckySpinPrizeDialog
import app.lantalio.LuckySpinBottomDialogFragment
import ui.FragmentUtils

class LuckySpinActivityLambda(
    val activity: SelvaFenActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Only null passes the cast to Void?, so kinds 0 and 1 must be invoked with null.
                invoke(o as Void?)
            }

            1 -> {
                invoke(o as Void?)
            }

            2 -> {
                setLabelText(o as String?)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<CategoryUiModel>
                // Layout and scrolling stay suppressed outside a spin; suppression is lifted only
                // while the items are replaced, then restored.
                activity.binding.spinRecyclerView.suppressLayout(false)
                val adapter = activity.adapter
                val items = adapter.items
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
                activity.binding.spinRecyclerView.suppressLayout(true)
            }

            4 -> {
                val error = o as Throwable
                // Cancels any running reel animation first; otherwise SpinAnimationCoroutine would
                // keep scrolling and then settle the spin state after the error.
                activity.spinJob?.cancel(null)
                activity.binding.spinRecyclerView.suppressLayout(true)
                activity.handleError(error)
            }

            5 -> {
                setLabelText(o as String?)
            }

            6 -> {
                setLabelText(o as String?)
            }

            7 -> {
                val integer = o as Int
                // SpinAnimationCoroutine reads this only when its scroll loop ends, about five
                // seconds in, just before smoothScrollToPosition.
                activity.targetPosition = integer
            }

            8 -> {
                setButtonEnabled(o as Boolean)
            }

            9 -> {
                setButtonEnabled(o as Boolean)
            }

            10 -> {
                val prize = o as PrizeItem
                val prizeName = prize.name
                val prizeIconUrl = prize.imageUrl
                val prizeCost = prize.cost
                val supportFragmentManager = activity.supportFragmentManager
                FragmentUtils.showIfNotAdded(
                    supportFragmentManager,
                    "PrizeDescriptionBottomDialogFragment",
                    { LuckySpinPrizeDialog.newInstance(prizeName, prizeIconUrl, prizeCost) }
                )
            }

            11 -> {
                val info = o as LuckySpinCategoriesInfo
                val intent = Intent(activity, SelvaFenLegendActivity::class.java)
                // This key must match the one SelvaFenLegendActivity reads the extra with.
                intent.putExtra("EXTRA_CATEGORIES_INFO", info)
                activity.startActivity(intent)
            }

            12 -> {
                onViewClick(o as View)
            }

            13 -> {
                onViewClick(o as View)
            }

            14 -> {
                onViewClick(o as View)
            }

            15 -> {
                onViewClick(o as View)
            }

            else -> {
                onViewClick(o as View)
            }
        }
    }

    fun invoke(v: Void?) {
        when (kind) {
            0 -> {
                // Fetches the rewarded ad for the free-spin placement; a null result takes the
                // error-dialog branch.
                val ad = activity.rewardedProvider.getAd(RewardedPlacement.LUCKY_SPIN_FREE_SPIN)
                if (ad != null) {
                    // Kind 0 of LuckySpinBindingFactory becomes the reward callback, and it is
                    // attached before show is called.
                    val onRewarded = LuckySpinBindingFactory(activity, 0)
                    when (ad.kind) {
                        0 -> ad.onRewarded = onRewarded
                        else -> ad.onRewarded = onRewarded
                    }
                    ad.show(activity)
                } else {
                    // No rewarded ad available: tell the user it failed to load
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.ad_error_loading_title))
                    builder.setMessage(activity.getString(R.string.ad_error_loading_desc))
                    DialogUtils.showWithPositiveButton(builder, "Ok", DialogClickListener(9))
                }
            }

            else -> {
                // Reached for kind 1 from invoke. The reel animation runs on MainScope while
                // SpinCoroutine(model, true) makes the free-spin call on the view model's
                // dispatcher, so the two run side by side. spinInProgress is set before
                // updateSpinAvailability so that recomputation sees a running spin;
                // SpinAnimationCoroutine clears it when the reel stops.
                activity.spinJob = MainScope().launch { SpinAnimationCoroutine(activity).run() }
                val model = activity.viewModel
                model.spinInProgress = true
                model.updateSpinAvailability()
                model.viewModelScope.launch(model.dispatcher) { SpinCoroutine(model, true).run() }
            }
        }
    }

    fun onViewClick(view: View) {
        when (kind) {
            12 -> {
                val model = activity.viewModel
                val rewards = model.rewards
                if (rewards != null) {
                    // Clicks before the categories have loaded do nothing, because the legend
                    // needs the rewards list.
                    val info = LuckySpinCategoriesInfo(rewards)
                    model.openLegendEvent.value = info
                }
            }

            13 -> {
                val supportFragmentManager = activity.supportFragmentManager
                // The tag check, together with executePendingTransactions committing the show at
                // once, keeps rapid double taps from opening two sheets.
                if (supportFragmentManager.findFragmentByTag("LuckySpinBottomDialogFragment") == null) {
                    LuckySpinBottomDialogFragment().show(supportFragmentManager, "LuckySpinBottomDialogFragment")
                    supportFragmentManager.executePendingTransactions()
                }
            }

            14 -> {
                // Same spin start as kind 1 but with freeSpin false, so no cool-down time is
                // recorded and the selvaFenDidSpin event is logged.
                activity.spinJob = MainScope().launch { SpinAnimationCoroutine(activity).run() }
                val model = activity.viewModel
                model.spinInProgress = true
                model.updateSpinAvailability()
                model.viewModelScope.launch(model.dispatcher) { SpinCoroutine(model, false).run() }
            }

            15 -> {
                activity.viewModel.showRewardedAdEvent.value = null
            }

            else -> activity.startActivity(BalanceActivity.newIntent(activity))
        }
    }

    /**
     * Sets spinButton for kind 8 and spinForAdButton for any other kind, which from invoke is 9.
     */
    fun setButtonEnabled(b1: Boolean) {
        when (kind) {
            8 -> {
                activity.binding.spinButton.isEnabled = b1
            }

            else -> {
                activity.binding.spinForAdButton.isEnabled = b1
            }

        }
    }

    /**
     * Kind 2 labels the free-spin ad button, kind 5 the balance, and any other kind (6 from
     * invoke) the spin button.
     */
    fun setLabelText(s: String?) {
        when (kind) {
            2 -> {
                activity.binding.spinForAdButton.text =
                    activity.getString(R.string.selvaFen_freeSpin) + " " + s
            }

            5 -> {
                activity.binding.balanceTextView.text = s
            }

            else -> {
                // s fills the format argument of selvaFen_spin.
                activity.binding.spinButton.text = activity.getString(R.string.selvaFen_spin, s)
            }

        }
    }
}
