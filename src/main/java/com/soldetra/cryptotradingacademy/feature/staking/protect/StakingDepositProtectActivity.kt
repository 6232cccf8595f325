/*
 * Shows the deposit-protection screen: a list drawn by ProtectItemDelegate, plus exit and action
 * buttons. At creation it preloads a rewarded ad for the STAKING_PROTECT_DEPOSIT placement, wires
 * the list and buttons, and observes four view-model streams tied to the activity's lifecycle. It
 * logs "stakingPoolHackedDidPresent" on every start and registers "stakingPoolHackedDidDismiss" as
 * its dismiss event.
 */
package com.soldetra.cryptotradingacademy.feature.staking.protect

import android.os.Bundle
import androidx.activity.viewModels
import app.storage.Utils2 as ClickBinder
import dagger.hilt.android.AndroidEntryPoint
import databinding.StakingDepositProtectBinding
import app.tourney.FunctionObserver as ObserverAdapter
import helpers.LazyHelper
import insets.InsetsApplier
import javax.inject.Inject
import app.listadapter.ListAdapterGroup as ArticlesAdapter
import protectlist.ProtectItemDelegate
import protectui.ProtectActivityAction
import protectui.ProtectActivityCallback
import protectui.ProtectItemCallback
import com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectViewModel as StakingProtectViewModel
import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider
import tracking.dismissOnLifecycleEvent

@AndroidEntryPoint
class StakingDepositProtectActivity :
    Hilt_StakingDepositProtectActivity() {

    val binding: StakingDepositProtectBinding by lazy(LazyThreadSafetyMode.NONE) {
        StakingDepositProtectBinding.inflate(layoutInflater)
    }
    val viewModel: StakingProtectViewModel by viewModels()
    val adapter = ArticlesAdapter()
    private val footerAdapter = LazyHelper(0)

    /**
     * Hilt fills this during super.onCreate, so it can be used only after that call returns.
     */
    @Inject
    lateinit var rewardedProvider: RewardedProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The preload runs in onCreate, before the buttons are bound, so it is requested once per
        // activity instance.
        rewardedProvider.preload(RewardedPlacement.STAKING_PROTECT_DEPOSIT)

        with(binding) {
            InsetsApplier.applyInsets(root, 1, true)
            articlesList.adapter = adapter.apply {
                setDelegate(ProtectItemDelegate(ProtectItemCallback(0), ProtectItemCallback(1)))
            }
            // Both buttons use ProtectActivityAction with this activity; the second argument tells
            // the exit action from the main action.
            ClickBinder.bind(ProtectActivityAction(this@StakingDepositProtectActivity, 3), exitButton)
            ClickBinder.bind(ProtectActivityAction(this@StakingDepositProtectActivity, 4), actionButton)
        }

        // The observers are tied to the activity, so updates arrive only while it is at least
        // started.
        viewModel.newsDataLiveData.observe(this, ObserverAdapter(ProtectActivityAction(this, 0), 1))
        viewModel.dexLiveData.observe(this, ObserverAdapter(ProtectActivityAction(this, 1), 1))
        viewModel.priceDataLiveData.observe(this, ObserverAdapter(ProtectActivityAction(this, 2), 1))
        viewModel.priceInCurrencyDataLiveData1.observe(this, ObserverAdapter(ProtectActivityCallback(this, 0), 1))

        // No lifecycle event is passed, so this uses dismissOnLifecycleEvent's default, whereas
        // the rating fragment passes ON_PAUSE explicitly.
        dismissOnLifecycleEvent("stakingPoolHackedDidDismiss")
    }

    override fun onStart() {
        super.onStart()

        // onStart runs again each time the screen returns to the foreground, so this event is
        // logged every time, not once.
        viewModel.logEvent("stakingPoolHackedDidPresent", false)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
