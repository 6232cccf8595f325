/*
 * Builds the tournament screen. It inflates the view binding, attaches a shared list adapter,
 * wires three buttons, places two banner child fragments and observes eight LiveData streams from
 * TourneyViewModel. Each click and observer is routed back to this fragment through
 * FragmentActionLambda, each with its own integer selector. The binding exists only between
 * onCreateView and onDestroyView. onResume starts the view model's ticker and launches a refresh,
 * and onPause stops the ticker, so ticking is tied to the resumed state.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.main

import app.listadapter.ListAdapterGroup as ArticlesAdapter
import ads.banner.AdPlacement as BannerPlacement
import args.FragmentArgs as StringBuilderYHelper
import app.storage.Utils2 as ClickUtils
import databinding.TourneyPageBinding as TourneyTradingBinding
import listeners.TradesBinding
import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider
import app.listadapter.ModeDiffCallback as LazyHelper
import tourney.FragmentActionLambda
import tourney.TourneyRefreshLambda
import tracking.addDismissOnPauseLifecycleEvent
import tracking.analyticsTracker
import tracking.getBaseActivityMethod
import wrappers.ArticlesClickWrapper
import app.tourney.FunctionObserver as LiveDataObserverWrapper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FragmentNavigationTourney : Hilt_FragmentNavigationTourney() {
    /**
     * Nullable because onDestroyView clears it; binding!! throws if used outside the view
     * lifecycle.
     */
    var binding: TourneyTradingBinding? = null
    val viewModel: TourneyViewModel by viewModels()
    @Inject lateinit var rewardedProvider: RewardedProvider
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each newly inflated RecyclerView.
     */
    val adapter = ArticlesAdapter()
    val lazyHelper = LazyHelper(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is set once per fragment instance rather than once per
        // view.
        addDismissOnPauseLifecycleEvent("tournamentDidDismiss", Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TourneyTradingBinding.inflate(
            inflater,
            container,
            false
        )
        // Runs on every view creation, so returning from the back stack asks for another preload.
        rewardedProvider.preload(RewardedPlacement.TOURNAMENT_START_REWARD)
        val tourneyBinding = binding!!
        val listener = ArticlesClickWrapper(
            FragmentActionLambda(
                this,
                10
            ), 4
        )
        adapter.setClickListener(listener)
        tourneyBinding.recyclerView.setAdapter(adapter)
        ClickUtils.setClickAction(FragmentActionLambda(this, 11), tourneyBinding.startButton)
        tourneyBinding.premiumButton.setOnClickListener(TradesBinding(this, 14))
        ClickUtils.setClickAction(FragmentActionLambda(this, 1), tourneyBinding.rewardButton)

        // Banner containers: the top ad slot and the welcome slot
        val bannerTransaction = childFragmentManager.beginTransaction()
        val bannerFragment = UniversalBannerFragment()
        StringBuilderYHelper.putArgument("ARG_BANNER_PLACEMENT", BannerPlacement.TOURNAMENT, bannerFragment)
        // replace removes whatever fragment already sits in the container, so a recreated view
        // gets one banner per slot instead of a growing stack.
        bannerTransaction.replace(R.id.fcvAd1, bannerFragment)
        bannerTransaction.setReorderingAllowed(true)
        bannerTransaction.commit()
        val welcomeTransaction = childFragmentManager.beginTransaction()
        val welcomeFragment = UniversalBannerFragment()
        StringBuilderYHelper.putArgument("ARG_BANNER_PLACEMENT", BannerPlacement.TOURNAMENT_WELCOME, welcomeFragment)
        welcomeTransaction.replace(R.id.fcvAd4, welcomeFragment)
        welcomeTransaction.setReorderingAllowed(true)
        welcomeTransaction.commit()

        // The view lifecycle owner removes these observers when the view is destroyed. This stops
        // callbacks from reaching a null binding and stops observers from piling up when the view
        // is recreated.
        viewModel.tourneyState.observe(this.getViewLifecycleOwner(), LiveDataObserverWrapper(
            FragmentActionLambda(
                this,
                0
            ), 13
        ))
        viewModel.leaderboard.observe(
            this.getViewLifecycleOwner(),
            LiveDataObserverWrapper(
                FragmentActionLambda(
                    this,
                    3
                ), 13
            )
        )
        viewModel.events.observe(
            this.getViewLifecycleOwner(),
            LiveDataObserverWrapper(
                FragmentActionLambda(
                    this,
                    4
                ), 13
            )
        )
        viewModel.userPlace.observe(this.getViewLifecycleOwner(), LiveDataObserverWrapper(
            FragmentActionLambda(
                this,
                5
            ), 13
        ))
        viewModel.timeLeft.observe(
            this.getViewLifecycleOwner(),
            LiveDataObserverWrapper(
                FragmentActionLambda(
                    this,
                    6
                ), 13
            )
        )
        viewModel.prizes.observe(this.getViewLifecycleOwner(), LiveDataObserverWrapper(
            FragmentActionLambda(
                this,
                7
            ), 13
        ))
        viewModel.loading.observe(this.getViewLifecycleOwner(), LiveDataObserverWrapper(
            FragmentActionLambda(
                this,
                8
            ), 13
        ))
        viewModel.rewardState.observe(
            this.getViewLifecycleOwner(),
            LiveDataObserverWrapper(
                FragmentActionLambda(
                    this,
                    9
                ), 13
            )
        )
        // Returns the root of the binding inflated above, which is non-null at this point.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy can be collected while the
        // fragment itself lives on in the back stack.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start call in onResume, so the ticker only runs while the screen is
        // resumed.
        viewModel.ticker.stop()
    }

    override fun onResume() {
        super.onResume()
        // Incremented on every resume, including a return from another screen or from the
        // background, not only on the first open.
        getBaseActivityMethod().analyticsTracker().tourneyOpenCount++
        viewModel.ticker.start()
        // The refresh runs in the view model's scope on its dispatcher, so it is not cancelled
        // when this view is destroyed. onResume does not wait for it to finish.
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = TourneyRefreshLambda(
                viewModel,
                null
            )
        )
        getBaseActivityMethod().analyticsTracker().track(this.requireActivity())
    }
}
