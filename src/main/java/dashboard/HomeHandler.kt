/*
 * Routes each value or tap on the home page to one handler, chosen by the integer kind fixed at
 * construction. invoke reads the fragment's binding and then either writes its argument into one
 * view of the header, the portfolio card, the learn section or the games section, or passes to
 * onClick. onClick ignores the argument and opens a screen, switches tab or ends the tutorial. A
 * kind with no case in either method ends in the pending-feature alert. openAcademy is also called
 * from HomeClickListener.
 */
package dashboard

import android.view.View
import android.widget.TextView
import app.common.alert
import app.model2.Profile
import bindings.CardBinding
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import com.soldetra.cryptotradingacademy.feature.home.FragmentNavigationHome
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import sections.RowBinding
import sections.SectionBinding
import tracking.analytics
import tutorial.buildSpotlight
import widgets.WidgetBinding

/**
 * The observers and click listeners of FragmentNavigationHome (the other version's dashboard
 * page) as one class. Observer kinds show their value in a section of the page (16 starts the
 * page's tutorial on the first visit); the others handle a tap.
 */
class HomeHandler(val fragment: FragmentNavigationHome, val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // The binding is read on every call. The !! throws if the fragment holds no binding at
        // that moment, so no case below runs without a view tree.
        val binding = fragment.binding!!
        val learn = binding.learnSection
        val games = binding.gamesSection
        when (kind) {
            // Only a Boolean false starts the tutorial; true, null or any other value leaves the
            // page as it is.
            16 -> if (arg == false) startTutorial()
            18 -> binding.header.title.text = (arg as Profile).username
            10 -> binding.header.subtitle.text = fragment.getString(R.string.profile_user_rating_button, arg as Int)
            21 -> binding.portfolio.run {
                value.text = arg as String
                shimmer.hideShimmer()
            }
            22 -> binding.portfolio.change.text = fragment.getString(R.string.home_free_balance, arg as String)
            // That version's learning, game and news feeds: each has its line on the page.
            6, 17, 24, 25 -> showText((learn.card as CardBinding).run { if (kind >= 24) title else caption }, arg)
            7, 23 -> showText((learn.label as WidgetBinding).text, arg)
            8, 11 -> showText((learn.row as RowBinding).text, arg)
            13, 26 -> showText((learn.footer as SectionBinding).label as TextView, arg)
            12, 15 -> showText((games.bottomCard as CardBinding).caption, arg)
            14, 19 -> showText((games.card as CardBinding).caption, arg)
            else -> onClick()
        }
    }

    /**
     * A null value clears the text and anything else shows its toString, so an Int 42 becomes
     * "42".
     */
    private fun showText(view: TextView, value: Any?) {
        view.text = value?.toString()
    }

    /** One tip over the portfolio card; the banner and the navigation bar come back when it ends. */
    private fun startTutorial() {
        val binding = fragment.binding!!
        val tip = fragment.createSpotlightTarget(
            R.layout.home_spotlight_tip, R.string.home_tutorial_portfolio_title,
            fragment.getString(R.string.home_tutorial_portfolio_title), fragment.getString(R.string.home_tutorial_portfolio_text),
            binding.portfolio.root, false,
        )
        // The spotlight is started and also stored on the fragment, so the fragment holds the
        // running spotlight beyond this call.
        fragment.spotlight = listOf(tip).buildSpotlight(fragment.requireActivity()).also { it.start() }
        binding.zNavigationGame.visibility = View.GONE
        (fragment.requireActivity() as MainActivity).binding.value.navigationBar.visibility = View.GONE
        fragment.analytics().trackEvent("tutorialBegin", mapOf("flow" to "basic.1"))
    }

    private fun onClick() {
        val context = fragment.requireContext()
        // The argument goes unused here. Kinds 3 and 28 have a case in neither method, so they
        // reach the alert.
        when (kind) {
            0 -> fragment.startActivity(NotificationsActivity.newIntent(context))
            1 -> fragment.startActivity(SelvaFenActivity.newIntent(context))
            2 -> openAcademy(fragment)
            4 -> fragment.startActivity(ChallengesListActivity.newIntent(context))
            5 -> fragment.startActivity(BalanceActivity.newIntent(context))
            9 -> fragment.startActivity(DailyBonusActivity.newIntent(context))
            20 -> fragment.startActivity(AuctionActivity.newIntent(context))
            27 -> fragment.finishTutorial(false)
            29 -> fragment.startActivity(ShopActivity.newIntent(context))
            // The trivia widget: this app has no trivia.
            else -> context.alert(fragment.getString(R.string.feature_pending_desc))
        }
    }

    /**
     * Setting the bar's selectedItemId picks the academy item. The cast throws unless the
     * fragment's activity is a MainActivity.
     */
    companion object {
        /** The lessons are the main screen's academy tab. */
        fun openAcademy(fragment: FragmentNavigationHome) {
            (fragment.requireActivity() as MainActivity).binding.value.navigationBar.selectedItemId = R.id.navigation_academy
        }
    }
}
