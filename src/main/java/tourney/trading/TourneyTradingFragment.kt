/*
 * Runs a tournament trading screen. It inflates the view binding, places a banner ad, sets up the
 * chart WebView and wires the bonus, buy, sell and pro-chart buttons. LiveData from the
 * fragment-scoped TourneyTradingViewModel and the activity-scoped TourneySymbolDetailsViewModel is
 * observed through TourneyTradingLambda instances, each picked by a mode index, and those write
 * the values into the binding. onResume and onPause start and stop the symbol and position
 * interactors, and onResume also restarts the reward cooldown countdown. The binding is non-null
 * only between onCreateView and onDestroyView, and the handlers dereference it with !!.
 */
package tourney.trading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading.TourneyTradingViewModel
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.TourneySymbolDetailsViewModel
import ads.BaseFragment
import ads.banner.AdPlacement
import ads.reward.RewardedAdProvider
import ads.banner.BannerProvider
import ads.reward.RewardedPlacement
import extensions.setClickHandler as setOnButtonClicker
import databinding.TourneyTradingBinding
import util.isTablet
import ads.UniversalBannerFragment
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R

class TourneyTradingFragment : BaseFragment(5) {
    internal val tradingViewModel: TourneyTradingViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * chart and order LiveData.
     */
    internal val symbolDetailsViewModel: TourneySymbolDetailsViewModel by activityViewModels()

    /**
     * Cleared in onDestroyView, so any access after the view is gone throws through the !! used by
     * the handlers.
     */
    var binding: TourneyTradingBinding? = null

    /**
     * Must be assigned before onViewCreated calls ensureLoaded; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var rewardedProvider: RewardedAdProvider

    /**
     * Must be assigned before both onViewCreated and onDestroyView, because both use it without a
     * check.
     */
    lateinit var standardBannerAdView: BannerProvider

    /**
     * The observers use the fragment itself as lifecycle owner, so they outlive stop and start
     * cycles; this flag keeps each onStart from registering a duplicate set.
     */
    private var observersAdded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = TourneyTradingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed before the binding is dropped, while its view is still attached.
        standardBannerAdView.destroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        tradingViewModel.cfdSymbolInformationInteractor.unbind()
        tradingViewModel.cfdPositionsInteractor.onStop()
    }

    override fun onResume() {
        super.onResume()
        with(tradingViewModel) {
            // Refreshes and starts the interactors first, then points both at symbolCode.
            cfdSymbolInformationInteractor.refreshOnResume()
            cfdPositionsInteractor.onStart()
            cfdSymbolInformationInteractor.selectSymbol(symbolCode)
            cfdPositionsInteractor.setSymbol(symbolCode)
            // The remaining cooldown is stored on the view model so the countdown coroutine can
            // keep decrementing it.
            remainingTime = rewardedCoolDownInteractor.remainingCoolDown()
            updateTimer(remainingTime)
            if (remainingTime > 0) {
                // Cancels any earlier countdown, so a pause and resume never leaves two countdowns
                // running.
                tradingJob?.cancel()
                tradingJob =
                    this.viewModelScope.launch {
                        countdownCoroutine()
                    }
                // This runs only when remainingTime > 0, so it always sets false and the bonus
                // button stays disabled during the countdown.
                mutableBonusEnabled.value = remainingTime == 0L
            }
        }
    }

    override fun onStart() {
        super.onStart()
        with(tradingViewModel) {
            if (!observersAdded) {
                observersAdded = true
                // Modes 0 to 8 map these sources to the matching handlers in TourneyTradingLambda,
                // for example mode 2 sends priceQuote to the buy and sell buttons.
                timerStateView.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 0)))
                chartUrl.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 1)))
                priceQuote.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 2)))
                positionVolume.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 3)))
                positionDetails.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 4)))
                positionPnl.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 5)))
                bonusButtonText.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 6)))
                bonusEnabled.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 7)))
                symbolDetailsViewModel.mutableChartPro.observe(this@TourneyTradingFragment, Observer(TourneyTradingLambda(this@TourneyTradingFragment, 8)))
            }
            // Logged on every onStart, not only when the observers are first registered.
            analyticsInteractor.logEvent(
                "assetTradingDidPresent",
                mapOf("isTournament" to true, "symbol" to symbolCode),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Preloads the rewarded ad so that takeAd in the bonus click handler can return one.
        rewardedProvider.ensureLoaded(RewardedPlacement.TOURNAMENT_TRADING_REWARDED)
        binding!!.let {
            if (isTablet(requireContext())) {
                val adPlacement = AdPlacement.TOURNAMENT_TRADING
                // Skips adding the banner when the child fragment manager already holds one in
                // this container, for example after the view is recreated.
                if (childFragmentManager.findFragmentById(R.id.largeBannerContainerView) == null) {
                    childFragmentManager.commit {
                        add(
                            R.id.largeBannerContainerView,
                            UniversalBannerFragment.newInstance(adPlacement),
                        )
                        setReorderingAllowed(true)
                    }
                }
                it.largeBannerContainerView.visibility = View.VISIBLE
            } else {
                it.standardBannerContainerView.apply {
                    addView(
                        standardBannerAdView.createView(
                            requireActivity(),
                            false,
                            AdPlacement.TOURNAMENT_TRADING,
                        ),
                    )
                    visibility = View.VISIBLE
                }
                // Loading starts only after the banner view has been added to its container.
                standardBannerAdView.load()
            }
            // Modes 9 to 12 route clicks on the bonus, buy, sell and pro-chart buttons.
            setOnButtonClicker(TourneyTradingLambda(this, 9), it.videoBonusButton)
            // A plain WebViewClient keeps page navigation inside this WebView.
            it.chartWebView.webViewClient = WebViewClient()
            it.chartWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The chart page needs JavaScript and DOM storage to render.
            it.chartWebView.settings.javaScriptEnabled = true
            it.chartWebView.settings.domStorageEnabled = true
            setOnButtonClicker(TourneyTradingLambda(this, 10), it.buyButton)
            setOnButtonClicker(TourneyTradingLambda(this, 11), it.sellButton)
            setOnButtonClicker(TourneyTradingLambda(this, 12), it.goToProChartButton)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
