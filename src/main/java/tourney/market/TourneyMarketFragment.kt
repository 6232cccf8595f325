/*
 * Shows the tournament market list in a RecyclerView and ties its data streams to the fragment
 * lifecycle. The view model's items and errors are observed through MarketTapHandler instances,
 * and row taps go through the same handler class. onResume connects the watch gateway and resumes
 * ticker and watch updates, while onPause pauses tickers, clears both interactors' subjects and
 * stops both gateways. The binding exists only between onCreateView and onDestroyView.
 */
package tourney.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackerGroup
import ads.BaseFragment
import app.sdk.LetterBinding
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import app.adapter.AdapterItemFactory
import app.adapter.MultiViewAdapter
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.market.TourneyMarketViewModel
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.TourneyTradingViewModel
import javax.inject.Inject
import androidx.viewbinding.ViewBindings
import one.cryptoguru.cryptotradingacademy.R

class TourneyMarketFragment : BaseFragment(1) {
    private val marketViewModel: TourneyMarketViewModel by viewModels()
    /**
     * Scoped to the host activity, so the symbol events that MarketTapHandler sets are shared with
     * other users of that activity's view model.
     */
    val tradingViewModel: TourneyTradingViewModel by activityViewModels()
    private var binding: LetterBinding? = null

    @Inject
    lateinit var analyticsInteractor: TrackerGroup

    /**
     * NONE mode skips synchronization, so first access is expected on one thread, here
     * onViewCreated; row taps reach MarketTapHandler kind 0.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { ListAdapterGroup().apply { addDelegates(arrayOf(MultiViewAdapter(0), AdapterItemFactory(0, MarketTapHandler(this@TourneyMarketFragment, 0)))) } }
    /**
     * Passed along with every item list that MarketTapHandler submits to the adapter.
     */
    val listUpdater = ModeDiffCallback(1)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching it, and a missing marketRecyclerView
        // throws with its resource name.
        val view = inflater.inflate(R.layout.fragment_tourney_market, container, false)
        val marketRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.marketRecyclerView)
        if (marketRecyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.marketRecyclerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = LetterBinding(view as FrameLayout, marketRecyclerView)
        this.binding = binding
        return binding.root as FrameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to a destroyed view hierarchy.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val value = marketViewModel
        val tickersInteractor = value.tickersInteractor
        tickersInteractor.pauseTickersViewModel()
        // Both subjects are cleared before their gateways stop streaming.
        tickersInteractor.subject.clear()
        val watchInteractor = value.watchInteractor
        watchInteractor.subject.clear()
        watchInteractor.gateway.stopStreaming()
        // Only the tickers gateway stop runs under the interactor's monitor, unlike the watch
        // gateway stop above.
        synchronized(tickersInteractor) {
            tickersInteractor.gateway.stopStreaming()
        }
    }

    override fun onResume() {
        super.onResume()
        val value = marketViewModel
        val watchInteractor = value.watchInteractor
        // Reverses onPause: the watch gateway connects first, then ticker updates resume and the
        // watch observer callback is restored.
        watchInteractor.gateway.connect()
        value.tickersInteractor.resumeTickersViewModel()
        watchInteractor.resumeAndSetObserverCallback()
    }

    override fun onStart() {
        super.onStart()
        analyticsInteractor.trackEvent("tradingMarketDidPresent", mapOf("isTournament" to true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and each new
        // view registers fresh ones.
        marketViewModel.errorEvents.observe(
            viewLifecycleOwner,
            Observer(MarketTapHandler(this, 1))
        )
        marketViewModel.marketItems.observe(
            viewLifecycleOwner,
            Observer(MarketTapHandler(this, 2))
        )
        // binding is set in onCreateView, which runs before onViewCreated.
        val binding = this.binding!!
        (binding.content as RecyclerView).setAdapter(adapter)
        (binding.content as RecyclerView).setItemAnimator(null)
    }
}
