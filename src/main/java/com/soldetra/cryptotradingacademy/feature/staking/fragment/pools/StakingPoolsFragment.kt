/*
 * Shows staking pools in a list and hosts an ad banner as a child fragment. onCreate registers a
 * dismiss event and a lifecycle observer. onCreateView inflates the layout and keeps its binding.
 * onViewCreated wires the RecyclerView, adds the banner once and subscribes to five view-model
 * streams, each handled by a PoolsFragmentCallback with its own index. onDestroyView drops the
 * binding, so the view is reachable only between those two calls.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.pools

import app.listadapter.ListAdapterGroup as ArticlesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import args.FragmentArgs
import ads.banner.AdPlacement as BannerPlacement
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import dagger.hilt.android.AndroidEntryPoint
import decorations.ItemSpacingDecoration as VerticalSpaceItemDecoration
import delegates.PoolDelegate
import helpers.LazyHelper
import app.tourney.FunctionObserver as CallbackObserver
import observers.LifecycleObserverLambda
import poolsbinding.FragmentNavigationAcademyBinding
import stakingpools.PoolsFragmentCallback
import tracking.dismissOnLifecycleEvent

/**
 * This fragment is responsible for displaying staking pools.
 *
 * @property binding The view binding.
 * @property viewModel The view model.
 * @property adapter The adapter.
 * @property navigator The navigator.
 *
 */
@AndroidEntryPoint
class StakingPoolsFragment : Hilt_StakingPoolsFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; clearing it keeps the fragment from
     * holding a destroyed view hierarchy.
     */
    var binding: FragmentNavigationAcademyBinding? = null

    /**
     * Scoped to this fragment, so it survives view recreation and configuration changes.
     */
    val viewModel by viewModels<StakingPoolsViewModel>()
    /**
     * Created with the fragment, not with the view, and attached to each new RecyclerView in
     * onViewCreated.
     */
    val adapter = ArticlesAdapter()
    val navigator = LazyHelper(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissOnLifecycleEvent("stakingPoolsDidDismiss", Lifecycle.Event.ON_PAUSE)
        getVisibleLifecycle().addObserver(LifecycleObserverLambda(this, 4))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentNavigationAcademyBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView has always run and set the binding before this call.
        val binding = this.binding!!

        binding.recyclerView.run {
            // Pool rows send invest clicks straight to the view model through a method reference.
            this@StakingPoolsFragment.adapter.addDelegate(
                PoolDelegate(
                    viewModel::onInvestInPoolClicked
                )
            )
            this.adapter = this@StakingPoolsFragment.adapter
            // The margin_large dimension, converted to whole pixels, sets the space between items.
            addItemDecoration(
                VerticalSpaceItemDecoration(
                    this@StakingPoolsFragment.resources.getDimensionPixelSize(R.dimen.margin_large)
                )
            )
        }

        // After recreation the child fragment manager restores the existing banner, so a new one
        // is added only when the container is empty; commitNow adds it synchronously.
        if (childFragmentManager.findFragmentById(R.id.fcv_banner) == null) childFragmentManager.commitNow {
            add(
                R.id.fcv_banner,
                UniversalBannerFragment().apply {
                    FragmentArgs.putEnum("ARG_BANNER_PLACEMENT", BannerPlacement.STAKING_POOLS, this)
                },
            )
            setReorderingAllowed(true)
        }

        // Bound to viewLifecycleOwner, so each observer is removed when the view is destroyed and
        // is not duplicated when onViewCreated runs again.
        viewModel.commonEvent.observe(viewLifecycleOwner, CallbackObserver(PoolsFragmentCallback(this, 0), 19))

        viewModel.pools.observe(viewLifecycleOwner, CallbackObserver(PoolsFragmentCallback(this, 1), 19))

        viewModel.isLoading.observe(viewLifecycleOwner, CallbackObserver(PoolsFragmentCallback(this, 2), 19))

        viewModel.isEmpty.observe(viewLifecycleOwner, CallbackObserver(PoolsFragmentCallback(this, 3), 19))

        viewModel.investEvent.observe(viewLifecycleOwner, CallbackObserver(PoolsFragmentCallback(this, 4), 19))
    }
}
