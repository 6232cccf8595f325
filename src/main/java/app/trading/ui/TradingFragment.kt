/*
 * Shows one symbol's trading screen: a chart web view, buy and sell prices, the open position, a
 * banner ad and a rewarded-ad bonus button. onCreateView binds the layout into ChartBinding, and
 * onViewCreated sets up the ads, the web view and the click handlers. onStart connects the view
 * model LiveData to TradingFragmentLambda cases, while onResume and onPause start and stop the
 * view model's interactors. TradingViewModel is held per fragment, while SymbolDetailsViewModel
 * comes from the activity's store. Most handlers read the nullable binding, which is set only
 * between onCreateView and onDestroyView, and showTipPopup builds tutorial tips as Spotlight
 * targets.
 */
package app.trading.ui

import ads.BaseFragment
import ads.newBannerFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import android.view.ViewTreeObserver
import app.analytics.TrackerGroup
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ads.banner.AdPlacement
import ads.banner.BannerProvider
import extensions.setClickHandler
import com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsViewModel
import app.binding.ChartBinding
import app.hilt.FragmentExtrasProvider
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import com.takusemba.spotlight.shape.RoundedRectangle as Dimensions
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target.Builder as SpotlightBuilder
import com.takusemba.spotlight.Target as SpotlightConfig
import app.tourney.FunctionObserver
import util.isTablet

/**
 * The argument 10 is passed to BaseFragment unchanged. The view model delegates and the tutorial
 * draw listener are created in init, but they are resolved only on first read.
 */
class TradingFragment() : BaseFragment(10) {

    // ---- ChartBinding ----
    var binding: ChartBinding? = null

    /**
     * Spotlight that runs the tutorial. The last tip's continue button finishes it and sets this
     * back to null, and every other tip advances it with next().
     */
    var tipManager: Spotlight? = null

    // ---- Analytics ----
    lateinit var analyticsInteractor: TrackerGroup

    /**
     * Must be assigned before onViewCreated. That method asks it to preload the trading rewarded
     * placement, and lambda case 11 takes that ad when the user taps.
     */
    lateinit var rewardedProvider: RewardedAdProvider
    /**
     * Builds the banner view only on non-tablet devices, but onDestroyView destroys it on every
     * device, so it must be assigned before any view is destroyed.
     */
    lateinit var standardBannerAdView: BannerProvider

    // ---- TradingViewModel ----
    private val tradingViewModelDelegate: Lazy<TradingViewModel>

    // ---- SymbolDetailsViewModel (shared with the activity) ----
    private val symbolViewModelDelegate: Lazy<SymbolDetailsViewModel>

    /**
     * Holds the TutorialDrawListener from TradingFragmentLauncher case 1. Because there is one
     * instance, startTutorial removes exactly the listener that lambda cases 0 and 10 add.
     */
    val drawListenerLazy: Lazy<*>

    init {
        // Id 1 falls to the provider's else branch, which returns this fragment, so the view model
        // owner is the fragment itself.
        val scopeProvider = FragmentScopeProvider(this, 1)
        // LazyThreadSafetyMode.NONE does no locking, so the first read must not race across
        // threads; the lifecycle callbacks that read it all run on the main thread.
        val ownerHolder = lazy(
            LazyThreadSafetyMode.NONE,
            scopeProvider
        )
        // The TradingViewModel is therefore created in this fragment's own store and cleared along
        // with it.
        tradingViewModelDelegate = viewModels(
            { ownerHolder.value as ViewModelStoreOwner }
        )
        // SymbolDetailsViewModel uses the activity's store (id 2) and the activity's default
        // factory (id 0), so it is shared with the activity and outlives this fragment.
        symbolViewModelDelegate = createViewModelLazy(
            SymbolDetailsViewModel::class,
            FragmentScopeProvider(this, 2) as () -> ViewModelStore,
            FragmentExtrasProvider(this, 4),
            FragmentScopeProvider(this, 0) as () -> ViewModelProvider.Factory
        )
        // The listener is built on first read. That happens when a loading or pro-banner event
        // adds it, or when startTutorial removes it.
        drawListenerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            TradingFragmentLauncher(this, 1)
        )
    }

    val tradingViewModel: TradingViewModel
        get() = tradingViewModelDelegate.value

    /**
     * The first read calls requireActivity through the scope providers, so it throws if the
     * fragment is not attached to an activity yet.
     */
    val symbolDetailsViewModel: SymbolDetailsViewModel
        get() {
            return symbolViewModelDelegate.value
        }

    // ---- Lifecycle ----

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the root itself.
        val view = inflater.inflate(R.layout.fragment_trading, container, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.buttonsLayout
        // Views are looked up one after another, and the first null ends the chain with missingId
        // still naming it. For example, if buyButton is absent, the exception names
        // R.id.buyButton.
        val buttonsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonsLayout)
        if (null != buttonsLayout) {
            missingId = R.id.buyButton
            val buyButton = ViewBindings.findChildViewById<Button>(view, R.id.buyButton)
            if (null != buyButton) {
                missingId = R.id.chartLayout
                val chartLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.chartLayout)
                if (null != chartLayout) {
                    missingId = R.id.chartWebView
                    val chartWebView = ViewBindings.findChildViewById<WebView>(view, R.id.chartWebView)
                    if (null != chartWebView) {
                        missingId = R.id.fullVolumeTextView
                        val fullVolumeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.fullVolumeTextView)
                        if (null != fullVolumeTextView) {
                            missingId = R.id.goToProChartButton
                            val goToProChartButton = ViewBindings.findChildViewById<Button>(view, R.id.goToProChartButton)
                            if (null != goToProChartButton) {
                                missingId = R.id.largeBannerContainerView
                                val largeBannerContainerView = ViewBindings.findChildViewById<View>(
                                    view,
                                    R.id.largeBannerContainerView
                                ) as FragmentContainerView?
                                if (null != largeBannerContainerView) {
                                    missingId = R.id.positionChangeTextView
                                    val positionChangeTextView =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.positionChangeTextView)
                                    if (null != positionChangeTextView) {
                                        missingId = R.id.positionLayout
                                        val positionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.positionLayout)
                                        if (null != positionLayout) {
                                            missingId = R.id.positionUsdVolumeTextView
                                            val positionUsdVolumeTextView =
                                                ViewBindings.findChildViewById<View>(
                                                    view,
                                                    R.id.positionUsdVolumeTextView
                                                ) as TextView?
                                            if (null != positionUsdVolumeTextView) {
                                                missingId = R.id.sellButton
                                                val sellButton = ViewBindings.findChildViewById<Button>(view, R.id.sellButton)
                                                if (null != sellButton) {
                                                    missingId = R.id.standardBannerContainerView
                                                    val standardBannerContainerView =
                                                        ViewBindings.findChildViewById<View>(
                                                            view,
                                                            R.id.standardBannerContainerView
                                                        ) as FrameLayout?
                                                    if (null != standardBannerContainerView) {
                                                        missingId = R.id.videoBonusButton
                                                        val videoBonusButton =
                                                            ViewBindings.findChildViewById<View>(
                                                                view,
                                                                R.id.videoBonusButton
                                                            ) as Button?
                                                        if (null != videoBonusButton) {
                                                            // The layout's root must be a LinearLayout. Any
                                                            // other root type fails this cast with
                                                            // ClassCastException instead of the missing-view
                                                            // error.
                                                            val root = view as LinearLayout
                                                            val chartBinding = ChartBinding(
                                                                root,
                                                                buttonsLayout,
                                                                buyButton,
                                                                chartLayout,
                                                                chartWebView,
                                                                fullVolumeTextView,
                                                                goToProChartButton,
                                                                largeBannerContainerView,
                                                                positionChangeTextView,
                                                                positionLayout,
                                                                positionUsdVolumeTextView,
                                                                sellButton,
                                                                standardBannerContainerView,
                                                                videoBonusButton
                                                            )
                                                            // Later handlers read the binding stored here, and
                                                            // it stays set until onDestroyView.
                                                            this.binding = chartBinding
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name rather
        // than the raw integer id.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val bannerAdView = this.standardBannerAdView
        // The banner provider is destroyed before the binding is dropped, even on tablets where
        // the banner fragment was used instead.
        bannerAdView.destroy()
        // Cleared so the destroyed view can be released. Handlers that read binding!! must
        // therefore run only while a view exists.
        this.binding = null
    }

    // ---- Banner + rewarded setup ----

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = this.rewardedProvider
        // The ad starts loading here. If none is ready when the bonus button is tapped, case 11
        // shows an error dialog instead.
        provider.ensureLoaded(RewardedPlacement.TRADING_REWARDED)
        // The binding is non-null here because onCreateView either set it or threw.
        val viewBinding = this.binding!!
        val currentTarget = this.requireContext()
        val placement = AdPlacement.TRADING
        // Tablets get a banner fragment in the large container. Other devices get a view from the
        // banner provider in the standard container.
        if (isTablet(currentTarget)) {
            // 0 is View.VISIBLE, and the large container is shown only on this branch.
            viewBinding.largeBannerContainerView.setVisibility(0)
            val childFragmentManager = this.getChildFragmentManager()
            val transaction = childFragmentManager.beginTransaction()
            // A new fragment is created for each view, but it is added only when the container
            // holds no fragment yet.
            val fragment = placement.newBannerFragment()
            transaction.add(R.id.largeBannerContainerView, fragment, null)
            // Reordering allowed lets the fragment manager optimise this transaction; it is
            // committed asynchronously, unless a recreated view finds its banner restored.
            transaction.setReorderingAllowed(true)
            // The transaction is built in both cases and is simply dropped when a fragment is
            // already found.
            if (childFragmentManager.findFragmentById(R.id.largeBannerContainerView) == null) transaction.commit()
        } else {
            val standardBannerAdView = this.standardBannerAdView
            val requireActivity = this.requireActivity()
            val bannerView = standardBannerAdView.createView(requireActivity, false, placement)
            val bannerContainer = viewBinding.standardBannerContainerView
            bannerContainer.addView(bannerView)
            bannerContainer.setVisibility(0)
            this.standardBannerAdView.load()
        }
        val videoBonusButtonO = viewBinding.videoBonusButton
        // Case 11 logs the tap and then shows either a rewarded ad or an error dialog.
        val videoBonusButtonRunnable = TradingFragmentLambda(this, 11)
        setClickHandler(videoBonusButtonRunnable, videoBonusButtonO)
        // A plain WebViewClient keeps page navigation inside this WebView instead of passing it to
        // another app.
        val webViewClient = WebViewClient()
        val chartWebViewO = viewBinding.chartWebView
        chartWebViewO.setWebViewClient(webViewClient)
        // 2 is View.LAYER_TYPE_HARDWARE, so the chart is drawn into a hardware layer.
        chartWebViewO.setLayerType(2, null)
        val webSettings = chartWebViewO.getSettings()
        // JavaScript and DOM storage are enabled for the pages that lambda case 3 loads from
        // chartState values.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        val buyButtonO = viewBinding.buyButton
        // Buy and sell (cases 12 and 13) call onTradeTapped with true and false respectively.
        val buyButtonRunnable = TradingFragmentLambda(this, 12)
        setClickHandler(buyButtonRunnable, buyButtonO)
        val sellButtonO = viewBinding.sellButton
        val sellButtonRunnable = TradingFragmentLambda(this, 13)
        setClickHandler(sellButtonRunnable, sellButtonO)
        val goToProButtonO = viewBinding.goToProChartButton
        // Case 14 has no case of its own, so it falls to the lambda's else branch.
        val goToProButtonRunnable = TradingFragmentLambda(this, 14)
        setClickHandler(goToProButtonRunnable, goToProButtonO)
    }

    override fun onPause() {
        super.onPause()
        // The mirror of onResume: the symbol interactor is unbound and the positions interactor is
        // stopped until the next resume.
        val viewModel = tradingViewModel
        viewModel.symbolInformationInteractor.unbind()
        viewModel.positionsInteractor.onStop()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = tradingViewModel
        val symbolInteractor = viewModel.symbolInformationInteractor
        // After the refresh and restart, both interactors receive the view model's current
        // symbolCode.
        symbolInteractor.refreshOnResume()
        val positionsInteractor = viewModel.positionsInteractor
        positionsInteractor.onStart()
        val symbolCode = viewModel.symbolCode
        symbolInteractor.selectSymbol(symbolCode)
        positionsInteractor.setSymbol(symbolCode)
        val viewModelBonus = tradingViewModel
        // The cool-down remainder is stored and shown before deciding whether a countdown is
        // needed. When it is 0, no coroutine starts.
        val remainingMillis = viewModelBonus.rewardedCoolDownInteractor.remainingSeconds()
        viewModelBonus.countdownStartMillis = remainingMillis
        viewModelBonus.updateCountdown(remainingMillis)
        if (viewModelBonus.countdownStartMillis > 0L) {
            val job = viewModelBonus.chartJob
            // Cancelling the job left from an earlier resume keeps one countdown running. For
            // example, a remainder of 30 cancels the old job and launches a new one, while 0 skips
            // this block.
            job?.cancel(null)
            val coroutine = TradingCountdownCoroutine(viewModelBonus, null)
            // The job runs in viewModelScope, so it is not cancelled by onPause; only the next
            // resume replaces it.
            val nextState = viewModelBonus.viewModelScope.launch(block = coroutine)
            viewModelBonus.chartJob = nextState
            val stateLiveData = viewModelBonus.bannerState
            val isZero = (viewModelBonus.countdownStartMillis == 0L)
            stateLiveData.postValue(isZero)
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers added by an earlier start are removed so each handler is registered once.
        tradingViewModel.chartTriggerLiveData.removeObservers(this)
        tradingViewModel.chartState.removeObservers(this)
        tradingViewModel.chartStateSource.removeObservers(this)
        tradingViewModel.priceStateLiveData.removeObservers(this)
        tradingViewModel.positionStateLiveData.removeObservers(this)
        tradingViewModel.orderStateLiveData.removeObservers(this)
        tradingViewModel.timerTextLiveData.removeObservers(this)
        tradingViewModel.bannerStateLiveData.removeObservers(this)
        // proBannerTrigger and loading were observed with the view lifecycle owner, so that owner
        // must be used to remove them; the other LiveData use the fragment itself.
        tradingViewModel.proBannerTrigger.removeObservers(this.viewLifecycleOwner)
        symbolDetailsViewModel.loading.removeObservers(this.viewLifecycleOwner)
        symbolDetailsViewModel.mutableChartPro.removeObservers(this)
        // Each LiveData is paired with one TradingFragmentLambda case through a FunctionObserver.
        // Here chartTriggerLiveData goes to case 2, which shows the reward dialog.
        val start_handler = TradingFragmentLambda(this, 2)
        val start_observer = FunctionObserver(14, start_handler)
        tradingViewModel.chartTriggerLiveData.observe(this, start_observer)
        val setupObserver_handler = TradingFragmentLambda(this, 3)
        val setupObserver_observer = FunctionObserver(14, setupObserver_handler)
        // chartState drives case 3, which loads each value as a URL into the chart WebView.
        tradingViewModel.chartState.observe(this, setupObserver_observer)
        val loadData_handler = TradingFragmentLambda(this, 4)
        val loadData_observer = FunctionObserver(14, loadData_handler)
        // chartStateSource delivers PriceQuote values to case 4, which sets the buy and sell
        // button labels.
        tradingViewModel.chartStateSource.observe(this, loadData_observer)
        val watchPriceUpdates_handler = TradingFragmentLambda(this, 5)
        val watchPriceUpdates_observer = FunctionObserver(14, watchPriceUpdates_handler)
        // priceStateLiveData goes to case 5 for the position USD volume text, and
        // positionStateLiveData goes to case 6 for the full volume text.
        tradingViewModel.priceStateLiveData.observe(this, watchPriceUpdates_observer)
        val handler = TradingFragmentLambda(this, 6)
        val observer = FunctionObserver(14, handler)
        tradingViewModel.positionStateLiveData.observe(this, observer)
        val orderStateLiveData = tradingViewModel.orderStateLiveData
        val handler1 = TradingFragmentLambda(this, 7)
        val observer1 = FunctionObserver(14, handler1)
        // orderStateLiveData delivers PositionPnl to case 7, which sets both the change text and
        // its color.
        orderStateLiveData.observe(this, observer1)
        val timerTextLiveData = tradingViewModel.timerTextLiveData
        val timerText_handler = TradingFragmentLambda(this, 8)
        val timerText_observer = FunctionObserver(14, timerText_handler)
        // Case 8 turns each Pair into the bonus button label. bannerStateLiveData enables or
        // disables the same button through case 9.
        timerTextLiveData.observe(this, timerText_observer)
        val bannerStateLiveData = tradingViewModel.bannerStateLiveData
        val bannerState_handler = TradingFragmentLambda(this, 9)
        val bannerState_observer = FunctionObserver(14, bannerState_handler)
        bannerStateLiveData.observe(this, bannerState_observer)
        val proBannerTrigger = tradingViewModel.proBannerTrigger
        val proBannerTrigger_handler = TradingFragmentLambda(this, 10)
        val proBannerTrigger_observer = FunctionObserver(14, proBannerTrigger_handler)
        // proBannerTrigger (case 10, only when true) and loading (case 0) both attach the tutorial
        // draw listener.
        proBannerTrigger.observe(this.viewLifecycleOwner, proBannerTrigger_observer)
        val loading_handler = TradingFragmentLambda(this, 0)
        val loading_observer = FunctionObserver(14, loading_handler)
        symbolDetailsViewModel.loading.observe(this.viewLifecycleOwner, loading_observer)
        val mutableChartPro = symbolDetailsViewModel.mutableChartPro
        val chartPro_handler = TradingFragmentLambda(this, 1)
        val chartPro_observer = FunctionObserver(14, chartPro_handler)
        // mutableChartPro shows or hides the pro chart button through case 1.
        mutableChartPro.observe(this, chartPro_observer)

        val viewModel = tradingViewModel
        val params = arrayOf(
            Pair("isTournament", false),
            Pair("symbol", viewModel.symbolCode)
        )
        // For a symbolCode of ABC, the map is {isTournament=false, symbol=ABC}.
        val paramsMap = mapOf(*params)

        val eventName = "assetTradingDidPresent"
        // Sent on every start, so each return to the screen logs the event again.
        viewModel.analyticsInteractor.trackEvent(eventName, paramsMap)
    }

    /**
     * Builds one Spotlight target anchored on target, with the inflated tip as its overlay. resId
     * must contain continueButton, titleTextView and messageTextView, otherwise the calls on the
     * lookup results fail.
     */
    fun showTipPopup(
        resId: Int,
        nextScriptId: Int,
        title: String,
        message: String,
        target: ViewGroup,
        isFinal: Boolean
    ): SpotlightConfig {
        val tipContainer = FrameLayout(requireContext())
        val inflater = layoutInflater
        // Given a root and no attach flag, inflate attaches the layout to tipContainer and returns
        // tipContainer, so the lookups below search inside it.
        val view = inflater.inflate(resId, tipContainer)
        val finder = view.findViewById<Button>(R.id.continueButton)
        val handler = { _: View ->
            // The last tip closes the tutorial and reports it complete; any other moves on.
            if (isFinal) {
                // finish() runs before the field is cleared, and later taps reach no tutorial
                // through the ?. calls.
                tipManager?.finish()
                tipManager = null
                analyticsInteractor.trackEvent("tutorialComplete", mapOf("flow" to "basic.2"))
            } else {
                // With nextScriptId 2, a tap logs tutorialStepContinue for step 2, moves on, and
                // then logs tutorialStepPresent for step 3.
                analyticsInteractor.trackEvent("tutorialStepContinue", mapOf("flow" to "basic.2", "step" to nextScriptId))
                tipManager?.next()
                // The presented step is logged as nextScriptId + 1.
                analyticsInteractor.trackEvent("tutorialStepPresent", mapOf("flow" to "basic.2", "step" to (nextScriptId + 1)))
            }
        }
        setClickHandler(handler, finder)
        val titleView = view.findViewById<TextView>(R.id.titleTextView)
        titleView.setText(title)
        val messageView = view.findViewById<TextView>(R.id.messageTextView)
        messageView.setText(message)
        val rect = Rect()
        // Only the part of target that is currently visible is measured, in root-view coordinates.
        target.getGlobalVisibleRect(rect)
        val builder = SpotlightBuilder()
        builder.setAnchor(target)
        val h = rect.height()
        val padding = 40f
        // 40 is added to each dimension, height first. For example, a target 100 high and 300 wide
        // gets a 140 by 340 highlight.
        val dims = Dimensions(h.toFloat() + padding, rect.width().toFloat() + padding)
        builder.setOverlay(view)
        return builder.setShape(dims).build()
    }

    /**
     * Called (posted) by the tutorial's draw listener once the page is shown: the listener is
     * removed so the tutorial starts once.
     */
    fun startTutorial() {
        // Every step uses ?., so nothing happens when no view is bound. Reading drawListenerLazy
        // here still builds the listener if it was never added.
        binding?.root?.viewTreeObserver?.removeOnDrawListener(drawListenerLazy.value as ViewTreeObserver.OnDrawListener)
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
