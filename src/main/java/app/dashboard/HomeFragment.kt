package app.dashboard

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.deal.dialog.TutorialClickListener
import com.google.gson.internal.e_2
import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel
import tasks.DashboardBinding
import one.cryptoguru.cryptotradingacademy.R
import spotlight.Spotlight
import spotlight.SpotlightBuilder
import spotlight.SpotlightTip
import spotlight.shape.Size
import views.setClickHandler

class HomeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every observer reaches views through
     * binding?.
     */
    private var binding: DashboardBinding? = null
    private var tipInteractor: Spotlight? = null
    lateinit var analyticsInteractor: TrackerGroup
    private lateinit var rewardedProvider: RewardedAdProvider

    private val viewModel by viewModels<HomeViewModel>()
    private var pendingTipKey: String = ""

    /**
     * NONE skips synchronization, so the first access must come from a single thread.
     */
    private val viewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        onboardingViewModels(OnboardingViewModelArgs(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DashboardBinding.inflate(inflater, container, false)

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
            setCoinCountToTextOnViewUpdate(binding?.balanceItem?.balanceTextView, it, 2)
        }
        viewModel.messages.observe(viewLifecycleOwner) { newList ->
            binding?.userInfoItem?.apply {
                // Never shows less than 1: an empty list displays "1".
                usernameTextView.text = maxOf(1, newList.size).toString()
            }
        }
        viewModel.cfdBalance.observe(viewLifecycleOwner) {
            requireActivity().runOnUiThread {
                binding?.balanceItem?.freeNumTextView?.text = it.stringHumanReadableFormat()
            }
        }
        viewModel.equity.observe(viewLifecycleOwner) {
            requireActivity().runOnUiThread {
                binding?.balanceItem?.investedNumTextView?.text = it.stringHumanReadableFormat()
            }
        }
        viewModel.walletBalance.observe(viewLifecycleOwner) { wallet ->
            binding?.balanceItem?.apply {
                requireActivity().runOnUiThread {
                    balanceTextView.setCoinCountToTextOnViewUpdate(wallet, fractionalDigits = 1)
                    freeNumTextView.setCoinCountToTextOnViewUpdate(wallet, fractionalDigits = 1)
                }
            }
        }

        viewModel.dailyLimit.observe(viewLifecycleOwner) { }
        // Only an explicit false shows the dialog; null or true shows nothing.
        viewModel.isWarringDialogShowed.observe(viewLifecycleOwner) {
            if (it == false) {
                MyDialog.showWarringDialog(requireActivity())
            }
        }
        viewModel.mediatorOnboarded.observe(viewLifecycleOwner) { }

        // Only the first two components are used; (2, 5, x) displays "(2/5)".
        viewModel.rewardCount.observe(viewLifecycleOwner) { (remaining, max, _) ->
            binding?.gridItemFirstRow?.getAdBonusTextView?.text = "(${remaining}/${max})"
        }
        viewModel.ready.observe(viewLifecycleOwner) { ready ->
            binding?.apply {
                gridItemFirstRow.videoBonusView.isEnabled = ready
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding?.apply {
                // INVISIBLE keeps the text's space, so the row does not shift while loading.
                gridItemFirstRow.getAdBonusTextView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
        }
        viewModel.countdown.observe(viewLifecycleOwner) { countdown ->
            binding?.apply {
                gridItemFirstRow.coolDownTimerTextView.text = countdown
            }
        }
        // binding was assigned at the top of this method, so it is non-null here.
        binding!!.apply {
            setClickHandler({
                viewModel.getBonus()
            }, bonusItem.root)
            setClickHandler({
                viewModel.openBalance()
            }, balanceItem.root)
            setClickHandler({
                viewModel.getDailyBonus()
            }, gridItemFirstRow.dailyBonusView)

            setClickHandler({
                viewModel.openChallenges()
            }, gridItemFirstRow.challengesView)

            setClickHandler({
                viewModel.watchVideoForBonus()
            }, gridItemFirstRow.videoBonusView)
            setClickHandler({ }, gridItemFirstRow.coolDownTimerTextView)

            setClickHandler({
                viewModel.spinTheWheel()
            }, gridItemFirstRow.spinView)

            setClickHandler({
                viewModel.setRating()
            }, userInfoItem.ratingTextView)
            setClickHandler({
                viewModel.openChat()
            }, gridItemSecondRow.demoLayout)

            setClickHandler({
                viewModel.openBalanceShop()
            }, gridItemSecondRow.shopLayuot)
            setClickHandler({
                // Unlike the notifications handler, the premium and auction replacements are not
                // added to the back stack.
                requireActivity().supportFragmentManager.commit {
                    replace<PremiumAccountFragment>(R.id.fragmentContainerView)
                }
            }, gridItemSecondRow.premiumLayout)
            setClickHandler({
                requireActivity().supportFragmentManager.commit {
                    replace<PremiumAccountFragment>(R.id.fragmentContainerView)
                }
            }, gridItemSecondRow.auctionLayout)
            setClickHandler({
                analyticsInteractor.logEvent("notificationsTapped", null)
                requireActivity().supportFragmentManager.commit {
                    replace<RulesFragment>(R.id.fragmentContainerView)
                    addToBackStack(null)
                }
            }, userInfoItem.notificationsButton)
        }

        // Added through the child manager, so the banner is tied to this fragment's lifecycle.
        childFragmentManager.commit {
            add(R.id.bannerContainerView, e_2.c(AdPlacement.DASHBOARD_BOTTOM))
            setReorderingAllowed(true)
        }

        return binding!!.root
    }

    /**
     * Builds one tutorial step: the inflated card's continue button passes isFirst and step to
     * TutorialClickListener.
     */
    fun createTipView(@LayoutRes layoutRes: Int, step: Int, title: String, msg: String,
                      view: View, isFirst: Boolean): SpotlightTip {
        val container = FrameLayout(requireContext())
        val content = layoutInflater.inflate(layoutRes, container)
        val tipView = content.findViewById<View>(R.id.continueButton)
        setClickHandler(TutorialClickListener(isFirst, this, step), tipView)

        content.findViewById<TextView>(R.id.titleTextView).setText(title)
        content.findViewById<TextView>(R.id.messageTextView).setText(msg)

        val spotlightRect = Rect()
        // Only the on-screen part of the target is measured; a fully hidden view gives an empty
        // rect.
        view.getGlobalVisibleRect(spotlightRect)
        val tip = SpotlightBuilder().apply {
            setTarget(view)
        }
        // Every step except the first pads the highlight by 40 on each dimension: a 100 tall by
        // 200 wide target gives Size(140, 240).
        val gap = if (isFirst) 0 else 40
        // Size takes height first, then width.
        val shape = Size(spotlightRect.height().toFloat() + gap, spotlightRect.width().toFloat() + gap)
        tip.setContentView(content)
        return SpotlightTip(tip.target, shape, tip.style, content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Closed on every pause; onResume starts observing users and messages again, so the two stay
     * paired.
     */
    override fun onPause() {
        super.onPause()
        viewModel.closeConnectionWithLogout()
    }

    override fun onResume() {
        // Counts each time the dashboard comes back to the foreground.
        super.onResume()
        (requireActivity() as BaseActivity).interstitialInteractor.counter++
        viewModel.apply {
            observeUserUpdates()
            observeMessages()
            openTradeInfo()
        }
        analyticsInteractor.logEvent("dashboardDidPresent", null)
        // Runs after the observers restart, so the cooldown text is current on return.
        viewModel.refreshCountdown()
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity).run {
            // Called on every start, including returns from other screens.
            interstitialInteractor.show(requireActivity())
        }
    }
}
