package com.soldetra.cryptotradingacademy.feature.lucky.spin.main

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.adapter.MultiViewAdapter
import app.binding.ActivitySelvaFenBinding
import app.injection.ActivityInjectorBase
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

    companion object

    var spinJob: Job? = null
    var spinPosition = 0

    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySelvaFenBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SelvaFenViewModel>()

    private val adapter = ListAdapterGroup()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Requested in onCreate so the ad begins loading before any button can be tapped.
        rewardedProvider.ensureLoaded(RewardedPlacement.LUCKY_SPIN_FREE_SPIN)

        binding.toolbar.setNavigationOnClickListener { finish() }

        clicks(::onViewClick, binding.legendaImageButton)
        clicks(::onViewClick, binding.infoImageButton)

        adapter.add(MultiViewAdapter(5))
        binding.carousel.apply {
            setAdapter(adapter)
            // Infinite mode lets the carousel wrap past its last item back to the first.
            setInfinite(true)
            setIsScrollingEnabled(true)
            setIntervalRatio(0.85f)
        }

        clicks(::onViewClick, binding.spinButton)
        clicks(::onViewClick, binding.spinForAdButton)
        clicks(::onViewClick, binding.balanceView)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.bannerContainerView,
            UniversalBannerFragment.newInstance(AdPlacement.LUCKY_SPIN)
        )
        transaction.setReorderingAllowed(true)
        transaction.commit()

        // Each observer passes a distinct tag to onObserved, which dispatches on it, so tags must
        // stay unique.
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

    }

    override fun onStart() {
        super.onStart()
        generatedComponent().inject(this)
        // Fires on every start, including returns from the background, not once per creation.
        viewModel.analyticsInteractor.trackEvent("selvaFenDidPresent", null)
    }

    override fun onResume() {
        super.onResume()
        // Connected here and disconnected in onPause, so the balance connection is live only while
        // the screen is in the foreground.
        viewModel.cfdTradeBalanceInteractor.apply {
            connect()
            loadHistory()
        }
        // Recomputed on each resume from the stored cooldown and the last-shown time, so time
        // spent away is counted.
        viewModel.refreshCoolDown()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cfdTradeBalanceInteractor.disconnect()
    }

    private fun onViewClick(view: View?) = when (view?.id) {
        else -> Unit
    }

    /**
     * Observers
     */
    private fun onObserved(value: Int, data: Any?) = when (value) {
        0 -> Unit
        else -> Unit
    }
}
