/*
 * Hosts the tournament screen: onCreateView binds the layout, wires the winners list and buttons,
 * adds two banner child fragments, then subscribes nine view-model LiveData streams whose values
 * go to TourneyFragmentLambda by kind number. The binding exists only between onCreateView and
 * onDestroyView, and every observer is tied to viewLifecycleOwner, so callbacks that dereference
 * the binding run only while the view exists. onStart starts loadTourney, while onResume and
 * onPause connect and disconnect the trade-balance interactor as a pair.
 */
package app.tourney2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import ads.banner.AdPlacement
import ads.reward.RewardedAdProvider as RewardedAdLoader
import ads.reward.RewardedPlacement
import app.analytics.TrackerGroup as TourneyAnalyticsInteractor
import app.binding.FragmentTourneyBinding
import app.challenge.ui.MultiTypeListAdapter
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import app.tourney.FunctionObserver
import extensions.setClickHandler
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import ads.UniversalBannerFragment
import app.base.BaseActivity
import com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R

class TourneyFragment : BaseHiltFragment() {

    /**
     * Null outside the view's lifetime; the !! reads here and in TourneyFragmentLambda throw if
     * used after onDestroyView.
     */
    var binding: FragmentTourneyBinding? = null
    val hiltEntryPoint: TourneyViewModel by viewModels()

    /**
     * The name the winners list's click handler (ClickHandler kind 3) reads the view model by.
     */
    val viewModel: TourneyViewModel get() = hiltEntryPoint

    val winnersAdapter = ListAdapterGroup()
    /**
     * Passed with every winners update to submitList in TourneyFragmentLambda kind 1.
     */
    val adapterConfig = ModeDiffCallback(0)

    @Inject
    lateinit var analyticsInteractor: TourneyAnalyticsInteractor

    @Inject
    lateinit var rewardedProvider: RewardedAdLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated root is cast to FrameLayout, so the layout's root must be one or this
        // throws.
        binding = FragmentTourneyBinding.bind(
            inflater.inflate(
                R.layout.fragment_navigation_tourney,
                container,
                false
            ) as FrameLayout
        )

        setupUI()
        setupListeners()

        // Banner ads for the tournament screen and the welcome screen
        if (childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) {
            childFragmentManager.commit {
                add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.TOURNAMENT))
                setReorderingAllowed(true)
            }
        }
        if (childFragmentManager.findFragmentById(R.id.welcomeBannerContainerView) == null) {
            childFragmentManager.commit {
                add(R.id.welcomeBannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.TOURNAMENT_WELCOME))
                setReorderingAllowed(true)
            }
        }

        setupObservers()

        return binding!!.root
    }

    private fun setupUI() {
        // Preloads the rewarded ad so the watch-ad button's handler can take one later.
        rewardedProvider.ensureLoaded(RewardedPlacement.TOURNAMENT_START_REWARD)
        binding?.apply {
            // The row callback launches refreshSessionAction on the view model's scope and
            // dispatcher, so the call is not cancelled when the view goes away.
            winnersAdapter.addAdapter(
                MultiTypeListAdapter(
                    { userId: String, rating: String -> viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.refreshSessionAction(userId, rating) } },
                    3
                )
            )
            winnersRecyclerView.adapter = winnersAdapter
        }

    }

    private fun setupListeners() {
        // Kind 9 shows the rewarded ad; kind 10 falls to the else branch that opens the rating
        // screen.
        setClickHandler(TourneyFragmentLambda(this, 9), binding!!.watchAdToPlayButton)
        binding?.startTradeButton?.setOnClickListener { startActivity(PrineMexActivity.newIntent(requireContext())) }
        setClickHandler(TourneyFragmentLambda(this, 10), binding!!.topButton)
    }

    private fun setupObservers() {
        // Stream names do not match their targets: balance drives the screen-state switch (kind
        // 0), rank fills the winners list (1), prize, name, participants and status fill four text
        // views (3, 5, 6, 7), and loadingState opens another user's profile (8).
        hiltEntryPoint.balance.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 0))
        )
        hiltEntryPoint.rank.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 1))
        )
        hiltEntryPoint.error.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 2))
        )
        hiltEntryPoint.prize.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 3))
        )
        hiltEntryPoint.endTime.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 4))
        )
        hiltEntryPoint.name.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 5))
        )
        hiltEntryPoint.participants.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 6))
        )
        hiltEntryPoint.status.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 7))
        )
        hiltEntryPoint.loadingState.observe(
            viewLifecycleOwner,
            FunctionObserver(5, TourneyFragmentLambda(this, 8))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with connect in onResume, so the interactor stays connected only while the
        // fragment is resumed.
        hiltEntryPoint.cfdTradeBalanceInteractor.disconnect()
    }

    override fun onResume() {
        // Casting the host to BaseActivity throws for any other activity; the transition count is
        // raised before showAd is called.
        super.onResume()
        (requireActivity() as BaseActivity).interstitialInteractor.transitionCount++
        hiltEntryPoint.cfdTradeBalanceInteractor.connect()
        hiltEntryPoint.cfdTradeBalanceInteractor.loadHistory()
        (requireActivity() as BaseActivity).interstitialInteractor
            .showAd(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        val model = hiltEntryPoint
        // Runs on every start, including returns from other screens, on the view model's scope so
        // the load outlives a stop.
        model.viewModelScope.launch(model.dispatcher) {
            model.loadTourney()
        }
    }
}
