/*
 * Builds and runs the home dashboard screen. onCreateView inflates the layout, looks up each
 * required child view and groups them into binding objects, and stores the result in binding. It
 * then observes the view model's LiveData, sets click handlers that take this fragment plus an
 * integer, and adds a banner child fragment into the zNavigationGame container. onResume starts
 * the loading, sync and countdown work and subscribes the price stream; onPause unsubscribes the
 * stream and cancels the countdown, so the two callbacks must stay paired. createSpotlightTarget
 * and finishTutorial build the tutorial highlight targets and end the tutorial.
 */
package com.soldetra.cryptotradingacademy.feature.home

import achievements.NewAchievementBinding

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import args.FragmentArgs

import ads.banner.AdPlacement as BannerPlacement

import bindings.CardBinding
import bindings.FragmentNavigationHomeBinding
import bindings.HeaderBinding
import bindings.StakingPortfolioBinding

import app.storage.Utils2 as ClickUtils

import com.facebook.shimmer.ShimmerFrameLayout
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.main.MainActivity

import common.TimerHandler

import dagger.hilt.android.AndroidEntryPoint

import dashboard.CountdownTask
import dashboard.HomeClickListener
import dashboard.HomeHandler
import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel
import dashboard.LoadDashboardTask
import dashboard.LoadExtrasTask

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.trading.ui.FragmentScopeProvider as TrackerFactory

import listeners.ViewClickListener

import dashboard.SyncTask as MarketSyncTask

import app.tourney.FunctionObserver as ObserverF

import dashboard.SyncTask as ProgressSyncTask

import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider

import sections.RowBinding
import sections.SectionBinding

import com.takusemba.spotlight.shape.RoundedRectangle as SpotlightShape

import spotlight.PopupBuilder
import com.takusemba.spotlight.Spotlight as PopupManager
import com.takusemba.spotlight.Target as PopupWindowHolder
import spotlight.dismiss

import tutorial.SpotlightClick
import tracking.analytics
import tracking.appServices
import tracking.dismissOnLifecycleEvent
import tracking.screenTracker

import views.ViewLookup

import widgets.WidgetBinding

@AndroidEntryPoint
class FragmentNavigationHome : Hilt_FragmentNavigationHome() {

    /**
     * Holds a value only from the assignment in onCreateView until onDestroyView clears it, so any
     * binding!! outside that window throws NullPointerException.
     */
    var binding: FragmentNavigationHomeBinding? = null
    /**
     * finishTutorial calls dismiss() on this, so it must be assigned first; reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var spotlight: PopupManager

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and the
     * jobs launched in its viewModelScope are not tied to the view.
     */
    val viewModel: HomeViewModel by viewModels()

    var sourceTag: String = ""

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from a single
     * thread, normally the main thread.
     */
    val tracker by lazy(LazyThreadSafetyMode.NONE, TrackerFactory(this, 10))

    /**
     * Builds one tutorial target: the inflated content layout with its skip and next handlers and
     * texts, and a rounded highlight sized from the anchor's visible bounds.
     */
    fun createSpotlightTarget(
        layoutRes: Int,
        stringRes: Int,
        title: String,
        text: String,
        anchorView: View,
        hideSkip: Boolean
    ): PopupWindowHolder {
        // The container is a FrameLayout.
        val container = FrameLayout(requireContext())

        // inflate() with a root attaches the layout and returns the container.
        val view = layoutInflater.inflate(layoutRes, container)

        // Set up button and text content
        val btnSkipMini: View = view.findViewById(R.id.btnSkipMini)
        // The skip handler receives hideSkip and stringRes, so the same layout can behave
        // differently per tutorial step.
        ClickUtils.setOnClick(SpotlightClick(hideSkip, this, stringRes, 1), btnSkipMini)

        // Looked up by raw resource id; findViewById without a nullable type throws if the layout
        // lacks it.
        val nextButton: View = view.findViewById(2131363317)
        ClickUtils.setOnClick(HomeHandler(this, 27), nextButton)

        view.findViewById<TextView>(R.id.tvSpotlightTitle).text = title
        view.findViewById<TextView>(R.id.tvSpotlightBody).text = text

        // Configure the PopupBuilder; the highlight gets 40px of padding unless hideSkip is set
        val rect = Rect()
        // Fills rect with the anchor's visible bounds in window coordinates; if the anchor is off
        // screen the rect can be empty and the highlight shrinks to the padding alone.
        anchorView.getGlobalVisibleRect(rect)
        val p = PopupBuilder()
        p.setAnchor(anchorView)
        // Example: a visible anchor 300 wide and 120 high with hideSkip false gives arguments 160
        // (120 + 40) and 340 (300 + 40); with hideSkip true they are 120 and 300.
        val shape = SpotlightShape(
            rect.height().toFloat() + (if (hideSkip) 0 else 40),
            rect.width().toFloat() + (if (hideSkip) 0 else 40),
        )
        // The builder's anchor and offset are read back below, so setAnchor must run before the
        // target is created.
        p.contentView = view

        // Combines the builder's anchor and offset with the locally built shape and the inflated
        // content view.
        return PopupWindowHolder(p.anchor, shape, p.offset, view)
    }

    /**
     * skipped only changes the analytics event name; both paths dismiss the spotlight, log the
     * "basic.1" flow and make the banner container and the activity's navigation bar visible.
     */
    fun finishTutorial(skipped: Boolean) {
        val eventName = if (skipped) "tutorialSkip" else "tutorialComplete"
        spotlight.dismiss()
        analytics().trackEvent(eventName, mapOf("flow" to "basic.1"))
        (binding!!.zNavigationGame as FragmentContainerView).visibility = View.VISIBLE
        (requireActivity() as MainActivity).binding.value.navigationBar.visibility = View.VISIBLE
    }

    /**
     * Hilt fills this during attach, before onCreateView reads it for the preload.
     */
    @Inject
    lateinit var rewardedProvider: RewardedProvider

    /**
     * Runs once per fragment instance, not once per view, so the lifecycle-bound dismissal is
     * registered a single time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissOnLifecycleEvent("dashboardDidDismiss", Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning Nothing lets each lookup end with ?: missingView(...) and still yield a
        // non-null view; the exception names the missing resource.
        fun missingView(parent: View, id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(2131558713, container, false)

        // Portfolio card
        val portfolioView = ViewLookup.findChild(2131361957, view) ?: missingView(view, 2131361957)
        // A nullable cast passes a missing view through to the elvis branch, but a view of the
        // wrong type still throws ClassCastException.
        val shimmer = ViewLookup.findChild(2131361959, portfolioView) as ShimmerFrameLayout?
            ?: missingView(portfolioView, 2131361959)
        val portfolioTitle = ViewLookup.findChild(2131361960, portfolioView) as TextView?
            ?: missingView(portfolioView, 2131361960)
        // Unchecked cast: the portfolio root must be a LinearLayout or inflation fails here.
        val portfolioRoot = portfolioView as LinearLayout
        val portfolioValue = ViewLookup.findChild(2131362363, portfolioView) as TextView?
            ?: missingView(portfolioView, 2131362363)
        val portfolioChange = ViewLookup.findChild(2131362687, portfolioView) as TextView?
            ?: missingView(portfolioView, 2131362687)
        val portfolio = StakingPortfolioBinding(
            portfolioRoot, shimmer, portfolioTitle, portfolioValue, portfolioChange, 0
        )

        // Same id the banner transaction targets below, so this container hosts
        // UniversalBannerFragment.
        val bannerContainer = ViewLookup.findChild(R.id.zNavigationGame, view) as FragmentContainerView?
            ?: missingView(view, R.id.zNavigationGame)

        val headerView = ViewLookup.findChild(2131362043, view) ?: missingView(view, 2131362043)
        val header = HeaderBinding.bind(headerView)

        val content = ViewLookup.findChild(2131362141, view) as LinearLayout?
            ?: missingView(view, 2131362141)

        // Learning section
        val learnView = ViewLookup.findChild(2131362382, view) ?: missingView(view, 2131362382)
        val lessonCardView = ViewLookup.findChild(2131362161, learnView)
            ?: missingView(learnView, 2131362161)
        val lessonCard = CardBinding.bindLessonCard(lessonCardView)
        val widgetView = ViewLookup.findChild(2131362768, learnView)
            ?: missingView(learnView, 2131362768)
        val widget = WidgetBinding.bind(widgetView)
        val rowView = ViewLookup.findChild(2131363323, learnView)
            ?: missingView(learnView, 2131363323)
        val row = RowBinding.bind(rowView)
        val footerView = ViewLookup.findChild(2131363552, learnView)
            ?: missingView(learnView, 2131363552)
        val footer = SectionBinding.bind(footerView)
        val learnSection = SectionBinding(lessonCard, widget, row, footer)

        // Games section
        val gamesView = ViewLookup.findChild(2131362383, view) ?: missingView(view, 2131362383)
        // These four lookups and the ScrollView check below keep no reference; they only make
        // inflation fail early when a view is missing.
        ViewLookup.findChild(2131361878, gamesView) as TextView? ?: missingView(gamesView, 2131361878)
        ViewLookup.findChild(2131361879, gamesView) as TextView? ?: missingView(gamesView, 2131361879)
        ViewLookup.findChild(2131361880, gamesView) as TextView? ?: missingView(gamesView, 2131361880)
        ViewLookup.findChild(2131361881, gamesView) as TextView? ?: missingView(gamesView, 2131361881)
        val gamesRoot = ViewLookup.findChild(2131361944, gamesView) as LinearLayout?
            ?: missingView(gamesView, 2131361944)
        val gameCardView = ViewLookup.findChild(2131362087, gamesView)
            ?: missingView(gamesView, 2131362087)
        val gameCard = CardBinding.bindGameCard(gameCardView)
        val leftAction = ViewLookup.findChild(2131362184, gamesView) as LinearLayout?
            ?: missingView(gamesView, 2131362184)
        val middleAction = ViewLookup.findChild(2131363170, gamesView) as LinearLayout?
            ?: missingView(gamesView, 2131363170)
        val rightAction = ViewLookup.findChild(2131363288, gamesView) as LinearLayout?
            ?: missingView(gamesView, 2131363288)
        val challengeCardView = ViewLookup.findChild(2131363359, gamesView)
            ?: missingView(gamesView, 2131363359)
        val challengeCard = CardBinding.bindChallengeCard(challengeCardView)
        val gamesSection = NewAchievementBinding(
            gamesRoot, gameCard, leftAction, middleAction, rightAction, challengeCard
        )

        ViewLookup.findChild(2131363258, view) as ScrollView? ?: missingView(view, 2131363258)

        val topBarView = ViewLookup.findChild(2131363520, view) ?: missingView(view, 2131363520)
        val topBar = NewAchievementBinding.bind(topBarView)

        binding = FragmentNavigationHomeBinding(
            view as ConstraintLayout, portfolio, bannerContainer, header,
            content, learnSection, gamesSection, topBar
        )

        // Starts loading the dashboard rewarded ad each time the view is created.
        rewardedProvider.preload(RewardedPlacement.DASHBOARD_REWARDED)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // re-creating the view does not stack duplicate observers.
        viewModel.weeklyProgress.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 6), 22))
        viewModel.streak.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 17), 22))
        viewModel.account.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 18), 22))
        viewModel.transactions.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 19), 22))
        viewModel.performance.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 21), 22))
        viewModel.quote.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 22), 22))
        viewModel.trivia.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 23), 22))
        viewModel.academy.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 24), 22))
        viewModel.lesson.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 25), 22))
        viewModel.news.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 26), 22))
        viewModel.dailyGoal.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 7), 22))
        viewModel.missions.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 8), 22))
        viewModel.leagues.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 10), 22))
        viewModel.retention.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 11), 22))
        viewModel.edgeProof.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 12), 22))
        viewModel.newsFlash.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 13), 22))
        viewModel.dailyFuel.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 14), 22))
        viewModel.edgeProofTimer.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 15), 22))
        // The next-lesson timer is the only stream handled by TimerHandler; every other stream
        // goes through HomeHandler with a distinct integer.
        viewModel.nextLessonTimer.observe(viewLifecycleOwner, ObserverF(TimerHandler(this, 20), 22))
        viewModel.tutorialFinished.observe(viewLifecycleOwner, ObserverF(HomeHandler(this, 16), 22))

        val homeBinding = binding!!
        val topBarBinding = homeBinding.topBar as NewAchievementBinding
        // HomeHandler and HomeClickListener are separate classes, so the same integer (for example
        // 1 to 5) on each selects unrelated actions; keep each integer unique within its own
        // class.
        ClickUtils.setOnClick(HomeHandler(this, 0), topBarBinding.root as ConstraintLayout)
        ClickUtils.setOnClick(HomeClickListener(this, 4), (homeBinding.header as HeaderBinding).root)
        ClickUtils.setOnClick(
            HomeClickListener(this, 5),
            (homeBinding.portfolio as StakingPortfolioBinding).root as LinearLayout
        )

        val learnBinding = homeBinding.learnSection as SectionBinding
        val lessonCardBinding = learnBinding.card as CardBinding
        val footerBinding = learnBinding.footer as SectionBinding
        ClickUtils.setOnClick(HomeClickListener(this, 6), lessonCardBinding.container)

        val gamesBinding = homeBinding.gamesSection as NewAchievementBinding
        ClickUtils.setOnClick(HomeHandler(this, 1), (gamesBinding.card as CardBinding).container)
        ClickUtils.setOnClick(HomeHandler(this, 2), footerBinding.footer as LinearLayout)
        // Unlike its neighbours, this listener is not given the fragment.
        ClickUtils.setOnClick(ViewClickListener(24), footerBinding.label as TextView)
        ClickUtils.setOnClick(HomeHandler(this, 3), (learnBinding.label as WidgetBinding).root as LinearLayout)
        ClickUtils.setOnClick(HomeHandler(this, 4), (learnBinding.row as RowBinding).root as LinearLayout)
        ClickUtils.setOnClick(HomeHandler(this, 5), topBarBinding.rightAction as TextView)
        ClickUtils.setOnClick(HomeHandler(this, 9), gamesBinding.leftAction as LinearLayout)
        ClickUtils.setOnClick(HomeHandler(this, 20), gamesBinding.rightAction as LinearLayout)
        ClickUtils.setOnClick(HomeHandler(this, 29), gamesBinding.middleAction as LinearLayout)
        ClickUtils.setOnClick(HomeClickListener(this, 1), gamesBinding.root as LinearLayout)
        ClickUtils.setOnClick(HomeClickListener(this, 2), (gamesBinding.bottomCard as CardBinding).container)
        ClickUtils.setOnClick(HomeClickListener(this, 3), topBarBinding.leftAction as ImageButton)

        // Dashboard bottom banner
        val transaction = childFragmentManager.beginTransaction()
        val placement = BannerPlacement.DASHBOARD_BOTTOM
        val bannerFragment = UniversalBannerFragment()
        FragmentArgs.putArgument("ARG_BANNER_PLACEMENT", placement, bannerFragment)
        transaction.add(R.id.zNavigationGame, bannerFragment)
        transaction.setReorderingAllowed(true)
        // commitAllowingStateLoss lets the commit proceed even after state has been saved instead
        // of throwing.
        if (childFragmentManager.findFragmentById(R.id.zNavigationGame) == null) transaction.commitAllowingStateLoss()

        return binding!!.root as ConstraintLayout
    }

    /**
     * Clearing binding releases the view tree while the fragment instance lives on, for example on
     * the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the tracker is given the current activity after each return to
        // the foreground.
        appServices().screenTracker().attach(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Counts every resume, including returns from other screens, not only the first display.
        appServices().screenTracker().screenViews++
        val homeViewModel = viewModel
        val priceStream = homeViewModel.priceStream
        val marketSync = homeViewModel.marketSync
        val scope = homeViewModel.viewModelScope
        val handler = homeViewModel.exceptionHandler
        // Dashboard loading always runs on resume; extras run only while shouldLoadExtras is true,
        // and both use the view model's exception handler.
        scope.launch(handler, block = LoadDashboardTask(homeViewModel, null))
        if (homeViewModel.shouldLoadExtras) {
            homeViewModel.viewModelScope.launch(handler, block = LoadExtrasTask(homeViewModel, null))
        }
        // Each sync is reset before a new job is added, which should keep repeated resumes from
        // running overlapping sync tasks.
        marketSync.reset()
        marketSync.jobs.add(marketSync.scope.launchTask(MarketSyncTask(marketSync, null)))
        val progressSync = homeViewModel.progressSync
        progressSync.reset()
        progressSync.jobs.add(progressSync.scope.launchTask(ProgressSyncTask(progressSync, null)))
        // Subscribed here and unsubscribed in onPause, so prices stream only while the screen is
        // resumed; refresh asks for fresh values at once.
        priceStream.subscribe()
        priceStream.refresh()
        analytics().trackEvent("dashboardDidPresent", null)

        // Restart the countdown only while time remains
        val countdownViewModel = viewModel
        // Cancels any countdown left over, since onPause may not have run first, for example on
        // the first resume.
        countdownViewModel.countdownJob?.cancel(null)
        val remaining = countdownViewModel.countdownSource.remainingMillis()
        // The state is updated even when remaining is zero or negative, so the display shows the
        // finished value while no new job starts; for example remaining 0 leaves countdownJob
        // cancelled and not replaced.
        countdownViewModel.countdownState.update(remaining)
        if (remaining > 0L) {
            countdownViewModel.countdownJob = countdownViewModel.viewModelScope.launch(
                block = CountdownTask(remaining, countdownViewModel, null)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        val homeViewModel = viewModel
        // Mirrors onResume; the sync jobs and loading tasks are not cancelled here and keep
        // running in the view model's scope.
        homeViewModel.priceStream.unsubscribe()
        homeViewModel.countdownJob?.cancel(null)
    }
}
