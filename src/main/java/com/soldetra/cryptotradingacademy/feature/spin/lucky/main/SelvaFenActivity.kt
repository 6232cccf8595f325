/*
 * Runs the lucky spin screen: taps and carousel state go to SpinViewModel, and the activity
 * renders what it emits. LiveData observers drive the prize carousel, loader, dialogs, level
 * label, scroll position and closing, while a coroutine watches the spin-completed flag and clears
 * it. Rewarded ads are preloaded in onCreate and shown when the view model asks for a placement,
 * which is then reported back. The price stream connects in onResume and disconnects in onPause.
 * Closing the prize description sheet triggers performSelectAction through a fragment result.
 */
package com.soldetra.cryptotradingacademy.feature.spin.lucky.main

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import adapters.ArticlesAdapter

import ads.BannerPlacement

import bundles.putArgument

import carousel.CarouselItem

import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.spin.lucky.legend.SelvaFenLegendActivity

import dagger.hilt.android.AndroidEntryPoint

import databinding.LuckySpinBinding

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import rewarded.RewardedPlacement
import rewarded.RewardedProvider

import spin.SpinViewModel

import utils.doOnApplyWindowInsets

import views.onClick

@AndroidEntryPoint
class SelvaFenActivity : BaseActivity() {

    var spinJob: Job? = null

    @Inject
    lateinit var rewardedProvider: RewardedProvider

    private val binding by lazy(LazyThreadSafetyMode.NONE) { LuckySpinBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SpinViewModel>()

    private val adapter = ArticlesAdapter()

    /**
     * Holds -1 until selectedPosition first emits. adBtn passes the value on unchanged, so a tap
     * before then sends -1.
     */
    private var currentPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both rewarded placements are loaded up front, so an ad can be ready before the view
        // model requests one.
        rewardedProvider.load(RewardedPlacement.LUCKY_SPIN_FREE_SPIN)
        rewardedProvider.load(RewardedPlacement.BONUS_AD_WATCHING_LUCKY_SPIN)

        with(binding) {
            root.doOnApplyWindowInsets(7, false)

            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            buyBottomButton.onClick {
                viewModel.onBuySpinAction()
            }

            spinBottomButton.onClick {
                viewModel.onSpinAction()
            }

            val spinDetailsModel = CarouselItem(2131558771, 7)

            adapter.apply {
                addDelegate(spinDetailsModel)
            }

            carouselRecyclerView.apply {
                adapter = this@SelvaFenActivity.adapter

                setInfinite(true)
                setIsScrollingEnabled(true)

                setIntervalRatio(0.83f)
            }

            adBtn.onClick {
                viewModel.onDescriptionAction(currentPosition)
            }

            infoBtn.onClick {
                viewModel.onHelpAction()
            }

            rootLayout.onClick {
                viewModel.historyAction()
            }

            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frame_layout,
                    UniversalBannerFragment().also {
                        putArgument("ARG_BANNER_PLACEMENT", BannerPlacement.LUCKY_SPIN, it)
                    }
                )
                .setReorderingAllowed(true)
                .commit()

        }

        // The listener is bound to this activity's lifecycle. The select step waits until a
        // fragment posts a result under this key, which the prize description sheet does on every
        // dismiss.
        supportFragmentManager.setFragmentResultListener(
            "SPIN_PRIZE_DESCRIPTION_REQUEST_KEY",
            this
        ) { _, _ ->
            viewModel.performSelectAction()
        }

        viewModel.rewardedAdRequest.observe(this
        ) { placement ->
            rewardedProvider.showAd(placement, this) {
                viewModel.onAdPlacementCompleted(placement)
            }
        }

        viewModel.prizes.observe(this
        ) {
            adapter.submitItems(it)
        }

        viewModel.isLoading.observe(this
        ) {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }

        // The lambda parameter shadows the field, so the field is written through
        // this@SelvaFenActivity.
        viewModel.selectedPosition.observe(this
        ) { currentPosition ->
            this@SelvaFenActivity.currentPosition = currentPosition
        }

        viewModel.isFinished.observe(this
        ) {
            if (it) {
                finish()
            }
        }

        // isSpinCompleted is a MutableStateFlow, which drops a value equal to the current one.
        // resetFlag sets it back to false after each true, so the next true is delivered again.
        // This collector runs until the activity is destroyed.
        lifecycleScope.launch {
            viewModel.isSpinCompleted.collect { completed ->
                if (completed) {
                    resetFlag()
                }
            }
        }

        viewModel.wonPrize.observe(this
        ) {
            // A null payload means there is nothing to show, so no dialog opens.
            it?.let {
                showWinDialog(context = this, prize = it)
            }
        }

        viewModel.historyEvent.observe(this
        ) {
            it?.let {
                showSpinHistoryDialog(context = this)
            }
        }

        viewModel.helpEvent.observe(this
        ) {
            it?.let {
                showHelpDialog(
                    context = this,
                    title = it.title,
                    description = it.description
                )
            }

        }

        viewModel.legendEvent.observe(this
        ) {
            startActivity(Intent(this, SelvaFenLegendActivity::class.java))
        }

        viewModel.prizeDescriptionEvent.observe(this
        ) { data ->
            data?.let {
                showPrizeDescriptionDialog(prizeName = data.prize?.winTitle.toString(),
                    prizeCost = data.shortDescription.toString(),
                    prizeIconUrl = data.prize?.winIcon.toString(),
                    context = this)
            }
        }

        viewModel.level.observe(this
        ) {
            // The label is set only when level data is non-null; otherwise it keeps its last text.
            it?.level?.let {
                binding.spinLevel.text = it
            }
        }

        viewModel.scrollPosition.observe(this
        ) {
            binding.carouselRecyclerView.smoothScrollToPosition(it)
        }

        addAnalyticsObserver(analyticsScreenName = "selvaFenDidDismiss")
    }

    override fun onStart() {
        super.onStart()

        interstitialInteractor.attach(this)

        // This is logged on every start, so each return to the screen counts as a new
        // presentation.
        viewModel.analyticsInteractor.logEvent("selvaFenDidPresent", null)
    }

    override fun onResume() {
        super.onResume()

        // Connect comes before subscribe on each resume, and onPause disconnects, so prices only
        // stream while the screen is in the foreground.
        viewModel.priceStream.connect()
        viewModel.priceStream.subscribe()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()

        viewModel.priceStream.disconnect()
    }

    /**
     * Called from the completion collector: it hides the loader and clears the flag so that a
     * later completion is seen.
     */
    fun resetFlag() {
        hideLoader()
        viewModel.isSpinCompleted.update { false }
    }

}
