/*
 * Hosts the market list: the view model's content and error streams are observed for the view's
 * lifetime and routed through MarketCallbacks, content to the adapter and errors to the host
 * activity when it is a BaseActivity. The adapter is built lazily with a delegate whose taps go to
 * analytics and to the trading view model shared with the parent fragment. Ticker updates are
 * paused in onPause and resumed, together with the watch observer, in onResume.
 */
package app.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.TrackerGroup
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback as ListSubmitOptions
import app.tourney.FunctionObserver
import com.soldetra.cryptotradingacademy.feature.trading.fragments.market.MarketViewModel
import com.soldetra.cryptotradingacademy.feature.trading.main.TradingViewModel
import javax.inject.Inject
import app.sdk.FragmentMarketBinding

/**
 * Экран «Рынок» — список инструментов торговой вкладки.
 */
class MarketFragment : BaseFragment(6) {

    /**
     * Set only between onCreateView and onDestroyView; the !! uses elsewhere assume that window.
     */
    private var binding: FragmentMarketBinding? = null
    private val marketViewModel: MarketViewModel by viewModels()

    // Общий с родительским фрагментом торговой вкладки
    val tradingViewModel: TradingViewModel by viewModels(
        ownerProducer = MarketProviders<ViewModelStoreOwner>(this, 1)
    )
    /**
     * Unsynchronized lazy, so it must only be accessed from one thread; the adapter outlives the
     * view, which is why onDestroyView detaches it.
     */
    val adapter: ListAdapterGroup by lazy(LazyThreadSafetyMode.NONE, MarketProviders<ListAdapterGroup>(this, 0))
    val itemSpacing = ListSubmitOptions(1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before the binding is dropped keeps the long-lived adapter from holding the
        // destroyed RecyclerView.
        binding!!.marketRecyclerView.adapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()

        with(marketViewModel.tickersInteractor) {
            pauseTickersViewModel()
        }
    }

    override fun onResume() {
        super.onResume()

        marketViewModel.run {
            tickersInteractor.resumeTickersViewModel()
            watchInteractor.resumeAndSetObserverCallback()
        }
    }

    override fun onStart() {
        super.onStart()
        analyticsInteractor.trackEvent("tradingMarketDidPresent", mapOf("isTournament" to false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        marketViewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(9, MarketCallbacks(this, 1)))
        marketViewModel.content.observe(viewLifecycleOwner, FunctionObserver(9, MarketCallbacks(this, 2)))

        binding!!.apply {
            marketRecyclerView.adapter = adapter
            marketRecyclerView.itemAnimator = null
        }
    }

    @Inject lateinit var analyticsInteractor: TrackerGroup
}
