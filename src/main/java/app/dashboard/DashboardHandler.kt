/*
 * Adapts a single `(Any?) -> Unit` callback to many home-dashboard jobs, chosen by the `kind`
 * fixed at construction. invoke reads `kind` and casts its argument to what that kind expects:
 * text goes to showText, a Boolean goes to updateVisibility, a Profile, Throwable or Int is
 * handled inline, and anything else is taken as a clicked View for onViewClicked. Instances differ
 * only in `kind` and share all state through the same HomeFragment's binding, view model and
 * services.
 */
package app.dashboard

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updateLayoutParams
import ads.reward.RewardedPlacement
import app.base.BaseActivity
import app.common.alert
import app.ui.dialog.DialogUtils
import app.ui.dialog.DialogClickListener
import app.model2.Profile
import app.sign.AuthTab
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import com.squareup.picasso.Picasso
import one.cryptoguru.cryptotradingacademy.R

// Observers and click handlers of the home dashboard; `kind` selects which one this instance is.
internal class DashboardHandler(
    private val fragment: HomeFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Routes a string to one dashboard text view by `kind`, except that kind 1 shows a dialog
     * instead and kind 10 also stores the text in the fragment's pendingTipKey. Kinds without a
     * branch fall to the ad-reward label, and from invoke the only such kind is 11.
     */
    private fun showText(text: String) {
        with(fragment) {
            when (kind) {
                0 -> {
                    binding.userInfoItem.titleTextView.text = text
                }
                1 -> {
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(getString(R.string.bonusForAd_reward_title))
                        // The reward text is substituted into the description resource, and the
                        // dialog is shown with a single Ok button bound to DialogClickListener(8).
                        setMessage(getString(R.string.bonusForAd_reward_desc, text))
                        DialogUtils.showWithPositiveButton(this, "Ok", DialogClickListener(8))
                    }
                }
                3 -> {
                    binding.gridItemFirstRow.videoBonusTitleTextView.text = text
                }
                6 -> {
                    binding.balanceItem.primaryValueTextView.text = text
                }
                7 -> {
                    binding.balanceItem.secondaryValueTextView.text = text
                }
                8 -> {
                    binding.balanceItem.tertiaryValueTextView.text = text
                }
                10 -> {
                    binding.bonusItem.bonusTextView.text = text
                    pendingTipKey = text
                }
                else -> {
                    // The text is formatted into the reward-for-ad resource rather than shown raw,
                    // so a value "50" appears inside that sentence.
                    binding.gridItemFirstRow.adRewardTextView.text =
                        getString(R.string.dashboard_games_rewardForAdWatching, text)
                }
            }
        }
    }

    /**
     * Kind 2 shows or hides the video bonus title. Any other kind, which invoke passes only for
     * kind 12, acts only when `hide` is true: it removes the banner, zeroes the scroll view's
     * margins and registers a draw listener on the root. When `hide` is false, the layout is left
     * untouched.
     */
    private fun updateVisibility(hide: Boolean) {
        when (kind) {
            2 -> {
                fragment.binding.gridItemFirstRow.videoBonusTitleTextView.visibility = if (hide) View.GONE else View.VISIBLE
            }
            else -> {
                fragment.binding.run {
                    if (hide) {
                        bannerContainerView.visibility = View.GONE
                        scrollView.updateLayoutParams<FrameLayout.LayoutParams> {
                            setMargins(0, 0, 0, 0)
                        }
                        root.viewTreeObserver.addOnDrawListener(
                            fragment.viewModelLazy.value as ViewTreeObserver.OnDrawListener
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Each kind from 13 to 22 logs its own analytics event before acting, kind 23 opens the rating
     * screen without logging, and every kind outside 13–23 reaches the demo-account branch. Kind
     * 14 and that fallback only show the pending-feature alert instead of opening a screen.
     */
    private fun onViewClicked(view: View) {
        with(fragment) {
            when (kind) {
                13 -> {
                    analyticsInteractor.logEvent("dashboardDidTapShop", null)
                    startActivity(ShopActivity.newIntent(requireContext()))
                }
                14 -> {
                    analyticsInteractor.logEvent("dashboardDidTapPremium", null)
                    requireContext().alert(getString(R.string.feature_pending_desc))
                }
                15 -> {
                    analyticsInteractor.logEvent("dashboardDidTapAuction", null)
                    startActivity(AuctionActivity.newIntent(requireContext()))
                }
                16 -> {
                    analyticsInteractor.logEvent("dashboardDidTapNotifications", null)
                    startActivity(NotificationsActivity.newIntent(requireContext()))
                }
                17 -> {
                    analyticsInteractor.logEvent("dashboardDidTapSignUp", null)
                    startActivity(SignActivity.newIntent(requireContext(), AuthTab.SIGN_UP))
                }
                18 -> {
                    analyticsInteractor.logEvent("dashboardDidTapBalance", null)
                    startActivity(BalanceActivity.newIntent(requireContext()))
                }
                19 -> {
                    analyticsInteractor.logEvent("dashboardDidTapDailyRewards", null)
                    startActivity(DailyBonusActivity.newIntent(requireContext()))
                }
                20 -> {
                    analyticsInteractor.logEvent("dashboardDidTapChallenges", null)
                    startActivity(ChallengesListActivity.newIntent(requireActivity()))
                }
                21 -> {
                    viewModel.analyticsInteractor.logEvent("dashboardDidTapBonusAd", null)
                    // A rewarded ad is taken for the dashboard placement. When one exists, earning
                    // the reward runs DashboardAction kind 0, which refetches the profile, and the
                    // method returns after showing the ad. A null holder falls through to the
                    // loading-error dialog.
                    val adHolder = rewardedProvider.takeAd(RewardedPlacement.DASHBOARD_REWARDED)
                    if (adHolder != null) {
                        when (adHolder.kind) {
                            0 -> {
                                adHolder.onRewardEarned = DashboardAction(this, 0)
                            }
                            else -> {
                                adHolder.onRewardEarned = DashboardAction(this, 0)
                            }
                        }
                        adHolder.show(requireActivity())
                        return
                    }
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(getString(R.string.ad_error_loading_title))
                        setMessage(getString(R.string.ad_error_loading_desc))
                        DialogUtils.showWithPositiveButton(this, "Ok", DialogClickListener(7))
                    }
                }
                22 -> {
                    analyticsInteractor.logEvent("dashboardDidTapSelvaFen", null)
                    startActivity(SelvaFenActivity.newIntent(requireContext()))
                }
                23 -> {
                    startActivity(RatingActivity.newIntent(requireContext(), false))
                }
                else -> {
                    analyticsInteractor.logEvent("dashboardDidTapDemoAccount", null)
                    requireContext().alert(getString(R.string.feature_pending_desc))
                }
            }
        }
    }

    /**
     * The argument's runtime type must match `kind`, since each branch casts with `as` and a
     * mismatch throws ClassCastException. For example, kind 9 needs an Int, so invoke(42) puts 42
     * into the rating button's formatted label.
     */
    override fun invoke(p1: Any?) {
        with(fragment) {
            when (kind) {
                0, 1, 3, 6, 7, 8, 10, 11 -> {
                    showText(p1 as String)
                }
                2, 12 -> {
                    updateVisibility(p1 as Boolean)
                }
                4 -> {
                    val profile = p1 as Profile
                    binding.run {
                        userInfoItem.nameTextView.text = profile.username
                        // The bonus item is only offered while the profile has no e-mail.
                        bonusItem.root.visibility =
                            if (profile.email.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // Picasso loads the photo into the avatar asynchronously and shows the
                        // user placeholder drawable until it arrives.
                        Picasso.get()
                            .load(profile.photo)
                            .placeholder(R.drawable.ill_tourney_user)
                            .into(userInfoItem.avatarImageView)
                    }
                }
                5 -> {
                    // Errors are handed to the host activity's handleError, so the host must be a
                    // BaseActivity or the cast throws.
                    val error = p1 as Throwable
                    (requireActivity() as BaseActivity).handleError(error)
                }
                9 -> {
                    binding.userInfoItem.ratingButtonTextView.text =
                        getString(R.string.profile_user_rating_button, p1 as Int)
                }
                else -> {
                    // Kinds 13 and above, and any negative kind, pass the argument on as the
                    // clicked View.
                    onViewClicked(p1 as View)
                }
            }
        }
    }
}
