/*
 * One class serves as every observer and click callback of a ProfileFragment, choosing its
 * behavior from the id fixed at construction. invoke casts the untyped argument to the type that
 * id expects, then either writes it into the fragment's binding views or hands it to showText,
 * showWinCount, showChart or onClick. Those helpers switch on the same id again, so an id must
 * match in both places. Ids 0 to 14 take data, and any other id is treated as a click with a View
 * argument.
 */
package app.hilt

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.sign.AuthTab
import app.base.BaseActivity
import app.events.NamePair
import app.funds.FundsEntry
import app.shop.ShopConstants
import app.stats.FundsBreakdown
import app.stats.ProfileStats
import app.model2.Profile
import app.model2.ScreenTab
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.main.MainViewModel
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import com.squareup.picasso.Picasso
import one.cryptoguru.cryptotradingacademy.R

/**
 * Observer and click callbacks of [ProfileFragment]; [id] selects what the callback does.
 */
class ProfileObserver(val fragment: ProfileFragment, val id: Int) : (Any?) -> Unit {

    /**
     * An argument of the wrong type for the id fails with a ClassCastException from the casts
     * below.
     */
    override fun invoke(arg: Any?) {
        when (id) {
            // Ids 0, 4 and 10 to 13 all go to showText, which picks the view by the same id; 13
            // lands in its else branch, the trades empty text.
            0 -> showText(arg as String?)
            1 -> showWinCount(arg as Int?)
            2 -> {
                val funds = arg as FundsBreakdown
                // Replaces the funds chart with two entries, invested then free, each colored from
                // resources resolved against the fragment's context.
                fragment.binding!!.fundsChart.setItems(listOf(
                        FundsEntry(
                                "INVESTED_FUNDS", funds.invested,
                                ContextCompat.getColor(fragment.requireContext(), R.color.notify)
                        ),
                        FundsEntry(
                                "FREE_FUNDS", funds.free,
                                ContextCompat.getColor(fragment.requireContext(), R.color.active_blue)
                        )
                ))
            }
            // Ids 3 and 8 both go to showChart: 3 feeds the line chart, 8 the adapter.
            3 -> showChart(arg as List<*>?)
            4 -> showText(arg as String?)
            5 -> {
                val pair = arg as NamePair
                // The cast throws unless the hosting activity is a MainActivity.
                ShopConstants.showPair(fragment.requireActivity() as MainActivity, pair.name, pair.value)
            }
            6 -> {
                val profile = arg as Profile
                (fragment.binding!!.userHeader.name as TextView).text = profile.name
                // The bonus item shows only when the email is null or empty.
                fragment.binding!!.bonusItem.root.visibility = if (profile.email.isNullOrEmpty()) View.VISIBLE else View.GONE
                Picasso.get()
                        .load(profile.photo)
                        .placeholder(R.drawable.ill_tourney_user)
                        .into(fragment.binding!!.userHeader.avatar as ImageView)
            }
            7 -> {
                // The cast throws unless the hosting activity is a BaseActivity.
                val error = arg as Throwable
                (fragment.requireActivity() as BaseActivity).showError(error)
            }
            8 -> showChart(arg as List<*>?)
            // Id 9 reaches showWinCount's else branch, filling the rating button label instead of
            // the wins text.
            9 -> showWinCount(arg as Int?)
            10, 11, 12, 13 -> showText(arg as String?)
            14 -> {
                (arg as ProfileStats).apply {
                    fragment.binding!!.balanceText.text = balance
                    fragment.binding!!.top3Text.text = top3
                    fragment.binding!!.top10Text.text = top10
                    fragment.binding!!.tournamentsText.text = tournCount
                    fragment.binding!!.performanceText.text = performance
                }
            }
            else -> onClick(arg as View)
        }
    }

    /**
     * Ids 15 to 17 open other activities; any other id passes true to showMainDialog and
     * ScreenTab.TRADES to showFragment on the MainViewModel.
     */
    fun onClick(view: View) {
        when (id) {
            15 -> fragment.startActivity(PreferencesActivity.createIntent(fragment.requireContext()))
            16 -> fragment.startActivity(SignActivity.createAuthIntent(fragment.requireContext(), AuthTab.SIGN_UP))
            17 -> fragment.startActivity(RatingActivity.createRatingIntent(fragment.requireContext(), false))
            else -> with(fragment.mainViewModel.value as MainViewModel) {
                val name = ScreenTab.TRADES
                showMainDialog.j(true)
                showFragment.j(name)
            }
        }
    }

    fun showWinCount(counts: Int?) {
        when (id) {
            // Id 1 picks a plural form by count, so counts must not be null; other ids pass the
            // count, null included, into the rating button format string.
            1 -> fragment.binding!!.tournamentWinsText.text = fragment.resources.getQuantityString(R.plurals.profile_user_tournament_wins, counts!!, counts)
            else -> (fragment.binding!!.userHeader.ratingButton as TextView).text = fragment.getString(R.string.profile_user_rating_button, counts)
        }
    }

    fun showText(text: String?) {
        when (id) {
            0 -> fragment.binding!!.infoText.text = text
            4 -> fragment.binding!!.bonusItem.description.text = text
            10 -> fragment.binding!!.questionText.text = text
            11 -> fragment.binding!!.exchangesText.text = text
            12 -> fragment.binding!!.contestsText.text = text
            else -> fragment.binding!!.tradesEmptyText.text = text
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun showChart(items: List<*>?) {
        when (id) {
            3 -> {
                // The cast is unchecked, so a list holding other element types fails only when the
                // chart reads it.
                fragment.dataSet.values = items as List<Entry>
                // Each update wraps the fragment's shared data set in a new LineData, replacing
                // the chart's previous data.
                val data = LineData(fragment.dataSet)
                fragment.binding!!.chart.data = data
                val binding = fragment.binding!!
                val time = 1000
                // Animates both axes over 1000 milliseconds.
                binding.chart.animateXY(time, time)
            }
            else -> fragment.adapter.submitList(items, fragment.productAdapter)
        }
    }

}
