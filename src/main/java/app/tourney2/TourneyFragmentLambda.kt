/*
 * Serves as every callback of TourneyFragment, choosing behaviour by kind: 0 to 8 receive LiveData
 * values from setupObservers and write them into views, the adapter or new activities, while 9 and
 * any other kind handle button clicks. Each branch casts the payload to one expected type, so a
 * mismatched kind and value throws ClassCastException. Branches that read fragment.binding!! rely
 * on their observers being tied to the view lifecycle.
 */
package app.tourney2

import android.view.View
import androidx.appcompat.app.AlertDialog
import ads.reward.RewardedPlacement
import app.ui.dialog.DialogUtils
import app.model2.OtherUserRatingInfo
import app.model2.SimpleState
import app.model2.SimpleStateBase
import app.preferences.IntentFactory
import app.tourney.time.TourneyEndTime
import app.ui.dialog.DialogClickListener
import app.base.BaseActivity
import one.cryptoguru.cryptotradingacademy.R

class TourneyFragmentLambda(
    private val fragment: TourneyFragment, private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as SimpleStateBase
                val binding = fragment.binding!!
                // Second shows the tournament, third the welcome view, first only the progress
                // bar; any other state leaves visibility unchanged, and each matching emission
                // logs its analytics event again.
                if (state == SimpleState.second) {
                    binding.tourneyWelcomeView.visibility = View.GONE
                    binding.realScreenView.visibility = View.VISIBLE
                    binding.progressIndicator.visibility = View.GONE
                    fragment.analyticsInteractor.trackEvent("tournamentDidPresent", null)
                } else if (state == SimpleState.third) {
                    binding.tourneyWelcomeView.visibility = View.VISIBLE
                    binding.realScreenView.visibility = View.GONE
                    binding.progressIndicator.visibility = View.GONE
                    fragment.analyticsInteractor.trackEvent("tournamentWelcomeDidPresent", null)
                } else if (state == SimpleState.first) {
                    binding.progressIndicator.visibility = View.VISIBLE
                    binding.tourneyWelcomeView.visibility = View.GONE
                    binding.realScreenView.visibility = View.GONE
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val winners = p1 as List<Any?>
                // The list is handed to the adapter group together with the fragment's shared
                // adapterConfig.
                fragment.winnersAdapter.submitList(winners, fragment.adapterConfig)
            }
            2 -> {
                val error = p1 as Throwable
                (fragment.requireActivity() as BaseActivity).showError(error)
            }
            3 -> {
                val prize = p1 as String
                fragment.binding!!.membersCountTextView.text = prize
            }
            4 -> {
                val endTime = p1 as TourneyEndTime
                val binding = fragment.binding!!
                // The template is filled with the end time's first and second parts, in that
                // order.
                val str = fragment.getString(
                    R.string.tournament_end_time_template,
                    endTime.first,
                    endTime.second
                )
                binding.tourneyTimerTextView.text = str
            }
            5 -> {
                val prize = p1 as String
                fragment.binding!!.startBalanceTextView.text = prize
            }
            6 -> {
                val participants = p1 as String
                fragment.binding!!.investedBalanceTextView.text = participants
            }
            7 -> {
                val status = p1 as String
                fragment.binding!!.freeBalanceTextView.text = status
            }
            8 -> {
                val user = p1 as OtherUserRatingInfo
                // Opens another user's profile built from the info and rating carried by the
                // value.
                fragment.startActivity(
                    IntentFactory.otherProfileIntent(
                        fragment.requireContext(),
                        user.otherUserInfo,
                        user.otherUserRating
                    )
                )
            }
            9 -> {
                val v = p1 as View
                val ad =
                    fragment.rewardedProvider.takeAd(RewardedPlacement.TOURNAMENT_START_REWARD)
                // A null result from takeAd takes the dialog branch; setupUI requested preloading
                // for this same placement.
                if (ad != null) {
                    // The reward callback is set before show, so participate runs only once the
                    // reward is earned, not when the ad merely opens.
                    ad.onRewardEarned = { fragment.hiltEntryPoint.participate() }
                    ad.show(fragment.requireActivity())
                } else {
                    // No rewarded ad available: tell the user loading failed
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(fragment.getString(R.string.ad_error_loading_title))
                    builder.setMessage(fragment.getString(R.string.ad_error_loading_desc))
                    DialogUtils.showWithPositiveButton(builder, "Ok", DialogClickListener(19))
                }
            }
            else -> {
                // Reached by kind 10 from topButton and by any other unmatched kind.
                val v = p1 as View
                fragment.startActivity(
                    IntentFactory.ratingIntent(
                        fragment.requireContext(),
                        true
                    )
                )
            }
        }
    }
}
