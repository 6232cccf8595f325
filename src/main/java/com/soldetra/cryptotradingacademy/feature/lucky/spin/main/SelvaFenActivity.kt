/*
 * Runs the lucky spin screen: a looping category carousel, spin and watch-ad buttons, balance,
 * legend and info buttons, and a banner ad. Clicks go through onViewClick and observed LiveData
 * through onObserved, both choosing a LuckySpinActivityLambda handler by number. The balance feed
 * follows the resumed state: onResume connects it, loads history and refreshes the ad cooldown,
 * and onPause disconnects it. The rewarded ad for the free spin is asked to load as soon as the
 * screen is created.
 */
package com.soldetra.cryptotradingacademy.feature.lucky.spin.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.selvafen.LuckySpinActivityLambda
import android.view.View
import androidx.activity.viewModels
import app.adapter.MultiViewAdapter
import app.binding.ActivitySelvaFenBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.listadapter.ListAdapterGroup
import one.cryptoguru.cryptotradingacademy.R
import kotlinx.coroutines.Job
import ads.banner.AdPlacement
import ads.UniversalBannerFragment
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import util.clicks
import javax.inject.Inject

class SelvaFenActivity() : ActivityInjectorBase(11) {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SelvaFenActivity::class.java)
    }

    var spinJob: Job? = null
    var spinPosition = 0

    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySelvaFenBinding.inflate(layoutInflater) }
    val viewModel by viewModels<LuckySpinViewModel>()

    val adapter = ListAdapterGroup()

    /**
     * Where the carousel stops after a spin (the won category's position).
     */
    var targetPosition = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        rewardedProvider.ensureLoaded(RewardedPlacement.LUCKY_SPIN_FREE_SPIN)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Each registered view's clicks go to onViewClick, which picks the handler by view id.
        clicks(::onViewClick, binding.legendaImageButton)
        clicks(::onViewClick, binding.infoImageButton)

        adapter.add(MultiViewAdapter(5))
        // Looping carousel filled by the adapter group, which gets its MultiViewAdapter before
        // being attached.
        binding.carousel.apply {
            setAdapter(this@SelvaFenActivity.adapter)
            setInfinite(true)
            setIsScrollingEnabled(true)
            setIntervalRatio(0.85f)
        }

        clicks(::onViewClick, binding.spinButton)
        clicks(::onViewClick, binding.spinForAdButton)
        clicks(::onViewClick, binding.balanceView)

        // Only on first creation; after recreation the fragment manager restores the banner, and
        // adding another would stack a second one.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.bannerContainerView,
                UniversalBannerFragment.newInstance(AdPlacement.LUCKY_SPIN)
            )
            transaction.setReorderingAllowed(true)
            transaction.commit()
        }

        // Each LiveData is routed through onObserved with its own number; the target-position and
        // free-spin observers below call their handlers directly.
        viewModel.spinState.observe(this) { onObserved(3, it) }
        viewModel.error.observe(this) { onObserved(4, it) }
        viewModel.cooldown.observe(this) { onObserved(5, it) }
        viewModel.spinPrice.observe(this) { onObserved(6, it) }
        viewModel.balanceText.observe(this) { onObserved(7, it) }
        viewModel.spinEnabled.observe(this) { onObserved(8, it) }
        viewModel.adEnabled.observe(this) { onObserved(9, it) }
        viewModel.rewardEvent.observe(this) { onObserved(10, it) }
        viewModel.adEvent.observe(this) { onObserved(11, it) }
        viewModel.legendEvent.observe(this) { onObserved(0, it) }
        viewModel.infoEvent.observe(this) { onObserved(1, it) }
        viewModel.countdown.observe(this) { onObserved(2, it) }
        viewModel.mutableTargetPosition.observe(this) { LuckySpinActivityLambda(this, 7).invoke(it) }
        viewModel.freeSpinEvent.observe(this) { LuckySpinActivityLambda(this, 1).invoke(it) }

    }

    override fun onStart() {
        super.onStart()
        injectIfNeeded()
        // Reported on every start, including returns from the background.
        viewModel.analyticsInteractor.trackEvent("selvaFenDidPresent", null)
    }

    override fun onResume() {
        super.onResume()
        // Connected and loaded on every resume, paired with the disconnect in onPause.
        viewModel.cfdTradeBalanceInteractor.apply {
            connect()
            loadHistory()
        }
        // Recomputed on each resume so the countdown accounts for time spent away from the screen.
        viewModel.refreshCoolDown()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cfdTradeBalanceInteractor.disconnect()
    }

    /**
     * Legend, info, spin, watch-ad and balance clicks map to handlers 12 to 16; a null view or any
     * other id does nothing.
     */
    private fun onViewClick(view: View?) = when (view?.id) {
        R.id.legendaImageButton -> LuckySpinActivityLambda(this, 12).invoke(view)
        R.id.infoImageButton -> LuckySpinActivityLambda(this, 13).invoke(view)
        R.id.spinButton -> LuckySpinActivityLambda(this, 14).invoke(view)
        R.id.spinForAdButton -> LuckySpinActivityLambda(this, 15).invoke(view)
        R.id.balanceView -> LuckySpinActivityLambda(this, 16).invoke(view)
        else -> Unit
    }

    /**
     * Observers
     */
    private fun onObserved(value: Int, data: Any?) = when (value) {
        // The legend request (0) is shown by handler 11.
        0 -> LuckySpinActivityLambda(this, 11).invoke(data)
        // The other values are the screen's handlers of the same number, except: the balance
        // text (7) is the balance label (5), a watch-ad request (11) shows the ad (0); the info
        // request (1) and the cooldown flag (5) change nothing on screen.
        2, 3, 4, 6, 8, 9, 10 -> LuckySpinActivityLambda(this, value).invoke(data)
        7 -> LuckySpinActivityLambda(this, 5).invoke(data)
        11 -> LuckySpinActivityLambda(this, 0).invoke(data)
        else -> Unit
    }
}
