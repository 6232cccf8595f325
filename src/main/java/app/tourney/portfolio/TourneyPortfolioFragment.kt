/*
 * Shows the positions in a tournament portfolio, or an empty layout when there are none. The view
 * model's results and errors reach PortfolioCallbacks with ids 2 and 1, which update the list or
 * show the error on the activity. List taps go through id 0 to the activity-shared trading view
 * model. Position and account subscriptions start in onResume and when the fragment is shown
 * again, and stop in onPause.
 */
package app.tourney.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackerGroup
import ads.BaseFragment
import app.binding.TourneyPortfolioBinding
import app.listadapter.ModeDiffCallback
import app.listadapter.ListAdapterGroup as TourneyPortfolioAdapter
import app.tourney.FunctionObserver
import app.adapter.AdapterItemFactory
import app.adapter.MultiViewAdapter
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions.TourneyPortfolioViewModel
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.TourneyTradingViewModel
import javax.inject.Inject
import androidx.viewbinding.ViewBindings
import one.cryptoguru.cryptotradingacademy.R

class TourneyPortfolioFragment : BaseFragment(3) {
    val portfolioViewModel: TourneyPortfolioViewModel by viewModels()
    val tradingViewModel: TourneyTradingViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated and PortfolioCallbacks use
     * it with !!.
     */
    var binding: TourneyPortfolioBinding? = null
    /**
     * NONE skips locking, so first access must come from a single thread. The item factory sends
     * taps to PortfolioCallbacks id 0.
     */
    val positionsAdapter: TourneyPortfolioAdapter by lazy(
        LazyThreadSafetyMode.NONE) {
        TourneyPortfolioAdapter().apply { setup(arrayOf(MultiViewAdapter(0), AdapterItemFactory(3, PortfolioCallbacks(this@TourneyPortfolioFragment, 0)))) }
    }

    @Inject
    internal lateinit var analyticsInteractor: TrackerGroup
    val pendingPositions = ModeDiffCallback(0)

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tourney_portfolio, container, false)
        // Id of the first required view that is not found, used for the error message
        var missingId = R.id.emptyListLayout
        // missingId is set before each lookup, so the exception names the missing view; e.g. a
        // layout without positionsRecyclerView reports that id.
        val emptyListLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyListLayout)
        if (emptyListLayout != null) {
            missingId = R.id.positionsRecyclerView
            val positionsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.positionsRecyclerView)
            if (positionsRecyclerView != null) {
                val root = view as FrameLayout
                binding = TourneyPortfolioBinding(root, emptyListLayout, positionsRecyclerView, 1)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and binding becomes null.
        portfolioViewModel.error.observe(viewLifecycleOwner, FunctionObserver(2, PortfolioCallbacks(this, 1)))
        portfolioViewModel.result.observe(viewLifecycleOwner, FunctionObserver(2, PortfolioCallbacks(this, 2)))

        with(binding!!) {
            positionsRecyclerView.let {
                it.adapter = positionsAdapter
                // With no item animator, list updates appear at once without change animations.
                it.itemAnimator = null
            }
        }
    }

    override fun onStart() {
        super.onStart()

        analyticsInteractor.trackEvent(
            "tradingPortfolioDidPresent", mapOf(
                "isTournament" to true
            )
        )
    }

    override fun onResume() {
        super.onResume()

        with(portfolioViewModel) {
            // Positions start first and symbol data refreshes. Then the symbol code from saved
            // state, which is null if absent, goes to the positions interactor, and the account
            // subscription begins.
            cfdPositionsInteractor.onStart()
            symbolInformationInteractor.refreshOnResume()
            cfdPositionsInteractor.setSymbol(savedStateHandle.get<String>("ARG_SYMBOL_CODE"))
            symbolInformationInteractor.subscribeAccount()
        }
    }

    override fun onPause() {
        super.onPause()

        with(portfolioViewModel) {
            // Undoes onResume so nothing keeps updating while the fragment is paused.
            cfdPositionsInteractor.onStop()
            symbolInformationInteractor.unbind()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // When the fragment is shown again, the symbol and the account subscription are renewed
        // without restarting the interactors.
        if (hidden == false) {
            with(portfolioViewModel) {
                cfdPositionsInteractor.setSymbol(savedStateHandle.get<String>("ARG_SYMBOL_CODE"))
                symbolInformationInteractor.subscribeAccount()
            }
        }
    }
}
