/*
 * Shows the user's orders as a list with swipe-to-refresh, an empty-state layout and an optional
 * banner. onCreateView binds four required child views into a binding that is held until
 * onDestroyView, and onViewCreated attaches the adapter and the refresh listener. LiveData
 * observers are registered in onStart and removed in onStop, and each one routes to an
 * OrdersLambda case. Rx subscriptions to the view model's interactor streams are made in onResume
 * and cleared in onPause, which also stops interactor updates. Callbacks read the binding with !!,
 * so they must only run while a view exists.
 */
package app.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.analytics.TrackerGroup
import ads.BaseFragment
import com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersViewModel
import app.binding.FragmentTourneyTradesBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import app.adapter.AdapterItemFactory
import one.cryptoguru.cryptotradingacademy.R

class OrdersFragment : BaseFragment(7) {

    val viewModel: OrdersViewModel by viewModels()

    var binding: FragmentTourneyTradesBinding? = null

    /**
     * Field-injected, and it must be set before the first order tap, because OrdersLambda case 0
     * tracks its event through it.
     */
    @Inject
    lateinit var analyticsInteractor: TrackerGroup

    /**
     * Built on first access without locking, so it should be touched from the main thread. Its
     * single item factory routes taps to OrdersLambda case 0, which opens the order's details and
     * records a tap event.
     */
    val ordersAdapter by lazy(LazyThreadSafetyMode.NONE) { ListAdapterGroup().apply { addAdapter(AdapterItemFactory(1, OrdersLambda(this@OrdersFragment, 0))) } }

    /**
     * Passed along with every new list to ordersAdapter.update in OrdersLambda case 2.
     */
    val itemMapper = ModeDiffCallback(0)

    /**
     * Holds the two subscriptions made in onResume. clear() disposes them but keeps the container
     * usable, so the next onResume can add new ones.
     */
    private val resumeDisposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_orders, container, false)
        // id of the view that is looked up, reported if it is missing
        var missingViewId = R.id.bannerContainerView
        val bannerContainerView = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.bannerContainerView)
        if (bannerContainerView != null) {
            // missingViewId is advanced before each lookup, so the exception names the first view
            // that is not found. For example, if emptyListLayout is absent, it reports
            // emptyListLayout's resource name.
            missingViewId = R.id.emptyListLayout
            val emptyListLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.emptyListLayout)
            if (emptyListLayout != null) {
                missingViewId = R.id.ordersRecyclerView
                val ordersRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.ordersRecyclerView)
                if (ordersRecyclerView != null) {
                    missingViewId = R.id.swipeRefreshLayout
                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipeRefreshLayout)
                    if (swipeRefreshLayout != null) {
                        // The root is cast to LinearLayout, so a layout with a different root type
                        // fails here with ClassCastException.
                        val binding = FragmentTourneyTradesBinding(
                            root as LinearLayout,
                            bannerContainerView,
                            emptyListLayout,
                            ordersRecyclerView,
                            swipeRefreshLayout
                        )

                        // Stored so that onViewCreated and the OrdersLambda callbacks can reach
                        // the views.
                        this@OrdersFragment.binding = binding
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingViewId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any callback that reads binding with !! throws, so view updates must
        // stop with the view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Interactor updates are stopped before the subscriptions that consume them are disposed.
        viewModel.ordersInteractor.stopUpdates()
        resumeDisposables.clear()
    }

    override fun onStop() {
        super.onStop()
        // Removal must use the same owner each LiveData was observed with in onStart: the view
        // lifecycle for error and orderItems, and the fragment itself for loading and showBanner.
        viewModel.error.removeObservers(viewLifecycleOwner)
        viewModel.orderItems.removeObservers(viewLifecycleOwner)
        viewModel.loading.removeObservers(this)
        viewModel.showBanner.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Orders are delivered on the main scheduler to view-model case 0, and their errors go
            // to case 1.
            resumeDisposables.add(ordersInteractor.orderStream()
                .observeOn(rxSchedulers.main)
                .hide()
                .subscribe(
                    Consumer(OrdersViewModelLambda(this, 0)),
                    Consumer(OrdersViewModelLambda(this, 1))
                ))
            // Close events go to view-model case 2, which reloads orders after a stop-loss or
            // take-profit close, and their errors go to case 3.
            resumeDisposables.add(ordersInteractor.ordersCloseEvent()
                .observeOn(rxSchedulers.main)
                .hide()
                .subscribe(
                    Consumer(OrdersViewModelLambda(this, 2)),
                    Consumer(OrdersViewModelLambda(this, 3))
                ))
            // Runs after both subscriptions exist, so the refreshed results reach them.
            ordersInteractor.refreshOrders()
        }
    }

    override fun onStart() {
        super.onStart()
        // error and orderItems are tied to the view lifecycle, while loading and showBanner are
        // tied to the fragment.
        viewModel.error.observe(viewLifecycleOwner, Observer(OrdersLambda(this, 1)))
        viewModel.orderItems.observe(viewLifecycleOwner, Observer(OrdersLambda(this, 2)))
        viewModel.loading.observe(this, Observer(OrdersLambda(this, 3)))
        viewModel.showBanner.observe(this, Observer(OrdersLambda(this, 4)))

        // loading state is shown only while the orders request is issued
        viewModel.run {
            loading.value = true
            ordersInteractor.loadOrders(symbolCode)
            loading.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            ordersRecyclerView.adapter = ordersAdapter
            // A swipe only asks the view model to refresh. The spinner is driven by the loading
            // LiveData through OrdersLambda case 3.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refreshOrders()
            }
        }
    }
}
