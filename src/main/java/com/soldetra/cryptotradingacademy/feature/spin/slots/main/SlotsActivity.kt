/*
 * Runs a three-reel slot machine whose reels all show the same item list. A spin click goes to the
 * view model, which fires spinEvents. That plays the loader animation, and the animation's end
 * launches the view model's spin. The later resultEvent scrolls all reels to the winning position.
 * The paid spin button depends on both freeSpinsNumber and the spinInProgress flow. The bonus ad
 * path preloads a rewarded ad and shows it on adEvent, crediting the view model when watched. The
 * price stream is stopped on pause and restarted on resume.
 */
package com.soldetra.cryptotradingacademy.feature.spin.slots.main

import app.listadapter.ListAdapterGroup as ArticlesAdapter
import ads.banner.AdPlacement as BannerPlacement
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cells.ReelItemDecoration
import extensions.setClickHandler as setClick
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview
import dagger.hilt.android.AndroidEntryPoint
import databinding.SlotsBinding
import insets.applyInsets
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider

@AndroidEntryPoint
class SlotsActivity : Hilt_SlotsActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SlotsBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<SlotsViewModel>()

    private val firstReelAdapter = ArticlesAdapter()
    private val secondReelAdapter = ArticlesAdapter()
    private val thirdReelAdapter = ArticlesAdapter()

    private var pendingItems: List<Any>? = null
    /**
     * The spin runs in viewModelScope, so it is cancelled only when the view model is cleared, not
     * when this activity is recreated.
     */
    private var spinJob: Job? = null
    @Inject
    lateinit var rewardedProvider: RewardedProvider

    /**
     * Suppressing layout on all three reels freezes them so that no layout pass moves them.
     * scrollReelsToResult lifts this only around its jump.
     */
    fun setReelsLayoutSuppressed(suppressed: Boolean) {
        binding.firstReel.suppressLayout(suppressed)
        binding.secondReel.suppressLayout(suppressed)
        binding.thirdReel.suppressLayout(suppressed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The ad is preloaded here so that it can already be loaded when adEvent later asks to
        // show it.
        rewardedProvider.preload(RewardedPlacement.BONUS_AD_WATCHING_SLOTS)
        binding.root.applyInsets(7, false)

        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }

            startBonusAd.setClick { viewModel.onBonusAdClick() }
            paidReelSpin.setClick { viewModel.onPaidSpinClick() }

            // All three reels get the same setup, so they look and scroll alike.
            setupCarousel(firstReelAdapter, firstReel)
            setupCarousel(secondReelAdapter, secondReel)
            setupCarousel(thirdReelAdapter, thirdReel)
            purchaseSpinButton.setClick { viewModel.onPurchaseSpinClick() }
            halfSpinPurchase.setClick { viewModel.onHalfSpinPurchaseClick() }
        }

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.container,
                    UniversalBannerFragment().apply {
                        arguments = bundleOf("ARG_BANNER_PLACEMENT" to BannerPlacement.SLOTS)
                    },
                )
                setReorderingAllowed(true)
            }
        }

        // The spin starts only when the loader animation finishes, never straight from the click.
        binding.freeReelSpinLoader.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startSpin()
            }
        })

        // When the prize-description result comes back, the key's bundle is ignored and the screen
        // data is simply reloaded.
        supportFragmentManager.setFragmentResultListener("SPIN_PRIZE_DESCRIPTION_REQUEST_KEY", this) { _, _ ->
            viewModel.refresh()
        }

        // All three reels get the same list, so one position means the same symbol on every reel.
        // This is what lets scrollReelsToResult use a single index for all three.
        viewModel.reelItems.observe(this) { items ->
            firstReelAdapter.submitItems(items)
            secondReelAdapter.submitItems(items)
            thirdReelAdapter.submitItems(items)
        }
        viewModel.spinEvents.observe(this) {
            binding.freeReelSpinLoader.visibility = View.VISIBLE
            binding.freeReelSpinLoader.playAnimation()
        }
        // Both freeSpinsNumber and spinInProgress set paidReelSpin.isEnabled, and each combines
        // both values to decide the button's state.
        viewModel.freeSpinsNumber.observe(this) { count -> binding.paidReelSpin.isEnabled = count > 0 && !viewModel.spinInProgress.value }
        viewModel.spinPrice.observe(this) { price -> binding.purchaseSpinButton.text = price.toString() }
        viewModel.isLoading.observe(this) { loading -> if (loading) showLoader() else hideLoader() }
        lifecycleScope.launch {
            // The collection lives in lifecycleScope until the activity is destroyed. For example,
            // with 2 free spins the button turns on when inProgress becomes false. A null
            // free-spin count counts as 0, which keeps the button off.
            viewModel.spinInProgress.collect { inProgress -> binding.paidReelSpin.isEnabled = !inProgress && (viewModel.freeSpinsNumber.value ?: 0) > 0 }
        }
        viewModel.loadErrorEvent.observe(this) { resetState() }
        viewModel.resultEvent.observe(this) { scrollReelsToResult() }
        viewModel.payEvent.observe(this) { resetState() }
        viewModel.reloadEvent.observe(this) { viewModel.refresh() }
        // The bonus video the view model asks for; its reward is a free spin.
        viewModel.adEvent.observe(this) {
            rewardedProvider.showAd(this, RewardedPlacement.BONUS_AD_WATCHING_SLOTS) { viewModel.onBonusAdWatched() }
        }
        addAnalyticsObserver("slotsDidDismiss")
    }

    override fun onPause() {
        super.onPause()
        // The stream is paused while the screen is not in front.
        viewModel.priceStream.stop()
    }

    override fun onResume() {
        super.onResume()
        // On every resume the stream is reset before restarting, and the data is refreshed.
        viewModel.priceStream.reset()
        viewModel.priceStream.start()
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        interstitialInteractor.onScreenOpen(this)
        // This logs an event on every start, not only the first.
        viewModel.analytics.logEvent("slotsDidPresent", null)
    }

    /**
     * This runs after a load error and after a payment. It hides the loader and clears the
     * in-progress flag, which re-enables the paid spin button when free spins remain.
     */
    fun resetState() {
        hideLoader()
        viewModel.spinInProgress.update { false }
    }

    fun startSpin() {
        showLoader()
        binding.freeReelSpinLoader.visibility = View.GONE
        // Running the block on the view model puts it in scope as the receiver for both
        // viewModelScope and spin.
        spinJob = viewModel.run {
            viewModelScope.launch { spin() }
        }
    }

    fun scrollReelsToResult() {
        // The reels must be unsuppressed for scrollToPosition to take effect. They are suppressed
        // again afterwards so they stay on the result.
        setReelsLayoutSuppressed(false)

        // Every reel stops on the won symbol.
        val index = viewModel.resultPosition
        binding.firstReel.scrollToPosition(index)
        binding.secondReel.scrollToPosition(index)
        binding.thirdReel.scrollToPosition(index)

        setReelsLayoutSuppressed(true)
    }

    companion object {
        val REEL_SIZES = listOf(80, 100, 120)

        @JvmStatic
        fun setupCarousel(adapter: ArticlesAdapter, recyclerview: CarouselRecyclerview) {
            adapter.addDelegate(ReelItemDecoration(2131558770, 8))
            recyclerview.adapter = adapter
            // An infinite carousel wraps around, so the reel can keep scrolling past its last
            // item.
            recyclerview.setInfinite(true)
            recyclerview.setFlat(true)
            recyclerview.setIsScrollingEnabled(true)
            recyclerview.setOrientation(1)
        }
    }
}
