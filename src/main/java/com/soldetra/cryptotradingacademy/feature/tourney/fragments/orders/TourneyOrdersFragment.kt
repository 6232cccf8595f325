/*
 * Lists a tournament user's active and closed orders and keeps them current with live streams from
 * TradesViewModel. onCreate registers analytics events for resume and pause, onCreateView builds
 * the binding by hand, and onViewCreated attaches the adapter and pull-to-refresh. Each onResume
 * starts the order and position updates and rebuilds both subscriptions after cancelling the
 * previous ones, and onPause stops the updates. onStart re-registers the observers that drive the
 * refresh spinner, the error toasts and navigation to the order update and details screens.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders

import adapters.TradesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import args.ArgumentsReader
import bundles.readString
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.TradesBinding
import extensions.showAsToast
import orderlist.TradesViewModel
import streamadapters.StreamAdapters
import streams.DistinctStream
import streams.FilteringStream
import subscribers.CallbackSubscriber
import subscriptions.Subscriptions
import viewlookup.ViewLookup

@AndroidEntryPoint
class TourneyOrdersFragment : Hilt_TourneyOrdersFragment() {

    private var binding: TradesBinding? = null

    private val viewModel: TradesViewModel by viewModels()
    /**
     * Created on first use in onViewCreated. Item taps and edit taps are forwarded to the view
     * model.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TradesAdapter(
            onItemClicked = { order -> viewModel.onOrderClicked(order) },
            onEditClicked = { order -> viewModel.onEditOptionsClicked(order) }
        )
    }
    val argumentsReader = ArgumentsReader(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params: Map<String, Any?>
        val presentEvent: String
        val dismissEvent: String
        // Inside PrineMexActivity no symbol is attached. Anywhere else the "ARG_SYMBOL_CODE"
        // argument is logged and the events use the asset-orders names.
        if (activity is PrineMexActivity) {
            params = mapOf("isTournament" to true)
            presentEvent = "tradingOrdersDidPresent"
            dismissEvent = "tradingOrdersDidDismiss"
        } else {
            params = mapOf(
                "isTournament" to true,
                "symbol" to arguments.readString("ARG_SYMBOL_CODE")
            )
            presentEvent = "assetOrdersDidPresent"
            dismissEvent = "assetOrdersDidDismiss"
        }
        // Logs presentEvent on every ON_RESUME, not only the first, with the params chosen above.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) logEvent(presentEvent, params)
        })
        // Registers dismissEvent for ON_PAUSE through logOn.
        logOn(dismissEvent, Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Builds TradesBinding by hand: the four child views are looked up in order, and missingId
        // always names the one being searched, so the exception reports the first view that is
        // missing. For example, with container and empty_layout present but no recycler_view, the
        // message names recycler_view.
        val view = inflater.inflate(R.layout.fragment_tourney_orders, container, false)
        var missingId = R.id.container
        val fragmentContainer = ViewLookup.findChildViewById(R.id.container, view) as FragmentContainerView?
        if (fragmentContainer != null) {
            missingId = R.id.empty_layout
            val emptyLayout = ViewLookup.findChildViewById(R.id.empty_layout, view) as LinearLayout?
            if (emptyLayout != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewLookup.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.swipe_refresh
                    val swipeRefresh = ViewLookup.findChildViewById(R.id.swipe_refresh, view) as SwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        // The root must be a LinearLayout, and any other root type throws
                        // ClassCastException.
                        val root = view as LinearLayout
                        binding = TradesBinding(root, fragmentContainer, emptyLayout, recyclerView, swipeRefresh)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            recyclerView.adapter = adapter
            // Pull-to-refresh calls load(true). The spinner is turned off through the isLoading
            // and error observers set up in onStart.
            swipeRefresh.setOnRefreshListener {
                viewModel.load(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        val orderUpdates = model.orderUpdates
        orderUpdates.start()
        val positionUpdates = model.positionUpdates
        positionUpdates.start()
        positionUpdates.subscribe()
        val content = model.currentContent()
        // If either list has not been loaded yet, isLoading is set so the spinner shows. Content
        // that is already loaded leaves it untouched.
        if (content.activeOrders == null || content.closedOrders == null) {
            model.isLoading.value = true
        }
        orderUpdates.subscribe(model.subscriptionKey)
        val schedulers = model.schedulers
        val disposables = model.disposables

        // Drop the previous live update subscriptions before subscribing again
        model.ordersSubscription?.let {
            disposables.delete(it)
            Subscriptions.cancel(it)
        }
        model.positionsSubscription?.let {
            disposables.delete(it)
            Subscriptions.cancel(it)
        }

        val orders = orderUpdates.orders
        // Order updates are subscribed on the io scheduler, kept only when isRelevantUpdate
        // passes, and delivered on the main scheduler. Errors from either stream go to
        // onUpdatesError.
        val ordersSource = StreamAdapters.fromSubject(orders, orders).subscribeOn(schedulers.io)
        val ordersStream = FilteringStream(ordersSource, { model.isRelevantUpdate(it) }, 0).observeOn(schedulers.main)
        val ordersSubscriber = CallbackSubscriber(
            { model.onOrdersUpdated(it) },
            { model.onUpdatesError(it) }
        )
        ordersStream.subscribe(ordersSubscriber)
        // The subscriber is stored on the view model and added to its disposables, so the next
        // onResume can find it, delete it and cancel it before subscribing again.
        model.ordersSubscription = ordersSubscriber
        disposables.add(ordersSubscriber)

        val positions = orderUpdates.positions
        val positionsSource = StreamAdapters.fromSubject(positions, positions).subscribeOn(schedulers.io)
        // Positions pass through DistinctStream instead of a relevance filter.
        val positionsStream = DistinctStream(positionsSource)
        val positionsSubscriber = CallbackSubscriber(
            { model.onPositionsUpdated(it) },
            { model.onUpdatesError(it) }
        )
        positionsStream.subscribe(positionsSubscriber)
        model.positionsSubscription = positionsSubscriber
        disposables.add(positionsSubscriber)
    }

    override fun onPause() {
        super.onPause()
        val model = viewModel
        // Only the update sources are stopped here. The subscriptions stay registered until the
        // next onResume replaces them.
        model.orderUpdates.stop()
        model.positionUpdates.stop()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times per view, so each observer is removed before it is added
        // again; otherwise every callback would fire once per registration.
        viewModel.errorEventObserver.removeObservers(viewLifecycleOwner)
        viewModel.onTournamentTradingOrdersLiveUpdates.removeObservers(viewLifecycleOwner)
        // isLoading and detailsLiveStateEventObserver are observed with the fragment as owner, so
        // they outlive the view. That is why the spinner update uses binding?. rather than
        // binding!!.
        viewModel.isLoading.removeObservers(this)
        viewModel.detailsLiveStateEventObserver.removeObservers(this)
        viewModel.errorEventObserver.observe(viewLifecycleOwner) {
            binding!!.swipeRefresh.isRefreshing = false
            it?.showAsToast(requireContext())
        }
        // Opens the order update screen with the emitted order and a flag saying whether the host
        // activity is PrineMexActivity.
        viewModel.onTournamentTradingOrdersLiveUpdates.observe(viewLifecycleOwner) {
            findNavController().navigate(
                R.id.tourneyOrderUpdateTransperentActivity, Bundle().apply {
                    putParcelable("order", it)
                    // Tells the opened screen whether it came from PrineMexActivity.
                    putBoolean("isTradingOrdersActivity", requireActivity() is PrineMexActivity)
                })
        }
        viewModel.isLoading.observe(this) {
            binding?.swipeRefresh?.isRefreshing = it
        }
        viewModel.detailsLiveStateEventObserver.observe(this) { detailsState ->
            findNavController().navigate(R.id.orderDetailBottomSheet, detailsState)
        }
    }
}
