/*
 * Runs the tournament trading screen: it shows a banner, a WebView and buttons that open or close
 * trades through TourneyTradingViewModel. The activity-scoped TourneyViewModel fills in the
 * tournament progress. onResume starts the chart refresh, the positions tracker, the price stream
 * and the countdown, and onPause stops them all. onStart removes and then re-adds every LiveData
 * observer, so coming back from the stopped state never registers a second copy. The view binding
 * is only usable between onCreateView and onDestroyView.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading

import ads.AppAdsInteractor

import analytics.AnalyticsInteractor

import banner.BannerPlacement
import banner.StandardBannerAdView

import clicks.setClickListener

import connectivity.hasInternet

import databinding.TourneyTradingBinding

import rewarded.RewardedPlacement
import rewarded.RewardedProvider

import tourney.TourneyViewModel

import prinemex.TourneyTradingViewModel
import prinemex.TradingAction

import tracking.observeDismissWithoutData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class TourneyTradingFragment : Hilt_TourneyTradingFragment() {

    /**
     * This is nulled in onDestroyView so the fragment does not keep the old view tree alive. The
     * binding getter below throws if it is read outside that window.
     */
    private var _binding: TourneyTradingBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var rewardedProvider: RewardedProvider
    @Inject lateinit var standardBannerAdView: StandardBannerAdView
    @Inject lateinit var appAdsInteractor: AppAdsInteractor

    /**
     * The trading model belongs to this fragment alone. The tourney model is shared with the host
     * activity, so its state outlives this screen.
     */
    private val tradingViewModel: TourneyTradingViewModel by viewModels()
    private val tourneyViewModel: TourneyViewModel by activityViewModels()

    private fun notifyBaseActivity() {
        (requireActivity() as BaseActivity).hideLoader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, so it is set up once per fragment instance rather than
        // on every view recreation.
        observeDismissWithoutData("assetTradingDidDismiss", analyticsInteractor, Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager itself adds the returned root to
        // the container.
        val newBinding = TourneyTradingBinding.inflate(inflater, container, false)
        _binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed before the binding is dropped, because its view was added into
        // bannerLayout.
        standardBannerAdView.destroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A rewarded load is requested each time the view is created.
        rewardedProvider.load(RewardedPlacement.TOURNAMENT_TRADING_REWARDED)

        val binding = _binding!!

        // When online, the banner comes from a child UniversalBannerFragment in
        // fragment_container. When offline, it falls back to the injected standard banner, but
        // only if appAdsInteractor allows this placement.
        if (requireContext().hasInternet()) {
            binding.fragmentContainer.isVisible = true
            // The child fragment manager ties the banner fragment's lifecycle to this fragment.
            childFragmentManager.commit {
                add(R.id.fragment_container, UniversalBannerFragment().apply {
                    arguments = bundleOf("ARG_BANNER_PLACEMENT" to BannerPlacement.TOURNAMENT_TRADING)
                })
                setReorderingAllowed(true)
            }
        } else {
            if (appAdsInteractor.shouldShow(BannerPlacement.TOURNAMENT_TRADING)) {
                val adView = binding.bannerLayout
                adView.addView(standardBannerAdView.createView(requireActivity(), isTournament = false, BannerPlacement.TOURNAMENT_TRADING))
                adView.isVisible = true
                // The load runs in the view lifecycle scope, so it is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    standardBannerAdView.loadAd()
                }
            }
        }

        setClickListener({
            tradingViewModel.submitCloseTrade()
        }, binding.actionButton)

        binding.webView.apply {
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // links to another app.
            webViewClient = WebViewClient()
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }

        // The four buttons are two directions times the boolean flag: first is long/false, second
        // is short/false, third is long/true and fourth is short/true.
        setClickListener({
            tradingViewModel.openTrade(TradingAction.ACTION_LONG, false)
        }, binding.firstButton)
        setClickListener({
            tradingViewModel.openTrade(TradingAction.ACTION_SHORT, false)
        }, binding.secondButton)
        setClickListener({
            tradingViewModel.openTrade(TradingAction.ACTION_LONG, true)
        }, binding.thirdButton)
        setClickListener({
            tradingViewModel.openTrade(TradingAction.ACTION_SHORT, true)
        }, binding.fourthButton)
    }

    override fun onPause() {
        // Every live source is stopped and the timer cancelled, so nothing updates while the
        // screen is paused. onResume restarts all of them.
        super.onPause()
        tradingViewModel.apply {
            chartRefresh.stop()
            positionsTracker.stop()
            priceStream.stop()
            timerJob?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        tradingViewModel.apply {
            chartRefresh.start()
            positionsTracker.start()
            priceStream.start()
            priceStream.subscribe()
            // The chart and the positions tracker are pointed at the model's current symbol after
            // they start.
            chartRefresh.setSymbol(symbol)
            positionsTracker.setSymbol(symbol)
            // Any earlier timer is cancelled first, so two countdowns never run at once.
            timerJob?.cancel()

            // The value from clock.now() is used as the time left and is recorded every time. A
            // timer starts only when it is positive: 0 or a negative value records but starts no
            // countdown.
            val timeLeft = clock.now()
            timeRecorder.record(timeLeft)
            if (timeLeft > 0) {
                // The timer runs in viewModelScope, so it keeps going until onPause cancels it or
                // the model is cleared.
                timerJob = viewModelScope.launch {
                    runTimer(timeLeft)
                }
            }
            analytics.logEvent("assetTradingDidPresent", mapOf(
                "isTournament" to true,
                "symbol" to symbol
            ))
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop. Removing the observers before observing again stops
        // each new Observer lambda from being added next to the old one.
        tradingViewModel.apply {
            articles.removeObservers(this@TourneyTradingFragment)
            loadingState.removeObservers(this@TourneyTradingFragment)
            errorState.removeObservers(this@TourneyTradingFragment)
            tradeEvents.removeObservers(viewLifecycleOwner)
            closeEvent.removeObservers(this@TourneyTradingFragment)
            rewardEvent.removeObservers(this@TourneyTradingFragment)
            articles.observe(
                this@TourneyTradingFragment,
                Observer { newArticles -> tradingViewModel.updateArticles(newArticles) }
            )
            loadingState.observe(
                this@TourneyTradingFragment,
                Observer { isLoading -> if (isLoading) (requireActivity() as BaseActivity).showLoader() else (requireActivity() as BaseActivity).hideLoader() }
            )
            errorState.observe(
                this@TourneyTradingFragment,
                Observer { resId ->
                    resId?.let {
                        // errorState carries a string resource id. clearError runs after the toast
                        // so the same error is not shown again when it is redelivered.
                        Toast.makeText(requireContext(), resources.getString(it), Toast.LENGTH_SHORT).show()
                        tradingViewModel.clearError()
                    }
                }
            )
            tradeEvents.observe(
                viewLifecycleOwner,
                Observer { _ ->
                }
            )
            // On close, the time is reported, the shared tourney model is told, and this screen is
            // popped from the back stack.
            closeEvent.observe(
                this@TourneyTradingFragment,
                Observer { _ ->
                    tradingViewModel.notifyTime()
                    tourneyViewModel.tourneyDidClose("winAmount")
                    findNavController().popBackStack()
                }
            )
            rewardEvent.observe(
                this@TourneyTradingFragment,
                Observer { amount ->
                    amount?.let {
                        // Only a non-null amount triggers the consumption check.
                        tradingViewModel.checkRewardEventConsumed()
                    }
                }
            )
        }

        tourneyViewModel.apply {
            tourneyState.removeObservers(this@TourneyTradingFragment)
            tourneyState.observe(
                this@TourneyTradingFragment,
                Observer { state ->
                    state?.let {
                        // Each non-null state fills the progress bar, the entry fee and the level
                        // title.
                        binding.progressBar.progress = it.currentProgress
                        binding.progressBar.max = it.goalProgress
                        binding.priceText.text = resources.getString(R.string.entry_fee, it.entryFee)
                        binding.titleText.text = resources.getString(R.string.level_up, it.currentExperienceLevel)
                        // The state is consumed after rendering so the shared model does not
                        // re-apply it on the next observation.
                        tourneyViewModel.consumeState()
                    }
                }
            )
        }

        tradingViewModel.apply {
            // These observers use viewLifecycleOwner, so they stop with the view even though the
            // other observers above are tied to the fragment itself.
            timerState.removeObservers(viewLifecycleOwner)
            balanceState.removeObservers(viewLifecycleOwner)
            bannerEvents.removeObservers(viewLifecycleOwner)
            // timerState and balanceState both write countText, so whichever emits last is what is
            // shown.
            timerState.observe(
                viewLifecycleOwner,
                Observer { time ->
                    binding.countText.text = time
                }
            )
            balanceState.observe(
                viewLifecycleOwner,
                Observer { state ->
                    binding.countText.text = state.balance.toString()
                }
            )
            bannerEvents.observe(
                viewLifecycleOwner,
                Observer { event ->
                    if (event.show) {
                        // A show event adds the event's view to fill the layout; any other event
                        // removes that same view instance.
                        binding.tradingBannerLayout.addView(
                            event.view,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                    } else {
                        binding.tradingBannerLayout.removeView(event.view)
                    }
                }
            )
        }
    }
}
