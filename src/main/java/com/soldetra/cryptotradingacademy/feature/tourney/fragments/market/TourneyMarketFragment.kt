/*
 * Shows the tourney market list and navigates when the view model emits a navigation event.
 * onStart registers observers for navigation events and quote-asset events again. A quote-asset
 * event sends a cancel signal through the view model shared by the activity. onResume resumes the
 * clicks and heaps connections and subscribes clicks. onPause clears the heaps subscriptions,
 * cancels both update streams and pauses both connections, so the feeds run only while the
 * fragment is resumed.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.market

import adapters.CompositeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.soldetra.cryptotradingacademy.R
import dagger.hilt.android.AndroidEntryPoint
import fragmentbindings.FragmentTourneyMarketBinding
import tourney.TourneySharedViewModel
import tourneymarket.TourneyMarketViewModel
import tracking.ScreenTracker

@AndroidEntryPoint
class TourneyMarketFragment : Hilt_TourneyMarketFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and the non-null assertions below rely
     * on that window.
     */
    private var binding: FragmentTourneyMarketBinding? = null

    private val viewModel: TourneyMarketViewModel by viewModels()

    /**
     * The fragment holds this adapter, so a recreated view reuses the same instance and its items.
     */
    private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter(TourneyMarketAdapter())
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share it.
     */
    private val sharedViewModel: TourneySharedViewModel by activityViewModels()

    private val tracker = ScreenTracker(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleEventObserver { _, _ -> })

        dismissOnLifecycleEvent("tradingMarketDidDismiss", Lifecycle.Event.ON_PAUSE)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTourneyMarketBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            rvGainers.adapter = adapter
            // With no item animator, list updates appear without change animations.
            rvGainers.itemAnimator = null
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onStart() {
        super.onStart()

        // onStart can run several times for one view, so the old observers are removed first;
        // otherwise each event would be delivered once per registration.
        viewModel.navigationEvent.removeObservers(viewLifecycleOwner)
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            event.consume { event ->
                if (childFragmentManager.findFragmentById(R.id.tradeFragmentContainer) != null) {
                    return@consume
                }

                // The new screen slides in from the right, and popping back reverses the
                // direction.
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right)
                    .setExitAnim(R.anim.slide_out_left)
                    .setPopEnterAnim(R.anim.slide_in_left)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .build()

                findNavController().navigate(event.action, event.cryptoSymbol, navOptions)
            }
        }

        viewModel.quoteAssetEvent.removeObservers(viewLifecycleOwner)
        // The quote asset value is not used; any event makes the shared view model emit Unit on
        // onCancelEvent, and tryEmit emits without suspending.
        viewModel.quoteAssetEvent.observe(viewLifecycleOwner) { event ->
            event.consume { quoteAsset ->
                sharedViewModel.onCancelEvent.tryEmit(Unit)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // Both connections are resumed before clicks subscribes.
            clicks.connection.resume()
            heaps.connection.resume()

            clicks.subscribe()
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.apply {
            // Subscriptions are cleared and both update streams are cancelled before the
            // connections are paused. The heaps pause runs while holding the lock on the heaps
            // object.
            heaps.connection.clearSubscriptions()
            heaps.updates.cancel()
            clicks.updates.cancel()
            clicks.connection.pause()
            synchronized(heaps) {
                heaps.connection.pause()
            }
        }
    }



}
