/*
 * Maps rating screen LiveData values onto RatingActivity by kind. Kind 0 shows an error, 1 drives
 * the refresh spinner, 2 submits the rating list with the item spacing, and 3 selects the global
 * or tournament tab. Any other kind opens the other user's profile, and a wrong argument type
 * throws ClassCastException.
 */
package app.rating

import app.model2.OtherUserRatingInfo
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import one.cryptoguru.cryptotradingacademy.R

class RatingActivityCallback(
    private val kind: Int,
    private val activity: RatingActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> activity.showError(result as Throwable)
            1 -> handleFlag(result as Boolean)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = result as List<RatingListItem>
                activity.adapter.submit(list, activity.itemSpacing)
            }
            3 -> handleFlag(result as Boolean)
            else -> {
                val info = result as OtherUserRatingInfo
                activity.startActivity(
                    OtherProfileActivity.createIntent(activity, info.userInfo, info.nickname),
                )
            }
        }
    }

    private fun handleFlag(value: Boolean) {
        if (kind == 1) {
            // loading
            activity.binding.swipeRefresh.isRefreshing = value
        } else {
            // detach the listener so the programmatic check does not trigger it
            activity.binding.tabGroup.setOnCheckedChangeListener(null)
            // True checks the global tab, and false checks the tournament tab.
            if (value) {
                activity.binding.tabGroup.check(R.id.globalRatingTabRadioButton)
            } else {
                activity.binding.tabGroup.check(R.id.tournamentRatingTabRadioButton)
            }
            // The activity's listener is restored after the check, so later taps by the user reach
            // it again.
            activity.binding.tabGroup.setOnCheckedChangeListener(activity.tournamentToggleListener)
        }
    }
}
