/*
 * Shows the daily reward just received and lets the user watch a rewarded video. The view model
 * owns all the state. This activity forwards the play click to it and observes its LiveData: the
 * formatted amount, the IDLE or DONE state, whether multiplying is allowed, and the play and close
 * events. A play event asks the injected RewardedAdProvider to show the daily multiply ad, and the
 * ad's reward callback runs DailyBonusVideoFunction.
 */
package com.soldetra.cryptotradingacademy.feature.bonus.daily

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.storage.Utils2 as ClickUtils
import app.dailybonus.DailyBonusVideoFunction
import injection.BaseInjectorActivity as ActivityInjectorBase
import com.soldetra.cryptotradingacademy.R
import javax.inject.Inject
import app.binding.DailyBonusVideoBinding
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement

/**
 * Screen where the user can play a video in order to multiply the received daily reward.
 */
public class DailyBonusVideoActivity : ActivityInjectorBase(3) {

    /**
     * Used first in onCreate, so injection has to be complete by then.
     */
    @Inject public lateinit var rewardedProvider: RewardedAdProvider

    /**
     * The lazy has no locking, so it relies on being touched only from the main thread. Its first
     * access in onCreate inflates the layout.
     */
    public val binding: DailyBonusVideoBinding by lazy(LazyThreadSafetyMode.NONE) {
        DailyBonusVideoBinding.inflate(layoutInflater)
    }
    public val viewModel: DailyBonusVideoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Requested at creation so the ad can already be loading before the user taps play.
        rewardedProvider.ensureLoaded(RewardedPlacement.DAILY_REWARD_MULTIPLY_REWARDED)

        ClickUtils.setClickAction({
            viewModel.onPlayButtonClicked()
        }, binding.playButton)

        viewModel.formattedReward.observe(this) {
            binding.rewardValue.text = it
        }
        // DONE hides the reward source and shows the close button and the done text. IDLE makes
        // the source and reward groups visible.
        viewModel.state.observe(this) {
            when (it) {
                DailyBonusRewardState.DONE -> {
                    binding.sourceGroup.isVisible = false
                    binding.closeButton.isVisible = true
                    binding.description.text = getString(R.string.done)
                }

                DailyBonusRewardState.IDLE -> {
                    binding.sourceGroup.isVisible = true
                    binding.rewardGroup.isVisible = true
                }
            }
        }
        // Only false changes anything: it hides the play video view. True leaves the layout's own
        // visibility.
        viewModel.rewardMultiplyEnabled.observe(this) {
            if (!it) {
                binding.playVideo.isVisible = false
            }
        }
        viewModel.playEvent.observe(this) {
            val activity = this
            rewardedProvider.showAd(
                activity,
                RewardedPlacement.DAILY_REWARD_MULTIPLY_REWARDED
            ) { reward ->
                DailyBonusVideoFunction(activity, 0).invoke()
            }
        }
        viewModel.closeEvent.observe(this) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the inherited interstitialInteractor is given this activity
        // again each time it returns to the foreground.
        interstitialInteractor.attach(this)
    }

    public companion object {
        public const val INITIAL_VALUE: Int = 0
    }
}
