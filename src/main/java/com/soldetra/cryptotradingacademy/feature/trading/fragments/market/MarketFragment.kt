/*
 * Shows a RecyclerView backed by an ArticlesAdapter, fed by MarketViewModel, and ties the
 * ViewModel's market and price streams to the fragment's resume and pause. onCreateView inflates
 * the layout and builds the binding by hand. onViewCreated subscribes to marketEvent and
 * marketState and attaches the adapter. onResume resumes both stream clients and refreshes prices.
 * onPause pauses the market stream, stops its ticker and disconnects its client. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.market

import account.AccountViewModel
import adapters.ArticlesAdapter
import callbacks.LazyAdapterLambda
import com.soldetra.cryptotradingacademy.R
import helpers.LazyHelper
import livedata.LiveDataObserverWrapper
import market.MarketObserverLambda
import market.MarketViewModel
import observers.LifecycleObserverLambda
import producers.FragmentProducerLambda
import viewbinding.MarketFragmentBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

public class MarketFragment : Hilt_MarketFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView; onViewCreated reads it with !!, so it
   * depends on onCreateView having run first for the same view.
   */
  private var binding: MarketFragmentBinding? = null

  private val marketViewModel: MarketViewModel by viewModels()

  /**
   * The ViewModelStore owner comes from the given producer rather than defaulting to this
   * fragment, as marketViewModel does.
   */
  private val accountViewModel: AccountViewModel by viewModels(ownerProducer =
      FragmentProducerLambda(this, 20))

  /**
   * Created on first access, which is in onViewCreated. NONE mode does no locking, so it must only
   * be read from the main thread. It lives on the fragment, so the same adapter is reattached
   * after the view is recreated.
   */
  private val adapter: ArticlesAdapter by lazy(LazyThreadSafetyMode.NONE, LazyAdapterLambda(this, 16))

  private val _tradingSession: LazyHelper =
      LazyHelper(4)

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.getVisibleLifecycle().addObserver(LifecycleObserverLambda(this, 2))

    dismissOnLifecycleEvent("tradingMarketDidDismiss", Lifecycle.Event.ON_PAUSE)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val root = inflater.inflate(R.layout.market_fragment, container, false)
    val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.list)
    // Fails fast with the resource name in the message when the inflated layout has no R.id.list
    // child.
    if (list == null) {
      val missingId =
          root.getResources().getResourceName(R.id.list)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The layout root must be a FrameLayout, or both casts throw ClassCastException.
    binding = MarketFragmentBinding(1, root as FrameLayout, list)
    return root as FrameLayout
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with the view lifecycle owner removes these observers in onDestroyView. A
    // recreated view therefore gets one fresh set instead of piling up duplicates on the surviving
    // fragment.
    marketViewModel.marketEvent.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(MarketObserverLambda(this, 0), 22))
    marketViewModel.marketState.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(MarketObserverLambda(this, 1), 22))
    val list = binding!!.content as RecyclerView
    list.setAdapter(adapter)
    // With no item animator, list updates appear at once, without change or move animations.
    list.setItemAnimator(null)
  }

  public override fun onResume() {
    super.onResume()
    // Both stream clients resume on every onResume; only the price stream is refreshed straight
    // away.
    marketViewModel.marketStream.client.resume()
    val priceStream = marketViewModel.priceStream
    priceStream.client.resume()
    priceStream.refresh()
  }

  public override fun onStart() {
    super.onStart()
  }

  public override fun onPause() {
    super.onPause()
    val marketStream = marketViewModel.marketStream
    marketStream.client.pause()
    marketStream.ticker.stop()
    // The disconnect holds the stream object's monitor, so it cannot run at the same time as any
    // other code that locks that same stream.
    synchronized(marketStream) {
      marketStream.client.disconnect()
    }
  }
}
