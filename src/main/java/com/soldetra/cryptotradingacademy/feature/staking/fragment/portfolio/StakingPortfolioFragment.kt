/*
 * Shows the staking portfolio: a summary, legend and snapshot rows, and the user's deposits, above
 * an ad banner. It also reads the activity-scoped StakingViewModel. onCreateView and onDestroyView
 * bound the binding's life, and onViewCreated wires the animation listener, the list, the banner,
 * the action button and seven view-model streams. Each stream goes to a PortfolioFragmentCallback
 * with its own index. hideSplash is the entry point for ending the collect animation, and it
 * reloads the deposits through the page's view model.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio

import app.listadapter.ListAdapterGroup as ArticlesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import animation.BindingAnimatorListener
import args.FragmentArgs
import ads.banner.AdPlacement as BannerPlacement
import app.storage.Utils2 as ClickUtils
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import dagger.hilt.android.AndroidEntryPoint
import delegates.DepositDelegate
import delegates.LayoutItemDelegate
import helpers.LazyHelper
import app.tourney.FunctionObserver as CallbackObserver
import observers.LifecycleObserverLambda
import portfoliobinding.StakingPortfolioBinding
import decorations.ItemSpacingDecoration
import com.soldetra.cryptotradingacademy.feature.staking.main.StakingViewModel
import stakingportfolio.PortfolioFragmentCallback
import stakingportfolio.PortfolioScrollListener
import tracking.dismissOnLifecycleEvent
import stakingui.StakingTabPage

/**
 * This fragment is responsible for displaying staking portfolio.
 *
 * @property binding The view binding.
 * @property viewModel The view model.
 * @property adapter The adapter.
 * @property navigator The navigator.
 *
 */
@AndroidEntryPoint
class StakingPortfolioFragment : Hilt_StakingPortfolioFragment(), StakingTabPage {

    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run outside that window must
     * use it null-safely.
     */
    var binding: StakingPortfolioBinding? = null

    /**
     * Scoped to this page, which the staking screen adds straight to itself; the collect dialog,
     * the page's child, reaches it through the page.
     */
    val viewModel by viewModels<StakingPortfolioViewModel>()
    /**
     * Scoped to the activity, so every fragment there that asks for StakingViewModel gets this
     * same instance.
     */
    val stakingViewModel by activityViewModels<StakingViewModel>()
    /**
     * Lives as long as the fragment and is reattached to each new RecyclerView.
     */
    val adapter = ArticlesAdapter()
    val navigator = LazyHelper(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissOnLifecycleEvent("stakingPortfolioDidDismiss", Lifecycle.Event.ON_PAUSE)
        getVisibleLifecycle().addObserver(LifecycleObserverLambda(this, 5))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = StakingPortfolioBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView always sets the binding before this runs.
        val binding = this.binding!!

        binding.animationView.run {
            // The listener receives both the binding and this fragment, so it can act on the view
            // and the page when the animation's events fire.
            addAnimatorListener(BindingAnimatorListener(2, binding, this@StakingPortfolioFragment))
        }

        binding.recyclerView.run {
            // Two static layout rows and the deposit rows share one adapter. Deposit rows send
            // their collect and protect clicks directly to the page's view model.
            this@StakingPortfolioFragment.adapter.addDelegates(
                LayoutItemDelegate(R.layout.item_staking_legend, 1),
                LayoutItemDelegate(R.layout.item_staking_snapshot, 0),
                DepositDelegate(
                    viewModel::onCollectDepositClicked,
                    viewModel::onProtectDepositClicked,
                ),
            )
            this.adapter = this@StakingPortfolioFragment.adapter
            // The scroll listener gets the fragment itself, not the binding, so it can reach the
            // page's current state on each scroll.
            addOnScrollListener(PortfolioScrollListener(this@StakingPortfolioFragment))
            addItemDecoration(ItemSpacingDecoration(0))
        }

        // The banner is added only when the container is empty, because a restored child fragment
        // manager already holds the previous one.
        if (childFragmentManager.findFragmentById(R.id.fcv_banner) == null) childFragmentManager.commitNow {
            add(
                R.id.fcv_banner,
                UniversalBannerFragment().apply {
                    FragmentArgs.putEnum("ARG_BANNER_PLACEMENT", BannerPlacement.STAKING_PORTFOLIO, this)
                },
            )
            setReorderingAllowed(true)
        }

        // The action button's clicks go through index 0 of the same callback type that handles the
        // observers below.
        ClickUtils.setOnClick(PortfolioFragmentCallback(this, 0), binding.actionButton)

        // Observers use indices 1 through 7 and are tied to viewLifecycleOwner, so they detach
        // with the view.
        viewModel.commonEvent.observe(viewLifecycleOwner, CallbackObserver(PortfolioFragmentCallback(this, 1), 20))

        viewModel.summary.observe(viewLifecycleOwner, CallbackObserver(PortfolioFragmentCallback(this, 2), 20))

        viewModel.deposits.observe(viewLifecycleOwner, CallbackObserver(PortfolioFragmentCallback(this, 3), 20))

        viewModel.isLoading.observe(viewLifecycleOwner, CallbackObserver(PortfolioFragmentCallback(this, 4), 20))

        viewModel.collectEvent.observe(viewLifecycleOwner, CallbackObserver(PortfolioFragmentCallback(this, 5), 20))

        viewModel.protectEvent.observe(viewLifecycleOwner, CallbackObserver(PortfolioFragmentCallback(this, 6), 20))

        viewModel.isEmpty.observe(viewLifecycleOwner, CallbackObserver(PortfolioFragmentCallback(this, 7), 20))
    }

    /**
     * Hides the collect animation (when it ends, or when the collect dialog closed without
     * collecting) and loads the deposits as they are now.
     */
    fun hideSplash() {
        // The safe calls let this run after the view is gone, for example from the dialog. Then
        // only the reload below happens.
        binding?.lottieAnimationView?.isVisible = false
        viewModel.loadPortfolio()
    }
}
