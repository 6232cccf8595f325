/*
 * Runs the trading screen for one symbol: a WebView, a banner ad, control buttons, a tutorial
 * overlay and a set of LiveData subscriptions. sharedVM comes from viewModels() and is scoped to
 * this fragment, while viewModel comes from activityViewModels() and is shared across the
 * activity; only the rewarded-ad streams come from the activity-scoped one. onViewCreated wires
 * every click and observer through TradingFragmentActions or TradingFragmentEvents, each picked by
 * an index. createTutorialTarget builds the popup for one tutorial step, and finishTutorial
 * dismisses the popup held in popupWindowHolder and logs the outcome. The banner is either a child
 * UniversalBannerFragment or the injected StandardBannerAdView, which is destroyed in
 * onDestroyView.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.trading

import ads.AppAdsInteractor
import analytics.AnalyticsInteractor
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import banner.BannerPlacement
import banner.StandardBannerAdView
import bundles.putArgument
import clicks.setSafeClickListener
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.TradingBinding
import extensions.usesUniversalBanner
import factories.FragmentLazyFactories
import javax.inject.Inject
import kotlinx.coroutines.launch
import popup.PopupBuilder
import popup.PopupManager
import popup.PopupWindowHolder
import rewarded.RewardedPlacement
import rewarded.RewardedProvider
import shapes.RoundedRectangleShape
import shared.TradingSharedViewModel
import tracking.logEventOnLifecycle
import trading.TradingFragmentActions
import trading.TradingFragmentEvents
import trading.TradingViewModel
import trading.TutorialStepActions

@AndroidEntryPoint
class TradingFragment : Hilt_TradingFragment() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var rewardedProvider: RewardedProvider

    @Inject
    lateinit var standardBannerAdView: StandardBannerAdView

    @Inject
    lateinit var appAdsInteractor: AppAdsInteractor

    val sharedVM: TradingViewModel by viewModels()
    private val viewModel: TradingSharedViewModel by activityViewModels()

    private var _binding: TradingBinding? = null
    private val binding get() = _binding!!

    /**
     * The tutorial popup currently on screen; finishTutorial dismisses and clears it, and null
     * means there is nothing to dismiss.
     */
    var popupWindowHolder: PopupManager? = null

    val lazyContent = lazy(LazyThreadSafetyMode.NONE, FragmentLazyFactories(this, 25))

    /**
     * Inflates layoutRes into a new FrameLayout, wires the next button to TutorialStepActions
     * carrying step and isLastStep, and the close button to action index 8. It then fills the
     * title and description and measures the anchor's on-screen bounds to size the highlight.
     */
    fun createTutorialTarget(
        layoutRes: Int,
        step: Int,
        title: String,
        description: String,
        anchor: View,
        isLastStep: Boolean
    ): PopupWindowHolder {
        val container = FrameLayout(requireContext())
        val overlay = layoutInflater.inflate(layoutRes, container)
        val nextButton: View = overlay.findViewById(2131362144)
        setSafeClickListener(TutorialStepActions(isLastStep, this, step, 0), nextButton)
        val closeButton: View = overlay.findViewById(2131363317)
        setSafeClickListener(TradingFragmentActions(this, 8), closeButton)
        overlay.findViewById<TextView>(2131363450).text = title
        overlay.findViewById<TextView>(2131362998).text = description
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        val builder = PopupBuilder()
        builder.setAnchor(anchor)
        // Highlighted area is the anchor's visible bounds enlarged on both axes
        val padding = 40f
        // Height comes first, then width: a visible anchor 200 wide and 60 high gives a shape
        // built from 100f and 240f.
        val shape = RoundedRectangleShape(rect.height() + padding, rect.width() + padding)
        builder.overlay = overlay
        return PopupWindowHolder(builder.anchor, shape, builder.effect, overlay)
    }

    /**
     * A true isAutomatic logs tutorialSkip and false logs tutorialComplete, both with flow
     * basic.2. The safe call means an absent popup is not an error.
     */
    fun finishTutorial(isAutomatic: Boolean) {
        val switchSymbol = if (isAutomatic) {
            "tutorialSkip"
        } else {
            "tutorialComplete"
        }
        popupWindowHolder?.dismiss()
        popupWindowHolder = null
        analyticsInteractor.logEvent(
            switchSymbol,
            mapOf("flow" to "basic.2")
        )
    }

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity.
     */
    fun requestActivityAction() {
        (requireActivity() as BaseActivity).handleFragmentRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the present event logged in onResume, so each resume and pause produces one
        // present and one dismiss event.
        logEventOnLifecycle(this, "assetTradingDidDismiss", analyticsInteractor, Lifecycle.Event.ON_PAUSE, 4)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TradingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the injected banner view before the binding and its frame are released.
        standardBannerAdView.destroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        sharedVM.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedVM.onResume()
        // The timer restarts on every resume, after the view model has been told about the resume.
        sharedVM.restartTimer()
        val tradingViewModel = sharedVM
        tradingViewModel.analyticsInteractor.logEvent(
            "assetTradingDidPresent",
            mapOf(
                "isTournament" to false,
                "symbol" to tradingViewModel.symbolCode
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preloading happens at view creation, ahead of the rewarded observers registered at the
        // end of this method.
        rewardedProvider.preload(RewardedPlacement.TRADING_REWARDED)
        with(binding) {
            // Universal banner devices get a child banner fragment; other devices get the injected
            // banner view, but only if banners are enabled for the TRADING placement.
            if (requireContext().usesUniversalBanner()) {
                standardBannerAdContainer.visibility = View.VISIBLE
                // The placement travels as a fragment argument under ARG_BANNER_PLACEMENT.
                childFragmentManager.commit {
                    val placement = BannerPlacement.TRADING
                    val fragment = UniversalBannerFragment()
                    putArgument("ARG_BANNER_PLACEMENT", placement, fragment)
                    add(2131362725, fragment)
                    setReorderingAllowed(true)
                }
            } else {
                val placement = BannerPlacement.TRADING
                if (appAdsInteractor.isBannerEnabled(placement)) {
                    bannerAdFrame.addView(
                        standardBannerAdView.createBannerView(requireActivity(), false, placement)
                    )
                    bannerAdFrame.visibility = View.VISIBLE
                    // Launched in the view lifecycle scope, so an unfinished refresh is cancelled
                    // when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        standardBannerAdView.refresh()
                    }
                }
            }
            setSafeClickListener(TradingFragmentActions(this@TradingFragment, 0), backButton)
            // With a plain WebViewClient set, links open inside this WebView instead of being
            // handed to another app; JavaScript and DOM storage are turned on for the loaded page.
            rootWebView.webViewClient = WebViewClient()
            rootWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            rootWebView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            setSafeClickListener(TradingFragmentActions(this@TradingFragment, 9), guideButton)
            setSafeClickListener(TradingFragmentActions(this@TradingFragment, 11), chartButton)
            setSafeClickListener(TradingFragmentActions(this@TradingFragment, 12), allAssetsButton)
            setSafeClickListener(TradingFragmentActions(this@TradingFragment, 13), switchButton)
        }
        // All observers are bound to the view lifecycle and stop at onDestroyView.
        sharedVM.progressEvent.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 14)))
        sharedVM.symbolLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 15)))
        sharedVM.chartLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 16)))
        sharedVM.priceLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 17)))
        sharedVM.tradeStateLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 1)))
        sharedVM.positionLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 2)))
        sharedVM.tutorialEvent.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 3)))
        // Both rewarded-ad streams come from the activity-scoped view model, and they and
        // tradeResultEvent are the only ones routed through TradingFragmentEvents.
        viewModel.rewardedAdEvent.observe(viewLifecycleOwner, Observer(TradingFragmentEvents(this, 1)))
        viewModel.rewardedStateLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 4)))
        sharedVM.timerLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 5)))
        sharedVM.controlsLiveData.observe(viewLifecycleOwner, Observer(TradingFragmentActions(this, 6)))
        sharedVM.tradeResultEvent.observe(viewLifecycleOwner, Observer(TradingFragmentEvents(this, 0)))
    }
}
