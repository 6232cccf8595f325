/*
 * Shows the daily reward screen: a list of day cells fed by the view model's bonusState, a claim
 * button that hands off to the view model's interactor, and a banner ad. The view model loads the
 * cells and posts claims, while the activity only observes bonusState, error and rewardEvent. A
 * claimed reward is passed to DailyBonusCallback, and then the screen closes. Each onStart also
 * shows an interstitial and logs a presentation event.
 */
package com.soldetra.cryptotradingacademy.feature.daily.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import app.binding.DailyBonusBinding
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import app.adapter.MultiViewAdapter as ItemDelegate
import app.dailybonus2.DailyBonusCallback
import app.dailybonus2.claimReward
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.storage.Utils2
import app.storage.Utils2.setClickAction
import ads.banner.AdPlacement
import ads.UniversalBannerFragment
import ui.decor.ItemOffsetDecoration
import one.cryptoguru.cryptotradingacademy.R

class DailyBonusActivity : ActivityInjectorBase(5) {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DailyBonusBinding.inflate(layoutInflater)
    }

    val viewModel: DailyBonusViewModel by viewModels()

    val adapter = ListAdapterGroup()
    val itemDecoration = ModeDiffCallback(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding){
            toolbar.setNavigationOnClickListener { finish() }

            adapter.add(ItemDelegate(3))
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ItemOffsetDecoration(Utils2.dpToPx(6, this@DailyBonusActivity)))
            // The safe call means a tap does nothing when the view model was built without an
            // interactor.
            setClickAction({ viewModel.interactor?.claimReward(this@DailyBonusActivity) }, getRewardButton)

            // Only on first creation: after a recreation the fragment manager restores the banner
            // itself, and adding it again would stack a second one.
            if (savedInstanceState == null) {
                val fragmentManager: FragmentManager = supportFragmentManager
                val fragment =  UniversalBannerFragment.newInstance(AdPlacement.DAILY_REWARDS)
                fragmentManager.beginTransaction()
                    .add(R.id.bannerContainerView, fragment)
                    .setReorderingAllowed(true)
                    .commit()
            }


            viewModel.bonusState.observe(this@DailyBonusActivity) {
                adapter.submitList(it)
            }
            viewModel.error.observe(this@DailyBonusActivity) {
                showError(it)
            }

            viewModel.rewardEvent.observe(this@DailyBonusActivity) {
                DailyBonusCallback(this@DailyBonusActivity, 2).invoke(it)
                finish()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        interstitialInteractor.show(this)
        viewModel.analyticsInteractor.trackEvent("dailyRewardsDidPresent", null)
    }


    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, DailyBonusActivity::class.java)
    }
}
