/*
 * Auction screen showing a lot, its countdown, the balance and a video bonus button, with
 * AuctionViewModel LiveData bound to views. onCreate inflates the binding, requests a rewarded ad,
 * then sets click handlers, banners and observers. onResume opens the view model's connection
 * controller and loads history, and onPause disconnects it, so the connection stays open only
 * while the screen is in front. Clicks and several observed values go to AuctionHandler, built
 * with this activity and an integer selector.
 */
package com.soldetra.cryptotradingacademy.feature.auction

import injection.BaseInjectorActivity as BaseActivity
import android.content.Context
import android.content.Intent
import app.auction.AuctionHandler
import uimodel.price
import ads.banner.AdPlacement
import ads.newBannerFragment
import ads.banner.BannerProvider
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import databinding.ActivityAuctionBinding
import javax.inject.Inject
import one.cryptoguru.cryptotradingacademy.R
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import utils.isLargeLayout
import extensions.setClickHandler

class AuctionActivity : BaseActivity(1) {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, AuctionActivity::class.java)
    }

    // region DI_Injected_fields
    @Inject
    lateinit var standardBannerAdView: BannerProvider

    @Inject
    lateinit var rewardedProvider: RewardedAdProvider
    // endregion

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking. The binding is first touched by setContentView in onCreate, on the
        // main thread.
        ActivityAuctionBinding.inflate(layoutInflater)
    }
    /**
     * The viewModels() delegate creates this on first access and scopes it to the activity.
     */
    val viewModel : AuctionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Requested in onCreate, before the video bonus button can be tapped.
        rewardedProvider.ensureLoaded(RewardedPlacement.BONUS_AD_WATCHING_AUCTION)

        setControlsActions()

        initializeBanners()

        initializeObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called in both layouts, though the banner provider only creates a view in the
        // standard-layout branch.
        standardBannerAdView.destroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cfdTradeBalanceInteractor.disconnect()
    }

    override fun onResume() {
        super.onResume()

        viewModel.cfdTradeBalanceInteractor.run {
            connect()
            loadHistory()
        }

        // Each return to the screen rereads the remaining video cooldown, which refreshes the
        // bonus label and canWatchAd and restarts the countdown loop if a cooldown is still
        // running.
        viewModel.updateTimerValue()
    }

    override fun onStart() {
        super.onStart()
        interstitialInteractor.attach(this)
        viewModel.analyticsInteractor.logEvent("auctionDidPresent", null)
    }

    private fun initializeBanners() {
        // Large layouts host the banner as a fragment in its own container. Other layouts add the
        // provider's view to the standard container and load it there.
        when {
            isLargeLayout -> {
                binding.largeBannerContainerView.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction()
                    .add(R.id.largeBannerContainerView, AdPlacement.AUCTION.newBannerFragment())
                    .setReorderingAllowed(true)
                    .commit()
            }
            else -> {
                val bannerView = standardBannerAdView.createView(this, false, AdPlacement.AUCTION)
                binding.standardBannerContainer.addView(bannerView)
                binding.standardBannerContainer.visibility = View.VISIBLE
                standardBannerAdView.load()
            }
        }
    }

    private fun setControlsActions() {
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.closeButton.setOnClickListener { finish() }

        // The clicked view is passed on, as it is for the balance view below.
        binding.videoBonusButton.setClickHandler { AuctionHandler(this, 8).invoke(it) }
        // A bid is confirmed first: the dialog names the price of the next bid.
        binding.makeBidButton.setClickHandler { viewModel.item.value?.let { AuctionHandler(this, 4).invoke(it.price) } }
        // Tapping the balance opens the balance screen.
        binding.balanceView.setClickHandler { AuctionHandler(this, 9).invoke(it) }
    }

    private fun initializeObservers() {
        viewModel.run {
            // Events are nullable Throwables, and toString on null yields the text "null".
            events.observe(this@AuctionActivity) { message ->
                Toast.makeText(this@AuctionActivity, message.toString(), Toast.LENGTH_SHORT).show()
            }
            loading.observe(this@AuctionActivity) {
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
            error.observe(this@AuctionActivity) {
                binding.errorView.visibility = if (it) View.VISIBLE else View.GONE
            }
            content.observe(this@AuctionActivity) {
                binding.contentView.visibility = if (it) View.VISIBLE else View.GONE
            }
            status.observe(this@AuctionActivity) { binding.statusTextView.text = it.toString() }
            bonusLabel.observe(this@AuctionActivity) {
                // trim removes the trailing space when there is no cooldown text, so ("$300", "")
                // shows "$300", while a running cooldown shows "$300 (01:05)".
                binding.videoBonusButton.text = "${it.first} ${it.second}".trim()
            }
            balance.observe(this@AuctionActivity) { binding.balanceTextView.text = it.toString() }
            canWatchAd.observe(this@AuctionActivity) { binding.videoBonusButton.isEnabled = it }
            // The lot, the countdown text and the reward message are each passed to AuctionHandler
            // with their own selector.
            item.observe(this@AuctionActivity) { AuctionHandler(this@AuctionActivity, 2).invoke(it) }
            timer.observe(this@AuctionActivity) { AuctionHandler(this@AuctionActivity, 3).invoke(it) }
            rewardMessage.observe(this@AuctionActivity) { AuctionHandler(this@AuctionActivity, 6).invoke(it) }
        }
    }
}
