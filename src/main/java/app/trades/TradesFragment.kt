/*
 * Shows a paged list of past trades, filled from the view model's history interactor. The fragment
 * binds its layout by hand, hands list rows to a delegate adapter and observes view-model LiveData
 * through TradesFragmentHandler callbacks. A page is requested on resume, on pull-to-refresh and
 * through loadPage. The first page the interactor emits goes to TradesPageHandler, which stores it
 * and posts list items back to the fragment. The interactor is started in onResume and cleared and
 * stopped in onPause, so every load runs between those two calls.
 */
package app.trades

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesViewModel

import app.analytics.TrackerGroup
import app.listadapter.ListAdapterGroup
import app.listadapter.ListItem
import app.listadapter.ModeDiffCallback as SubmitCallback
import app.binding.FragmentTourneyTradesBinding
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ads.BaseFragment
import app.tourney.FunctionObserver
import app.adapter.AdapterItemFactory
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTradesPage

import javax.inject.Inject

import androidx.viewbinding.ViewBindings

import one.cryptoguru.cryptotradingacademy.R

import tasks.loadTradesHistory

class TradesFragment : BaseFragment(9) {

    /**
     * Set only when all four child views are found, and nulled in onDestroyView; the handlers read
     * it with binding!!, so they must run while the view exists.
     */
    var binding: FragmentTourneyTradesBinding? = null

    @Inject
    lateinit var analyticsInteractor: TrackerGroup

    val viewModel: TradesViewModel by viewModels()
    /**
     * Created on first use without locking, so it must be touched only from the main thread; its
     * one delegate gets handler kind 0, which runs on a trade tap.
     */
    val adapter: ListAdapterGroup by lazy(LazyThreadSafetyMode.NONE) {
        ListAdapterGroup().apply { addDelegate(AdapterItemFactory(2, TradesFragmentHandler(this@TradesFragment, 0))) }
    }

    /**
     * Passed with every submitItems call made by handler kind 2.
     */
    val submitCallback = SubmitCallback(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_trades, group, false)
        // Id of the first child view that is not found, reported in the exception
        var missingId = R.id.bannerContainerView
        // Each lookup is nested in the one before, and missingId is moved forward first, so the
        // exception names the first absent view; if emptyListLayout is absent, missingId is
        // R.id.emptyListLayout when the code throws.
        val bannerContainerView = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.bannerContainerView)
        if (bannerContainerView != null) {
            missingId = R.id.emptyListLayout
            val emptyListLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyListLayout)
            if (emptyListLayout != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                if (swipeRefreshLayout != null) {
                    missingId = R.id.tradesRecyclerView
                    val tradesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tradesRecyclerView)
                    if (tradesRecyclerView != null) {
                        // Assumes the layout's root is a LinearLayout; any other root throws
                        // ClassCastException here.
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
        // Drops the view reference after the view is destroyed; a handler that runs after this
        // fails on binding!!.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val interactor = viewModel.historyInteractor
        // Pending subscriptions are cleared before stop() while the fragment is paused; onResume
        // starts the interactor again.
        interactor.subscriptions.clear()
        interactor.pageSubscriptions.clear()
        interactor.stop()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        val interactor = model.historyInteractor
        // Started before the first-page request below is sent.
        interactor.start()
        // Restart from the first page
        val content = model.getHistoryContent().copy(currentTradesPage = 0)
        // The reset content goes under KEY_CONTENT, the same key TradesPageHandler writes each
        // loaded page to.
        model.savedState["KEY_CONTENT"] = content
        // Reposts the trades already held as list items, so the list shows them while page 0
        // loads.
        model.loadingState.postValue(
            mutableListOf<ListItem>().apply {
                addAll(model.orderMapper.map(model.getHistoryContent().trades))
            }
        )
        // Observed by handler kind 3, which turns on the refresh spinner.
        model.eventState.value = true
        loadTradesHistory(interactor, model.getHistoryContent().currentTradesPage, model.symbolCode)
        val pages = interactor.pages().observeOn(model.schedulers.main)
        // Takes only the next emitted page; an error, or completion with no page, goes to
        // TradesPageHandler kind 1.
        val single = pages.firstOrError()
        val observer = ConsumerSingleObserver<CfdHistoryTradesPage>(
            Consumer(TradesPageHandler(model, 0)),
            Consumer(TradesPageHandler(model, 1))
        )
        single.subscribe(observer)
        // Kept in the view model's disposables, so the view model can dispose it.
        model.disposables.add(observer)
    }

    override fun onStart() {
        super.onStart()
        // Observers are removed before being added again, so a second onStart does not register
        // each one twice.
        viewModel.error.removeObservers(viewLifecycleOwner)
        viewModel.loadingState.removeObservers(viewLifecycleOwner)
        viewModel.eventState.removeObservers(this)
        viewModel.needToShowBanner.removeObservers(this)
        // error and loadingState follow the view lifecycle; eventState and needToShowBanner follow
        // the fragment itself.
        viewModel.error.observe(viewLifecycleOwner, FunctionObserver(13, TradesFragmentHandler(this, 1)))
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(13, TradesFragmentHandler(this, 2)))
        viewModel.eventState.observe(this, FunctionObserver(13, TradesFragmentHandler(this, 3)))
        viewModel.needToShowBanner.observe(this, FunctionObserver(13, TradesFragmentHandler(this, 4)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding!!.tradesRecyclerView.let {
            it.adapter = adapter
            it.addOnScrollListener(TradesScrollListener(this))
        }
        // Sets the spinner and resets to page 0 as onResume does, then requests through loadPage
        // so the reply reaches TradesPageHandler.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh repeats the first-page reload that onResume does.
            val model = viewModel
            val content = model.getHistoryContent().copy(currentTradesPage = 0)
            model.savedState["KEY_CONTENT"] = content
            model.loadingState.postValue(model.orderMapper.map(model.getHistoryContent().trades))
            model.eventState.value = true
            loadPage(model.getHistoryContent().currentTradesPage)
        }
    }

    /**
     * Requests one history page and takes its reply (TradesPageHandler), as onResume does for the
     * first page; pull-to-refresh and the scroll listener load pages through it.
     */
    fun loadPage(page: Int) {
        val model = viewModel
        val observer = ConsumerSingleObserver<CfdHistoryTradesPage>(
            Consumer(TradesPageHandler(model, 0)),
            Consumer(TradesPageHandler(model, 1))
        )
        // Subscribes before the request is sent below, so a page emitted during loadTradesHistory
        // reaches this observer.
        model.historyInteractor.pages().observeOn(model.schedulers.main).firstOrError().subscribe(observer)
        model.disposables.add(observer)
        loadTradesHistory(model.historyInteractor, page, model.symbolCode)
    }
}
