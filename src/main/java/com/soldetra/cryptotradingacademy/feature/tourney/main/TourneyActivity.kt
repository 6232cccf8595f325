/*
 * Shows the tournament screen by binding each LiveData of TourneyViewModel to one view and
 * starting the view model's refresh once the observers are attached. A rewarded ad and two banner
 * ads are set up in onCreate, and the banners are released in onDestroy. The view model's
 * countdown runs only while the screen is resumed. It is stopped in onPause and then reset and
 * started again in onResume, so each return to the screen begins from a reset countdown.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.main

import app.listadapter.ModeDiffCallback as AdHolder
import app.listadapter.ListAdapterGroup as ListAdapter
import ads.loadBanner as loadAd
import ads.trackAdEvents
import app.analytics.TrackerGroup as AnalyticsInteractor
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import databinding.ActivityTourneyFragmentBinding
import extensions.onClick
import items.ListItemFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import ads.reward.RewardedPlacement as RewardPlacement
import ads.reward.RewardedAdProvider as RewardedProvider

class TourneyActivity: BaseActivity() {
    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate. The
     * lazy delegate is not thread-safe, so the binding must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTourneyFragmentBinding.inflate(layoutInflater) }
    val viewModel: TourneyViewModel by viewModels()
    private val adapter = ListAdapter()
    private val adHolder = AdHolder(0)
    private val adRequest = AdRequest.Builder().build()

    @Inject
    lateinit var rewardedProvider: RewardedProvider

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        rewardedProvider.load(RewardPlacement.TOURNAMENT_START_REWARD)
        adapter.addItemFactory(ListItemFactory { })
        binding.recyclerView.adapter = adapter
        binding.watchAdToPlayButton.onClick {
            viewModel.watchAdToPlay(this)
        }
        binding.close.setOnClickListener {
            finish()
        }

        binding.topButton.onClick {
            finish()
        }

        // For each banner, event tracking is registered before the load request, so that events
        // from that load can reach the analytics tracker.
        binding.bannerView.trackAdEvents("tournament", analyticsInteractor)
        binding.bannerView.loadAd("tournament", adRequest, analyticsInteractor)
        binding.welcomeBannerView.trackAdEvents("tournamentWelcome", analyticsInteractor)
        binding.welcomeBannerView.loadAd("tournamentWelcome", adRequest, analyticsInteractor)
        viewModel.remainingSeconds.observe(this) { binding.remainingTimeText.text = it }
        viewModel.watchAdToPlayButtonVisibility.observe(this) { binding.watchAdToPlayButton.visibility = it }
        viewModel.tourneyWinningVisibility.observe(this) { binding.discordButton.visibility = it }
        viewModel.earnedCoins.observe(this) { binding.earnedTextView.text = it }
        // The status value itself is never displayed here. Only whether it is null decides if the
        // status layout is shown.
        viewModel.status.observe(this) { binding.statusLayout.isVisible = it != null }
        viewModel.letsGoLabelVisibility.observe(this) { binding.startTourneyNewStyle.visibility = it }

        // A null welcome message clears the text and hides both the close button and the main
        // layout. Any non-null message shows both.
        viewModel.welcome.observe(this) {
            binding.welcomeTextView.text = it
            binding.close.isVisible = it != null
            binding.mainLayout.isVisible = it != null
        }

        // The pair holds two drawable resource ids, one for each logo slot, in first-to-second
        // order.
        viewModel.campaignNetworks.observe(this) {
            binding.casinoLogo1.setImageResource(it.first)
            binding.casinoLogo2.setImageResource(it.second)
        }

        viewModel.okLabelVisibility.observe(this) { binding.okStartTourney.visibility = it }

        // The refresh runs in the view model's scope on its dispatcher. Because onCreate runs
        // again when the activity is recreated, each new activity instance triggers another
        // refresh.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.bannerView.destroy()
        binding.welcomeBannerView.destroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.countdown.stop()
    }

    /**
     * The countdown is reset before it is started, so resuming restarts it rather than continuing
     * from where onPause stopped it.
     */
    override fun onResume() {
        super.onResume()

        val countdown = viewModel.countdown
        countdown.reset()
        countdown.start()
    }

    override fun onStart() {
        super.onStart()
        screenTracker().attach(this)
    }

    override fun screenIndex(): Int = 2

    companion object {
        const val defaultIndex = 0
    }
}
