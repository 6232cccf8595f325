package app.trades

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesViewModel

import app.analytics.TrackerGroup
import app.listadapter.ListAdapterGroup
import app.listadapter.ListItem
import listadapter.SubmitCallback
import app.binding.FragmentTourneyTradesBinding
import app.rx.Function1Consumer
import ads.BaseFragment
import app.tourney.FunctionObserver
import app.tourney.dispatch.TourneyActionDispatcher
import observers.ConsumerObserver
import operators.SingleFromObservable

import javax.inject.Inject

import kotlin.jvm.internal.k_2

import one.cryptoguru.cryptotradingacademy.R

import tasks.loadTradesHistory

/**
 * Trade history list. The binding exists only between onCreateView and onDestroyView, and paging
 * is stopped in onPause and restarted in onResume.
 */
class TradesFragment : BaseFragment(9) {

    var binding: FragmentTourneyTradesBinding? = null

    @Inject
    lateinit var analyticsInteractor: TrackerGroup

    val viewModel: TradesViewModel by viewModels()
    /**
     * Built on first use without locking, so it is read from the main thread only.
     */
    val adapter: ListAdapterGroup by lazy(LazyThreadSafetyMode.NONE) {
        TourneyActionDispatcher(this, 11).invoke() as ListAdapterGroup
    }

    val submitCallback = SubmitCallback(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_trades, group, false)
        // Id of the first child view that is not found, reported in the exception
        var missingId = R.id.bannerContainerView
        // The checks are nested, so a later view is looked up only after the earlier ones exist.
        val bannerContainerView = k_2.k(view, R.id.bannerContainerView) as FragmentContainerView?
        if (bannerContainerView != null) {
            missingId = R.id.emptyListLayout
            val emptyListLayout = k_2.k(view, R.id.emptyListLayout) as LinearLayout?
            if (emptyListLayout != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout = k_2.k(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    missingId = R.id.tradesRecyclerView
                    val tradesRecyclerView = k_2.k(view, R.id.tradesRecyclerView) as RecyclerView?
                    if (tradesRecyclerView != null) {
                        // The layout root must be a LinearLayout; any other root throws
                        // ClassCastException.
                        val root = view as LinearLayout
                        binding = FragmentTourneyTradesBinding(
                            root,
                            bannerContainerView,
                            emptyListLayout,
                            swipeRefreshLayout,
                            tradesRecyclerView,
                            3
                        )
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view; binding stays null until the next onCreateView, and the handlers'
        // binding!! throws if they run in between.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val interactor = viewModel.historyInteractor
        // Both subscription sets are dropped and the connection stopped while paused; onResume
        // starts them again.
        interactor.subscriptions.clear()
        interactor.pageSubscriptions.clear()
        interactor.connection.stop()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        val interactor = model.historyInteractor
        // Started again here because onPause stopped it.
        interactor.start()
        // Restart from the first page
        val content = model.getHistoryContent().copy(currentTradesPage = 0)
        model.savedState.save(content, "KEY_CONTENT")
        model.loadingState.k(
            mutableListOf<ListItem>().apply {
                addAll(model.orderMapper.map(model.getHistoryContent().trades))
            }
        )
        model.eventState.j(true)
        loadTradesHistory(interactor, model.getHistoryContent().currentTradesPage, model.symbolCode)
        // Page results arrive on the main scheduler; handler kind 0 takes a page and kind 1 an
        // error.
        val pages = interactor.source.pages().observeOn(model.schedulers.main)
        val single = SingleFromObservable(pages)
        val observer = ConsumerObserver(
            Function1Consumer(25, TradesPageHandler(model, 0)),
            Function1Consumer(26, TradesPageHandler(model, 1))
        )
        single.subscribe(observer)
        // Held in the view model's disposables so it is disposed together with them.
        model.disposables.add(observer)
    }

    override fun onStart() {
        super.onStart()
        // error and loadingState follow the view lifecycle, while eventState and needToShowBanner
        // follow the fragment's own.
        viewModel.error.e(viewLifecycleOwner, FunctionObserver(13, TradesFragmentHandler(this, 1)))
        viewModel.loadingState.e(viewLifecycleOwner, FunctionObserver(13, TradesFragmentHandler(this, 2)))
        viewModel.eventState.e(this, FunctionObserver(13, TradesFragmentHandler(this, 3)))
        viewModel.needToShowBanner.e(this, FunctionObserver(13, TradesFragmentHandler(this, 4)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding!!.tradesRecyclerView.let {
            it.adapter = adapter
            it.q(c0_2(this, 6))
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener(TradesListenerWrapper(this, 0))
    }
}
