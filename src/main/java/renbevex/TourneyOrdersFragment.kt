/*
 * Fragment that shows a tournament's orders in a list with pull-to-refresh, an empty-state layout
 * and an optional ad banner. The view is bound by hand. onViewCreated then wires the refresh
 * gesture and four view model LiveData streams to TourneyOrdersHandler kinds. On each resume the
 * controller's order and close-event streams are subscribed and fed into
 * TourneyOrdersViewModelHandler, and the orders are refreshed. Each pause calls release on the
 * controller, and each start loads orders for the view model's symbol.
 */
package renbevex

import app.listadapter.ModeDiffCallback as ItemModelHelper
import app.listadapter.ListAdapterGroup
import ads.BaseFragment
import app.analytics.TrackerGroup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders.TourneyOrdersViewModel
import app.binding.FragmentTourneyTradesBinding
import app.callbacks.FunctionConsumer
import app.adapter.AdapterItemFactory
import androidx.viewbinding.ViewBindings
import app.tourney.FunctionObserver
import one.cryptoguru.cryptotradingacademy.R
import app.trading.model.CfdTradeController

class TourneyOrdersFragment : BaseFragment(2) {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentTourneyTradesBinding? = null
    val binding: FragmentTourneyTradesBinding get() = _binding!!

    lateinit var analyticsInteractor: TrackerGroup

    val viewModel by viewModels<TourneyOrdersViewModel>()

    /**
     * Built on first use without locking, so it must be first touched on the main thread. Its item
     * factory gets handler kind 0, which opens details for an order.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { ListAdapterGroup().apply { setup(arrayOf(AdapterItemFactory(1, TourneyOrdersHandler(this@TourneyOrdersFragment, 0)))) } }
    val itemDecoration = ItemModelHelper(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tourney_orders, container, false)
        // missingId is set to each view's id before that view is looked up. If a lookup returns
        // null, the exception below names the first absent view, e.g. a layout without
        // ordersRecyclerView fails with that id's name.
        var missingId = R.id.bannerContainerView
        val bannerContainerView = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.bannerContainerView)
        if (bannerContainerView != null) {
            missingId = R.id.emptyListLayout
            val emptyListLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyListLayout)
            if (emptyListLayout != null) {
                missingId = R.id.ordersRecyclerView
                val ordersRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ordersRecyclerView)
                if (ordersRecyclerView != null) {
                    missingId = R.id.swipeRefreshLayout
                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                    if (swipeRefreshLayout != null) {
                        val root = view as LinearLayout
                        _binding = FragmentTourneyTradesBinding(root, bannerContainerView, emptyListLayout, ordersRecyclerView, swipeRefreshLayout, 1)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ordersRecyclerView.adapter = adapter
        // A pull only asks the controller to refresh. The spinner is switched off through the
        // isLoading observer (handler kind 3), not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            (viewModel.ordersInteractor as CfdTradeController).refreshOrders()
        }
        with(viewModel) {
            // Handler kinds map errors to 1, orders to 2, isLoading to 3 and needToShowBanner to
            // 4.
            errors.observe(viewLifecycleOwner, FunctionObserver(1, TourneyOrdersHandler(this@TourneyOrdersFragment, 1)))
            orders.observe(viewLifecycleOwner, FunctionObserver(1, TourneyOrdersHandler(this@TourneyOrdersFragment, 2)))
            isLoading.observe(viewLifecycleOwner, FunctionObserver(1, TourneyOrdersHandler(this@TourneyOrdersFragment, 3)))
            needToShowBanner.observe(viewLifecycleOwner, FunctionObserver(1, TourneyOrdersHandler(this@TourneyOrdersFragment, 4)))
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            (ordersInteractor as CfdTradeController).apply {
                // Both streams are observed on the main scheduler because their handlers set
                // LiveData values, which must be set on the main thread.
                val ordersSource = orderStream().observeOn(rxSchedulersProvider.main)
                val ordersObserver = ordersSource.subscribe(
                    FunctionConsumer(23, TourneyOrdersViewModelHandler(viewModel, 0)),
                    FunctionConsumer(24, TourneyOrdersViewModelHandler(viewModel, 1))
                )
                subject.add(ordersObserver)

                val feedSource = ordersCloseEvent().observeOn(rxSchedulersProvider.main)
                val feedObserver = feedSource.subscribe(
                    FunctionConsumer(25, TourneyOrdersViewModelHandler(viewModel, 2)),
                    FunctionConsumer(26, TourneyOrdersViewModelHandler(viewModel, 3))
                )
                subject.add(feedObserver)

                // Refreshing after both subscriptions are in place lets the result reach the
                // handlers added above.
                refreshOrders()
            }
        }
    }

    /**
     * release runs on every pause, pairing with the subscriptions and refresh made on every
     * resume.
     */
    override fun onPause() {
        super.onPause()
        (viewModel.ordersInteractor as CfdTradeController).release()

    }

    /**
     * loadOrders runs on every start, after the observers of onViewCreated are in place. They all
     * follow the view lifecycle.
     */
    override fun onStart() {
        super.onStart()
        with(viewModel) {
            (ordersInteractor as CfdTradeController).loadOrders(symbolCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

    companion object {
        const val INITIAL_FLAG = 0
    }

}
