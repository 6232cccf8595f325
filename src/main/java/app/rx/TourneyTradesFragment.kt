/*
 * Shows tournament trade history in a RecyclerView fed by TourneyTradesViewModel. onCreateView
 * inflates the binding and onDestroyView clears it. onViewCreated wires the adapter, scroll
 * listener, pull-to-refresh and LiveData observers, each routed through a TourneyTradesCallback
 * with its own flag. onResume starts historyInteractor, resets paging, republishes cached trades
 * and requests page 0. It then hands the first emitted page to TourneyTradesPageCallback, and
 * onPause stops the interactor.
 */
package app.rx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ads.BaseFragment
import app.analytics.TrackerGroup
import app.binding.FragmentTourneyTradesBinding
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import app.adapter.AdapterItemFactory
import tasks.loadTradesHistory
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades.TourneyTradesViewModel

class TourneyTradesFragment : BaseFragment(4) {

    val viewModel: TourneyTradesViewModel by viewModels()
    /**
     * Built on first access without synchronization, so it must only be touched from the main
     * thread; its item delegate sends taps to the flag-0 callback.
     */
    val tradesAdapterLazy: Lazy<ListAdapterGroup> = lazy(LazyThreadSafetyMode.NONE) { ListAdapterGroup().apply { addDelegate(AdapterItemFactory(2, TourneyTradesCallback(this@TourneyTradesFragment, 0))) } }
    /**
     * Passed along with every list update by the flag-2 callback.
     */
    val tradesState: ModeDiffCallback = ModeDiffCallback(0)

    /**
     * Null outside the view lifecycle; callbacks dereference it with !!, so they must only fire
     * while the view exists, which the viewLifecycleOwner observers provide.
     */
    var binding: FragmentTourneyTradesBinding? = null

    /**
     * Must be assigned before the first trade tap, or the flag-0 callback throws on access.
     */
    lateinit var analyticsInteractor: TrackerGroup

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentTourneyTradesBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

   override fun onPause() {
      super.onPause()
      this.viewModel.historyInteractor.stop()
   }

   override fun onResume() {
      super.onResume()
      val model: TourneyTradesViewModel = this.viewModel
      val historyInteractor = model.historyInteractor
      historyInteractor.start()
      // Only the page counters reset; the stored trades stay and are republished next, so the
      // cached list shows while page 0 loads.
      model.content = model.content.copy(currentTradesPage = 0, totalTradesPage = 1)
      model.trades.postValue(ArrayList(model.tradesInteractor.mapTrades(model.content.trades)))
      // Uses setValue, so this must run on the main thread; the flag-3 observer turns it into the
      // refresh spinner.
      model.loading.value = true
      loadTradesHistory(historyInteractor, model.content.currentTradesPage, model.symbolCode)
      val disposable = historyInteractor.pages()
         .observeOn(model.schedulers.main)
         .firstOrError()
         .subscribe(TourneyTradesPageCallback(model, 0), TourneyTradesPageCallback(model, 1))
      // The subscription is added to the view model's disposables.
      model.disposables.add(disposable)
   }

   override fun onStart() {
      super.onStart()
   }

   override fun onViewCreated(view: View, bundle: Bundle?) {
      super.onViewCreated(view, bundle)
      val viewBinding: FragmentTourneyTradesBinding = this.binding!!
      val adapter: ListAdapterGroup = this.tradesAdapterLazy.value
      val recyclerView = viewBinding.tradesRecyclerView
      recyclerView.adapter = adapter
      recyclerView.addOnScrollListener(TourneyTradesScrollListener(this))
      viewBinding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
      this.viewModel.errorEvents.observe(viewLifecycleOwner, Observer(TourneyTradesCallback(this, 1)))
      this.viewModel.trades.observe(viewLifecycleOwner, Observer(TourneyTradesCallback(this, 2)))
      // Loading and banner observers use the view lifecycle as owner.
      this.viewModel.loading.observe(viewLifecycleOwner, Observer(TourneyTradesCallback(this, 3)))
      // Flag 4 falls to the else branch of the callback, where true adds the banner.
      this.viewModel.needToShowBanner.observe(viewLifecycleOwner, Observer(TourneyTradesCallback(this, 4)))
   }

   companion object {
      const val TRADES_FLAG = 0
   }
}
