/*
 * One function object per dashboard listener. invoke reads activity.binding on each call and
 * switches on kind. Any kind outside the value kinds falls through to onClick, which needs its
 * argument to be a View. Flag values are compared with == true, so null, false or a non-Boolean
 * clears the tile. Every tap except kind 22 logs a dashboardDidTap event to the activity's
 * analyticsInteractor before acting. Kind 20 chains further and hands a rewarded ad's reward to
 * HomeInit kind 0.
 */
package homescreen

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import ads.reward.RewardedPlacement
import app.common.alert
import app.dashboard.formatUnreadCount
import app.model2.Profile
import app.sign.AuthTab
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import com.soldetra.cryptotradingacademy.feature.home.HomeActivity
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import com.squareup.picasso.Picasso
import one.cryptoguru.cryptotradingacademy.R

/**
 * The observers and click listeners of HomeActivity (the other version's dashboard screen) as one
 * class: kinds 2 to 12 show the observed value, kinds 13 to 24 handle a tap. A tile whose bonus
 * can be taken now is shown activated.
 */
class HomeAction(val activity: HomeActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val binding = activity.binding
        when (kind) {
            // arg == true holds only for Boolean true. Null or false leaves the premium tile
            // deactivated.
            2 -> binding.gridItemSecondRow.premiumLayout.isActivated = arg == true
            3 -> binding.gridItemSecondRow.auctionLayout.isActivated = arg == true
            4 -> {
                val profile = arg as Profile
                binding.userInfoItem.nameTextView.text = profile.username
                // Picasso loads the photo asynchronously, and the placeholder shows until it
                // arrives.
                Picasso.get().load(profile.photo).placeholder(R.drawable.ill_tourney_user).into(binding.userInfoItem.avatarImageView)
            }
            // A null value is ignored, so only an actual Throwable reaches handleError.
            5 -> (arg as Throwable?)?.let { activity.handleError(it) }
            // A null balance clears the text.
            6 -> binding.balanceItem.balanceTextView.text = arg as String?
            7 -> binding.bonusItem.root.isVisible = arg == true
            8 -> binding.gridItemFirstRow.dailyBonusView.isActivated = arg == true
            9 -> binding.gridItemFirstRow.challengesView.isActivated = arg == true
            // The video bonus is taken again once its cooldown is over.
            10 -> binding.gridItemFirstRow.videoBonusView.isEnabled = arg == true
            11 -> binding.gridItemFirstRow.spinView.isActivated = arg == true
            // unread must be a non-null Int or the cast throws. A count of 0 or less hides the
            // badge, and formatUnreadCount gives the text, for example for 3 unread.
            12 -> binding.userInfoItem.notificationsCountTextView.run {
                val unread = arg as Int
                isVisible = unread > 0
                text = formatUnreadCount(unread)
            }
            else -> onClick(arg as View)
        }
    }

    /**
     * Each branch logs its event before opening anything, so the event is recorded even if opening
     * fails.
     */
    private fun onClick(view: View) {
        val analytics = activity.analyticsInteractor
        when (kind) {
            13 -> {
                analytics.logEvent("dashboardDidTapPremium", null)
                // The premium tap and the demo account tap (kind 23) only show the pending-feature
                // alert.
                activity.alert(activity.getString(R.string.feature_pending_desc))
            }
            14 -> {
                analytics.logEvent("dashboardDidTapAuction", null)
                activity.startActivity(AuctionActivity.newIntent(activity))
            }
            15 -> {
                analytics.logEvent("dashboardDidTapNotifications", null)
                activity.startActivity(NotificationsActivity.newIntent(activity))
            }
            16 -> {
                analytics.logEvent("dashboardDidTapSignUp", null)
                // Opens the sign screen on its sign-up tab.
                activity.startActivity(SignActivity.newIntent(activity, AuthTab.SIGN_UP))
            }
            17 -> {
                analytics.logEvent("dashboardDidTapBalance", null)
                activity.startActivity(BalanceActivity.newIntent(activity))
            }
            18 -> {
                analytics.logEvent("dashboardDidTapDailyRewards", null)
                activity.startActivity(DailyBonusActivity.newIntent(activity))
            }
            19 -> {
                analytics.logEvent("dashboardDidTapChallenges", null)
                activity.startActivity(ChallengesListActivity.newIntent(activity))
            }
            20 -> {
                analytics.logEvent("dashboardDidTapBonusAd", null)
                // The video's reward is claimed once the ad has earned it (HomeInit kind 0).
                val ad = activity.rewardedProvider.takeAd(RewardedPlacement.DASHBOARD_REWARDED)
                if (ad != null) {
                    // The reward callback is attached before show, so a reward earned while the ad
                    // is displayed is claimed.
                    ad.onRewardEarned = HomeInit(activity, 0)
                    ad.show(activity)
                } else {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.ad_error_loading_title)
                        .setMessage(R.string.ad_error_loading_desc)
                        .setPositiveButton("Ok", null)
                        .show()
                }
            }
            21 -> {
                analytics.logEvent("dashboardDidTapSelvaFen", null)
                activity.startActivity(SelvaFenActivity.newIntent(activity))
            }
            // The rating tap logs no event and passes false as RatingActivity's second argument.
            22 -> activity.startActivity(RatingActivity.newIntent(activity, false))
            23 -> {
                analytics.logEvent("dashboardDidTapDemoAccount", null)
                activity.alert(activity.getString(R.string.feature_pending_desc))
            }
            else -> {
                analytics.logEvent("dashboardDidTapShop", null)
                activity.startActivity(ShopActivity.newIntent(activity))
            }
        }
    }
}
