/*
 * Runs one of two daily bonus actions, picked by type. Type 0 is the reward callback: it logs the
 * multiply event for the current reward day, then, on the view model's dispatcher, claims the ad
 * bonus and posts the formatted USD amount to the close event. Any other type inflates the bonus
 * activity layout and builds its binding, throwing NullPointerException that names the first
 * required child not found.
 */
package app.dailybonus

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.binding.ActivityBonusBinding
import app.coin.CurrencyFormatter as AmountFormat
import com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoActivity
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R

class DailyBonusVideoFunction(
    val activity: DailyBonusVideoActivity,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val viewModel = activity.viewModel
                val day = viewModel.receivedReward.day
                viewModel.analyticsInteractor.logEvent(
                    "dailyRewardsDidMultiplyReward",
                    mapOf("day" to day)
                )
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    // The close event below is posted only after this call returns, so a throw
                    // here skips it.
                    viewModel.remoteRepository.claimDailyAdBonus()

                    // postValue is used instead of setValue because it may be called from any
                    // thread, and this code runs on viewModel.dispatcher rather than necessarily
                    // on the main thread.
                    viewModel.mutableCloseEvent.postValue(AmountFormat.formatUsdAmount(viewModel.receivedReward.amount))
                }
                return Unit
            }
            else -> {
                // The layout is inflated without a parent, so its root gets no layout params from
                // a container; six children are checked, but only three go into the binding.
                val view = activity.layoutInflater.inflate(R.layout.activity_bonus, null, false)
                // Id of the child view that is looked up last, reported when it is missing
                var missingId = R.id.bonusDescTextView
                if (ViewBindings.findChildViewById<TextView>(view, R.id.bonusDescTextView) != null) {
                    missingId = R.id.bonusReceivedDescriptionTextView
                    val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.bonusReceivedDescriptionTextView)
                    if (descriptionTextView != null) {
                        missingId = R.id.bonusTextView
                        val bonusTextView = ViewBindings.findChildViewById<TextView>(view, R.id.bonusTextView)
                        if (bonusTextView != null) {
                            missingId = R.id.playButton
                            val playButton = ViewBindings.findChildViewById<Button>(view, R.id.playButton)
                            if (playButton != null) {
                                missingId = R.id.tourneyWelcomeActiveView
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.tourneyWelcomeActiveView) != null) {
                                    missingId = R.id.tourneyWelcomeImageView
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.tourneyWelcomeImageView) != null) {
                                        val layout = view as ConstraintLayout
                                        return ActivityBonusBinding(layout, descriptionTextView, bonusTextView, playButton)
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if playButton exists but tourneyWelcomeActiveView does not,
                // missingId holds R.id.tourneyWelcomeActiveView when this line runs.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
