/*
 * Handles the own-profile screen's observers and taps in one function type chosen by kind. Kinds 0
 * to 15 write an observed value into the activity's binding, deals adapter or chart. Any other
 * kind treats the argument as the tapped View and starts a screen or fires an event.
 */
package profilescreen

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.model2.Profile
import app.sign.AuthTab
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.profile.own.ProfileActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity

/**
 * The observers and click listeners of ProfileActivity (the other version's own-profile screen) as
 * one class: kinds 0 to 15 show the observed value, kinds 16 to 19 handle a tap.
 */
class ProfileAction(val activity: ProfileActivity, val kind: Int) : (Any?) -> Unit {

    /**
     * The casts are unchecked, so a value of the wrong type for its kind throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> binding.winRateTextView.text = arg?.toString()
            1 -> binding.userInfoItem.ratingTextView.text = arg as String?
            2 -> binding.levelTextView.text = arg as String?
            3 -> binding.premiumTextView.isVisible = arg == true
            4 -> binding.notificationsTextView.text = arg?.toString()
            // Kind 5 ignores the value and opens preferences.
            5 -> activity.startActivity(PreferencesActivity.createIntent(activity))
            6 -> Toast.makeText(activity, arg as String, Toast.LENGTH_SHORT).show()
            7 -> binding.userInfoItem.usernameTextView.text = (arg as Profile).name
            // A null error is ignored.
            8 -> (arg as Throwable?)?.let { activity.showError(it) }
            9 -> binding.balanceTextView.text = arg as String?
            10 -> activity.dealsAdapter.setItems(arg as List<Any>)
            // Only an exact true shows the bonus item; false or null hides it.
            11 -> binding.bonusItem.root.isVisible = arg == true
            12 -> {
                // The activity's shared data set takes the new points and is wrapped in fresh
                // LineData, and invalidate makes the chart redraw with it.
                activity.chartDataSet.values = arg as List<Entry>
                binding.chart.data = LineData(activity.chartDataSet)
                binding.chart.invalidate()
            }
            13 -> binding.successDealsTextView.text = arg as String?
            14 -> binding.dealsCountTextView.text = arg as String?
            15 -> binding.profitTextView.text = arg as String?
            else -> onClick(arg as View)
        }
    }

    private fun onClick(view: View) {
        // Kind 16 raises the view model's open-settings event, 17 opens sign-up, 18 opens the
        // rating screen, and every other kind opens the main screen.
        when (kind) {
            16 -> activity.viewModel.openSettings.call()
            17 -> activity.startActivity(SignActivity.createAuthIntent(activity, AuthTab.SIGN_UP))
            18 -> activity.startActivity(RatingActivity.createRatingIntent(activity, false))
            // The trade history is a page of the main screen's trading tab.
            else -> activity.startActivity(MainActivity.newIntent(activity))
        }
    }
}
