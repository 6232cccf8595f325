/*
 * Routes auction-screen callbacks to UI updates, chosen by the handlerType fixed at construction,
 * with invoke casting its untyped argument to whatever that code expects. Codes 1, 3, 4 and 6 pass
 * a string to showText. Code 8 and any code outside 0 to 7 pass a View to onViewClick. The rest
 * update the screen directly. An argument of the wrong type for a code fails with
 * ClassCastException.
 */
package app.auction

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import app.ui.dialog.DialogUtils
import com.squareup.picasso.Picasso as ImageLoaderHolder
import app.ui.dialog.DialogClickListener
import one.cryptoguru.cryptotradingacademy.R
import ads.reward.RewardedPlacement
import market.auction.AuctionItem as AuctionItemUi
import uimodel.imageUrl
import uimodel.name
import uimodel.price

class AuctionHandler(
  val activity: AuctionActivity,
  val handlerType: Int,
) : Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    when (handlerType) {
      0 -> {
        val it = p1 as Throwable
        // Type 0 forwards a Throwable to the activity's error display.
        activity.showError(it)
      }
      1 -> showText(p1 as String)
      2 -> {
        val item = p1 as AuctionItemUi
        // The same placeholder drawable is shown while the image loads and when loading fails.
        ImageLoaderHolder.get()
            .load(item.imageUrl)
            .placeholder(R.drawable.ic_shop_item_placeholder_vector)
            .error(R.drawable.ic_shop_item_placeholder_vector)
            .into(activity.binding.productIconImageView)
        activity.binding.itemNameTextView.text = item.name
        activity.binding.itemPriceTextView.text = item.price
      }
      3 -> showText(p1 as String)
      4 -> showText(p1 as String)
      5 -> {
        val it = p1 as Pair<Int, Int>
        // The first number fills the string resource's format argument and the second is appended
        // after a space, so Pair(50, 2) gives the formatted reward text followed by " 2".
        activity.binding.videoBonusButton.text = activity.getString(R.string.dashboard_games_rewardForAdWatching, it.first) + " ${it.second}"
      }
      6 -> showText(p1 as String)
      7 -> {
        val it = p1 as Boolean
        activity.binding.videoBonusButton.isEnabled = it
      }
      8 -> onViewClick(p1 as View)
      else -> onViewClick(p1 as View)
    }
  }

  @Suppress("UNUSED_PARAMETER")
  fun onViewClick(it: View) {
    when (handlerType) {
      8 -> {
        // takeAd yields null when no ad is ready. Otherwise the reward is claimed only when the ad
        // is dismissed, so isAdAvailable is true exactly when show was called.
        val isAdAvailable = activity.rewardedProvider.takeAd(RewardedPlacement.BONUS_AD_WATCHING_AUCTION)?.apply {
          onDismissed = { activity.viewModel.claimAdReward() }
          show(activity)
        } != null
        // With no ad available, an error dialog with a single Ok button is shown instead.
        if (!isAdAvailable) {
          AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(R.string.ad_error_loading_title))
            setMessage(activity.getString(R.string.ad_error_loading_desc))
            DialogUtils.showWithButton(this, "Ok", DialogClickListener(1))
          }
        }
      }
      else -> activity.startActivity(BalanceActivity.createIntent(activity))
    }
  }

  fun showText(it: String) {
    when (handlerType) {
      1 -> activity.binding.balanceTextView.text = it
      3 -> activity.binding.auctionTimerTextView.text = it
      4 -> AlertDialog.Builder(activity).apply {
        setTitle(activity.getString(R.string.auction_alert_bid_title))
        setMessage(activity.getString(R.string.auction_alert_bid_message, it))
        // Confirming places the bid through the view model, and the message embeds the string
        // passed with type 4.
        setPositiveButton(R.string.auction_alert_bid_action_yes) { _, _ -> activity.viewModel.placeBid() }
        setNegativeButton(R.string.auction_alert_bid_action_no, DialogClickListener(2))
      }.create().show()
      else -> AlertDialog.Builder(activity).apply {
        // Type 6, or any other code that reaches here, shows the ad reward dialog with the string
        // as its format argument.
        setTitle(activity.getString(R.string.bonusForAd_reward_title))
        setMessage(activity.getString(R.string.bonusForAd_reward_desc, it))
        DialogUtils.showWithButton(this, "Ok", DialogClickListener(3))
      }
    }
  }
}
