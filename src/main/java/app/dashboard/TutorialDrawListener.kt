/*
 * Runs a one-time spotlight tutorial over a fragment's screen, started from a draw callback once
 * that screen's content is showing. On each draw pass, onDraw checks that the fragment's root or
 * content view is visible and then posts the fragment's startTutorial call. If the fragment's
 * spotlight (or tipManager) field is still null, it builds an ordered list of tip views from fixed
 * targets, turns the list into a spotlight with buildSpotlight and starts it. The spotlight or
 * tipManager field is the guard that keeps later draw passes from building and starting a second
 * tutorial.
 */
package app.dashboard

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import one.cryptoguru.cryptotradingacademy.R
import app.trading.ui.TradingFragment
import tutorial.buildSpotlight

/**
 * Starts the tutorial once the fragment's content is visible:
 * kind 0 runs the dashboard flow on a [HomeFragment], any other kind the trading flow on a [TradingFragment].
 */
class TutorialDrawListener(
    val fragment: Fragment,
    val kind: Int,
) : ViewTreeObserver.OnDrawListener {

    /**
     * Called on every draw pass of the tree this listener is registered on, so all work is gated
     * on visibility. Kind 0 requires a HomeFragment and any other kind a TradingFragment,
     * otherwise the cast throws ClassCastException.
     */
    override fun onDraw() {
        when (kind) {
            0 -> {
                val view = fragment as HomeFragment
                if ((view.binding).contentView.visibility == View.VISIBLE) {
                    // Posting moves startTutorial to a later main-thread message, outside the draw
                    // pass, where the view hierarchy may be changed. This runs on every draw that
                    // finds the content visible, not only the first.
                    Handler(Looper.getMainLooper()).post { view.startTutorial() }
                    // Tips are numbered 1 to 6 in list order, which is the order the spotlight
                    // shows them. Steps 1, 2 and 6 use the bottom tip layout and steps 3 to 5 the
                    // top one. Step 6 formats both its title and its message with
                    // registrationBonus. All six pass false as the last argument.
                    val items = mutableListOf(
                        view.createTipView(
                            R.layout.tutorial_bottom_tip_target,
                            1,
                            view.getString(R.string.dashboard_tips_user_title),
                            view.getString(R.string.dashboard_tips_user_message),
                            view.binding.userInfoItem.root,
                            false
                        ),
                        view.createTipView(
                            R.layout.tutorial_bottom_tip_target,
                            2,
                            view.getString(R.string.dashboard_tips_balance_title),
                            view.getString(R.string.dashboard_tips_balance_message),
                            view.binding.balanceItem.root,
                            false
                        ),
                        view.createTipView(
                            R.layout.tutorial_top_tip_target,
                            3,
                            view.getString(R.string.dashboard_tips_dailyRewards_title),
                            view.getString(R.string.dashboard_tips_dailyRewards_message),
                            view.binding.gridItemFirstRow.dailyBonusView,
                            false
                        ),
                        view.createTipView(
                            R.layout.tutorial_top_tip_target,
                            4,
                            view.getString(R.string.dashboard_tips_shop_title),
                            view.getString(R.string.dashboard_tips_shop_message),
                            view.binding.gridItemSecondRow.shopLayuot,
                            false
                        ),
                        view.createTipView(
                            R.layout.tutorial_top_tip_target,
                            5,
                            view.getString(R.string.dashboard_tips_auction_title),
                            view.getString(R.string.dashboard_tips_auction_message),
                            view.binding.gridItemSecondRow.auctionLayout,
                            false
                        ),
                        view.createTipView(
                            R.layout.tutorial_bottom_tip_target,
                            6,
                            view.getString(R.string.dashboard_tips_auth_title, view.registrationBonus),
                            view.getString(
                                R.string.dashboard_tips_auth_message,
                                view.registrationBonus
                            ),
                            view.binding.bonusItem.root,
                            false
                        )
                    )

                    // Looks up the bottom navigation in the hosting activity rather than in the
                    // fragment. Its first child is taken as the group that holds one view per tab.
                    val bottomNavigationView: BottomNavigationView? =
                        fragment.requireActivity().findViewById(R.id.bottomNavigationView)
                    val bottomNavigationMenuView =
                        bottomNavigationView?.getChildAt(0) as ViewGroup
                    // Step 7 targets the second tab view at index 1, so it is added only when at
                    // least two tabs exist. With four tabs, the list ends with seven tips and the
                    // last one passes true. With a single tab, the list stays at the six tips
                    // above.
                    if (bottomNavigationMenuView.childCount >= 2) {
                        items.add(
                            fragment.createTipView(
                                R.layout.tutorial_top_tip_target,
                                7,
                                fragment.getString(R.string.tabBar_tips_trading_title),
                                fragment.getString(R.string.tabBar_tips_trading_message),
                                bottomNavigationMenuView.getChildAt(1),
                                true
                            )
                        )
                    }

                    // The tip list above is built on every visible draw, but only the first one,
                    // while spotlight is null, creates and starts the tutorial. Assigning
                    // spotlight here blocks any later start.
                    if (view.spotlight == null) {
                        view.spotlight = items.buildSpotlight(view.requireActivity())
                        // Logs tutorialBegin for flow basic.1 before start, then
                        // tutorialStepPresent with step 1 after start.
                        view.analyticsInteractor.logEvent(
                            "tutorialBegin",
                            mapOf(Pair("flow", "basic.1"))
                        )
                        view.spotlight?.start()
                        view.analyticsInteractor.logEvent(
                            "tutorialStepPresent",
                            mapOf(Pair("flow", "basic.1"), Pair("step", 1))
                        )
                    }
                }
            }

            else -> {
                val view = fragment as TradingFragment
                // binding!! throws if the fragment's binding is null when a draw happens.
                if (view.binding!!.root.visibility == View.VISIBLE) {
                    Handler(Looper.getMainLooper()).post { view.startTutorial() }
                    // Unlike the dashboard branch, the null check on tipManager comes before
                    // building the tips, so later draws create no tip views.
                    if (view.tipManager == null) {
                        // There are three steps: the chart, the position area and the order
                        // buttons. Only the last step, 3, passes true as its final argument.
                        val items = mutableListOf(
                            view.showTipPopup(
                                R.layout.tutorial_bottom_tip_target,
                                1,
                                view.getString(R.string.dashboard_tips_chart_title),
                                view.getString(R.string.dashboard_tips_chart_message),
                                view.binding!!.chartLayout,
                                false
                            ),
                            view.showTipPopup(
                                R.layout.tutorial_top_tip_target,
                                2,
                                view.getString(R.string.dashboard_tips_position_title),
                                view.getString(R.string.dashboard_tips_position_message),
                                view.binding!!.positionLayout,
                                false
                            ),
                            view.showTipPopup(
                                R.layout.tutorial_top_tip_target,
                                3,
                                view.getString(R.string.trading_tips_newOrder_title),
                                view.getString(R.string.trading_tips_newOrder_message),
                                view.binding!!.buttonsLayout,
                                true
                            )
                        )

                        // Follows the same order as the dashboard flow: store the spotlight, log
                        // tutorialBegin for flow basic.2, start it, then log step 1 as presented.
                        view.tipManager = items.buildSpotlight(view.requireActivity())
                        view.analyticsInteractor.logEvent(
                            "tutorialBegin",
                            mapOf(Pair("flow", "basic.2"))
                        )
                        view.tipManager?.start()
                        view.analyticsInteractor.logEvent(
                            "tutorialStepPresent",
                            mapOf(Pair("flow", "basic.2"), Pair("step", 1))
                        )
                    }
                }
            }
        }
    }
}
