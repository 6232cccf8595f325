/*
 * Builds the dashboard screen: onCreateView inflates the binding, binds LiveData streams from
 * HomeViewModel to its views, wires the card click handlers and adds a bottom banner fragment
 * once. Most click and event work goes to DashboardHandler instances, each picked by a numeric
 * code. createTipView builds Spotlight tips whose continue button advances or finishes the
 * tutorial and logs analytics for each step. The lifecycle callbacks pair up: onPause calls
 * closeConnectionWithLogout, while onResume restarts the view model's observe calls, bumps the
 * interstitial counter and refreshes the countdown.
 */
package app.dashboard

import ads.BaseFragment
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import ads.banner.AdPlacement
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import app.analytics.TrackerGroup
import app.base.BaseActivity
import ads.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel
import tasks.DashboardBinding
import one.cryptoguru.cryptotradingacademy.R
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target.Builder as SpotlightBuilder
import com.takusemba.spotlight.Target as SpotlightTip
import com.takusemba.spotlight.shape.RoundedRectangle as Size
import extensions.setClickHandler

class HomeFragment : BaseFragment(11) {

    /**
     * Assigned in onCreateView and read later by observers, click handlers and tip buttons, so
     * none of them may run before the view is created.
     */
    lateinit var binding: DashboardBinding
    /**
     * Nullable, so a tip button pressed while it is unset does nothing, through the safe calls.
     */
    var spotlight: Spotlight? = null
    /**
     * Both injected fields must be set before onCreateView, which calls rewardedProvider at once;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsInteractor: TrackerGroup
    lateinit var rewardedProvider: RewardedAdProvider

    val viewModel by viewModels<HomeViewModel>()
    var pendingTipKey: String = ""

    /**
     * Created at most once, so every read of value returns the same object; removeOnDrawListener
     * in startTutorial removes a listener only if it is that same instance. NONE skips locking,
     * which holds only while all reads happen on one thread.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        DashboardAction(this, 1).invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DashboardBinding.inflate(inflater, container, false)

        // Starts the rewarded ad load as the view is built, before the ready and loading observers
        // below report on it.
        rewardedProvider.ensureLoaded(RewardedPlacement.DASHBOARD_REWARDED)

        viewModel.unreadMessages.observe(viewLifecycleOwner) { unreadCount ->
            binding?.userInfoItem?.apply {
                if (unreadCount > 0) {
                    notificationsCountTextView.visibility = View.VISIBLE
                    notificationsCountTextView.text = formatUnreadCount(unreadCount)
                } else {
                    notificationsCountTextView.visibility = View.GONE
                }
            }
        }

        viewModel.balance.observe(viewLifecycleOwner) {
            // Both this observer and the walletBalance observer write balanceTextView with 2
            // fractional digits, so whichever value is emitted last is shown.
            setCoinCountToTextOnViewUpdate(binding?.balanceItem?.balanceTextView, it, 2)
        }
        viewModel.messages.observe(viewLifecycleOwner) { newList ->
            binding?.userInfoItem?.apply {
                // The count is never below 1: an empty list shows "1" and a list of 5 shows "5".
                usernameTextView.text = maxOf(1, newList.size).toString()
            }
        }
        viewModel.freeMargin.observe(viewLifecycleOwner) {
            // LiveData calls observers on the main thread, so runOnUiThread runs this update at
            // once instead of posting it.
            requireActivity().runOnUiThread {
                binding?.balanceItem?.freeNumTextView?.text = it.stringHumanReadableFormat()
            }
        }
        viewModel.totalMarginTaken.observe(viewLifecycleOwner) {
            requireActivity().runOnUiThread {
                binding?.balanceItem?.investedNumTextView?.text = it.stringHumanReadableFormat()
            }
        }
        viewModel.walletBalance.observe(viewLifecycleOwner) { wallet ->
            binding?.balanceItem?.apply {
                requireActivity().runOnUiThread {
                    balanceTextView.setCoinCountToTextOnViewUpdate(wallet, fractionalDigits = 2)
                }
            }
        }

        // The empty body does nothing with the value; it only keeps dailyLimit observed while the
        // view is alive.
        viewModel.dailyLimit.observe(viewLifecycleOwner) { }
        viewModel.isWarringDialogShowed.observe(viewLifecycleOwner) {
            // Only an explicit false shows the dialog; null and true do not.
            if (it == false) {
                MyDialog.showWarringDialog(requireActivity())
            }
        }
        // The first visit hides the banner and runs the spotlight tutorial.
        viewModel.mediatorOnboarded.observe(viewLifecycleOwner, DashboardHandler(this, 12))
        viewModel.mutableBalance.observe(viewLifecycleOwner, DashboardHandler(this, 4))
        viewModel.mutableMargin.observe(viewLifecycleOwner, DashboardHandler(this, 9))
        viewModel.mutableError.observe(viewLifecycleOwner, DashboardHandler(this, 5))
        viewModel.rewardEvent.observe(viewLifecycleOwner, DashboardHandler(this, 1))

        // A remaining count of 3 is shown as "(3)".
        viewModel.rewardCount.observe(viewLifecycleOwner) { remaining ->
            binding?.gridItemFirstRow?.getAdBonusTextView?.text = "(${remaining})"
        }
        viewModel.ready.observe(viewLifecycleOwner) { ready ->
            binding?.apply {
                gridItemFirstRow.videoBonusView.isEnabled = ready
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding?.apply {
                // INVISIBLE keeps the label's space in the layout while loading, so the grid does
                // not shift when it comes back.
                gridItemFirstRow.getAdBonusTextView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
        }
        viewModel.countdown.observe(viewLifecycleOwner) { countdown ->
            binding?.apply {
                gridItemFirstRow.coolDownTimerTextView.text = countdown
            }
        }
        binding!!.apply {
            setClickHandler({
                DashboardHandler(this@HomeFragment, 17).invoke(it)
            }, bonusItem.root)
            setClickHandler({
                DashboardHandler(this@HomeFragment, 18).invoke(it)
            }, balanceItem.root)
            setClickHandler({
                DashboardHandler(this@HomeFragment, 19).invoke(it)
            }, gridItemFirstRow.dailyBonusView)

            setClickHandler({
                DashboardHandler(this@HomeFragment, 20).invoke(it)
            }, gridItemFirstRow.challengesView)

            setClickHandler({
                DashboardHandler(this@HomeFragment, 21).invoke(it)
            }, gridItemFirstRow.videoBonusView)
            setClickHandler({ }, gridItemFirstRow.coolDownTimerTextView)

            setClickHandler({
                DashboardHandler(this@HomeFragment, 22).invoke(it)
            }, gridItemFirstRow.spinView)

            setClickHandler({
                DashboardHandler(this@HomeFragment, 23).invoke(it)
            }, userInfoItem.ratingTextView)
            setClickHandler({
                DashboardHandler(this@HomeFragment, 24).invoke(it)
            }, gridItemSecondRow.demoLayout)

            setClickHandler({
                DashboardHandler(this@HomeFragment, 13).invoke(it)
            }, gridItemSecondRow.shopLayuot)
            setClickHandler({
                DashboardHandler(this@HomeFragment, 14).invoke(it)
            }, gridItemSecondRow.premiumLayout)
            setClickHandler({
                DashboardHandler(this@HomeFragment, 15).invoke(it)
            }, gridItemSecondRow.auctionLayout)
            setClickHandler({
                // The event is logged before the handler runs, so it is recorded even if the
                // handler navigates away.
                analyticsInteractor.logEvent("notificationsTapped", null)
                DashboardHandler(this@HomeFragment, 16).invoke(it)
            }, userInfoItem.notificationsButton)
        }

        // After the view is recreated, the child fragment manager may already hold a banner in
        // this container; checking first avoids adding a second one.
        if (childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) childFragmentManager.commit {
            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.DASHBOARD_BOTTOM))
            setReorderingAllowed(true)
        }

        return binding!!.root
    }

    /**
     * Builds one tutorial tip anchored on view, with title and msg placed in the inflated layout
     * and a continue button bound to this step.
     */
    fun createTipView(@LayoutRes layoutRes: Int, step: Int, title: String, msg: String,
                      view: View, isFirst: Boolean): SpotlightTip {
        val container = FrameLayout(requireContext())
        // With a root given, inflate attaches the layout to container and returns container, so
        // content is the FrameLayout that holds the tip layout.
        val content = layoutInflater.inflate(layoutRes, container)
        val tipView = content.findViewById<View>(R.id.continueButton)
        setClickHandler({
            // The last step closes the tutorial and brings the banner back; the others move on.
            if (isFirst) {
                spotlight?.finish()
                analyticsInteractor.trackEvent("tutorialComplete", mapOf("flow" to "basic.1"))
                // Shows the banner container again and gives the scroll view a bottom margin as
                // tall as the large banner, so the banner does not sit over the end of the
                // content.
                binding.bannerContainerView.visibility = View.VISIBLE
                val lp = binding.scrollView.layoutParams as FrameLayout.LayoutParams
                lp.setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.large_banner_height))
                binding.scrollView.layoutParams = lp
            } else {
                // Logs the step being left, advances Spotlight, then logs the step now shown; step
                // 2 logs continue for 2 and present for 3.
                analyticsInteractor.trackEvent("tutorialStepContinue", mapOf("flow" to "basic.1", "step" to step))
                spotlight?.next()
                analyticsInteractor.trackEvent("tutorialStepPresent", mapOf("flow" to "basic.1", "step" to (step + 1)))
            }
        }, tipView)

        content.findViewById<TextView>(R.id.titleTextView).setText(title)
        content.findViewById<TextView>(R.id.messageTextView).setText(msg)

        val spotlightRect = Rect()
        // The rect is read when the tip is built; a view that is not on screen leaves it at zero
        // size.
        view.getGlobalVisibleRect(spotlightRect)
        val tip = SpotlightBuilder().apply {
            setAnchor(view)
        }
        val gap = if (isFirst) 0 else 40
        // The shape is the view's size plus the gap: a 100 by 300 px view gives 140 by 340 when
        // isFirst is false and 100 by 300 when it is true.
        val shape = Size(spotlightRect.height().toFloat() + gap, spotlightRect.width().toFloat() + gap)
        tip.setOverlay(content)
        return tip.setShape(shape).build()
    }

    /**
     * The registration bonus shown on the bonus card, for the tutorial's last dashboard tip.
     */
    val registrationBonus: String get() = pendingTipKey

    /**
     * Posted by the tutorial's draw listener once the content shows: the listener is removed, so
     * the tutorial is set up once.
     */
    fun startTutorial() {
        // Removing the draw listener stops later draws from calling back into tutorial setup, so
        // the setup runs only once.
        binding.root.viewTreeObserver.removeOnDrawListener(viewModelLazy.value as ViewTreeObserver.OnDrawListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which calls the observe methods again each time the fragment
        // returns to the foreground.
        viewModel.closeConnectionWithLogout()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BaseActivity).interstitialInteractor.counter++
        viewModel.apply {
            observeUserUpdates()
            observeMessages()
            openTradeInfo()
        }
        analyticsInteractor.logEvent("dashboardDidPresent", null)
        // The countdown is refreshed on each resume so the cooldown label reflects the time spent
        // away.
        viewModel.refreshCountdown()
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity).run {
            // Asks the interstitial interactor to show an ad each time the fragment starts.
            interstitialInteractor.show(requireActivity())
        }
    }
}
