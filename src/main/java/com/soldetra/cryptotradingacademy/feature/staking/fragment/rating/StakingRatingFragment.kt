/*
 * Shows the staking rating list inside a Fragment, with a banner ad above it. The list adapter
 * opens a user profile through the view model, and separate listeners handle scrolling and
 * pull-to-refresh. Four view-model streams feed the screen while its view exists. The view binding
 * lives only between onCreateView and onDestroyView, so code that runs outside that window must
 * not use it.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import args.FragmentArgs as StringBuilderYHelper
import ads.banner.AdPlacement as BannerPlacement
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.challenge.ui.MultiTypeListAdapter as ListItemDelegate
import helpers.LazyHelper
import app.listadapter.ListAdapterGroup as ArticlesAdapter
import listeners.RefreshAction
import app.tourney.FunctionObserver
import observers.LifecycleObserverLambda
import ratingui.RatingFragmentAction
import ratingui.RatingScrollListener
import tracking.dismissOnLifecycleEvent
import tracking.screenLifecycle
import viewbinding.MarketFragmentBinding

@AndroidEntryPoint
class StakingRatingFragment : Hilt_StakingRatingFragment() {

    /**
     * This is non-null only from onCreateView until onDestroyView, and it is cleared there so that
     * a destroyed view hierarchy is not kept alive by the fragment.
     */
    var binding: MarketFragmentBinding? = null

    val viewModel: StakingRatingViewModel by viewModels()
    val adapter = ArticlesAdapter()
    private val footerAdapter = LazyHelper(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "stakingRatingDidDismiss" event is tied to ON_PAUSE, so it fires each time the
        // fragment pauses, not only when it is removed.
        dismissOnLifecycleEvent("stakingRatingDidDismiss", Lifecycle.Event.ON_PAUSE)
        screenLifecycle().addObserver(LifecycleObserverLambda(this, 6))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MarketFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView has assigned binding, so the non-null assertion
        // holds here.
        val binding = binding!!
        binding.bannerListAd.adapter = adapter.apply {
            // The delegate gets a lambda that passes each tapped userId and place straight to
            // viewModel.openProfile.
            setDelegate(ListItemDelegate({ userId: String, place: String -> viewModel.openProfile(userId, place) }, 3))
        }
        binding.bannerListAd.addOnScrollListener(RatingScrollListener(this))
        binding.bannerRefreshLayout.setOnRefreshListener(RefreshAction(this, 29))

        // After recreation the child manager restores the banner itself, and this check stops a
        // second copy being added on top of it.
        if (childFragmentManager.findFragmentById(R.id.adsContainerView) == null) childFragmentManager.commit {
            val placement = BannerPlacement.STAKING_RATING
            val fragment = UniversalBannerFragment()
            // The placement travels as the "ARG_BANNER_PLACEMENT" argument on the new fragment.
            StringBuilderYHelper.putArgument("ARG_BANNER_PLACEMENT", placement, fragment)
            add(R.id.adsContainerView, fragment)
            setReorderingAllowed(true)
        }

        // The observers use viewLifecycleOwner, so they are dropped in onDestroyView and do not
        // pile up when the view is created again.
        viewModel.channelsLiveData.observe(viewLifecycleOwner, FunctionObserver(RatingFragmentAction(this, 1), 21))
        viewModel.nextPageNewsLiveData.observe(viewLifecycleOwner, FunctionObserver(RatingFragmentAction(this, 2), 21))
        viewModel.refreshPageLiveData.observe(viewLifecycleOwner, FunctionObserver(RatingFragmentAction(this, 3), 21))
        viewModel.profileEvent.observe(viewLifecycleOwner, FunctionObserver(RatingFragmentAction(this, 4), 21))
    }
}
