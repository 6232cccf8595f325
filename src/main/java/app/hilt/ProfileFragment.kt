/*
 * Shows the user's profile screen by inflating a view binding, routing clicks to the
 * activity-scoped MainViewModel, and binding LiveData from the fragment-scoped ProfileViewModel
 * into text views, a shop list and a line chart. onResume starts the view model's interactor
 * flows, and onPause stops the balance and statistics ones. The binding exists only between
 * onCreateView and onDestroyView. The adapter and chart data set are fields, so they are reused
 * when the view is recreated. A banner fragment is attached once into a child container.
 */
package app.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.binding.ProfileBinding
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import app.ui.adapters.ShopAdapter
import app.ui.extensions.setOnClickThrottled
import navigation.ShopNavigator
import ads.banner.AdPlacement
import ads.UniversalBannerFragment as GoogleBannerFragment
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import app.base.BaseActivity
import com.soldetra.cryptotradingacademy.feature.main.MainViewModel
import com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import one.cryptoguru.cryptotradingacademy.R

/**
 * Displays the user profile and related information.
 */
@AndroidEntryPoint
class ProfileFragment : HiltBaseFragment() {

    /**
     * Holds the view binding only while the view exists: onCreateView sets it and onDestroyView
     * clears it, so it must not be read outside that window.
     */
    private var binding: ProfileBinding? = null

    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Shared with the hosting activity, unlike profileViewModel, which is tied to this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created with the fragment rather than the view, so it outlives onDestroyView; its items come
     * from the shopProducts observer.
     */
    private val adapter = ListAdapterGroup()

    /**
     * Kept as a field so the styling set up in onViewCreated stays on it; the chartEntries
     * observer only swaps its values.
     */
    private val dataSet = LineDataSet(emptyList(), "")
    private val productAdapter = ModeDiffCallback(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Initializes interface elements, observers, and view bindings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Non-null here because onCreateView assigned it just before; the observer lambdas below
        // capture this local value, not the field.
        val binding = binding!!

        binding.userInfoItem.gearImageView.setOnClickThrottled { mainViewModel.navigateToSettings() }
        adapter.addAdapter(
            ShopAdapter(
                profileViewModel::onAchievementClick,
                { _, _, _ -> },
                null,
                1
            )
        )
        binding.shopProductsRecyclerView.adapter = adapter
        // With a null animator, the list shows no item animations when its contents are replaced.
        binding.shopProductsRecyclerView.itemAnimator = null

        binding.bonusItem.root.setOnClickThrottled { mainViewModel.navigateToBonusMenu() }

        binding.userInfoItem.ratingTextView.setOnClickThrottled { mainViewModel.navigateToTournamentParticipants() }
        // Configure the chart data set

        with(dataSet) {
            mode = LineDataSet.Mode.LINEAR
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)

            setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.background_chart_gradient))
            setDrawFilled(true)
            setDrawValues(false)

            val activeBlueColor = ContextCompat.getColor(requireContext(), R.color.active_blue)

            // The colors list is created when null so that clear and add leave exactly one entry,
            // the active blue color.
            if (colors == null) {
                colors = ArrayList()
            }
            colors.clear()
            colors.add(activeBlueColor)

            setDrawCircles(false)
            lineWidth = 2f
        }

        // The chart only displays data: touch, drag and scale are off, and zero viewport offsets
        // plus hidden axes and legend let the line fill the whole view.
        with(binding.lineChartView) {
            description.isEnabled = false
            setDrawMarkers(false)
            setTouchEnabled(false)
            setDragEnabled(false)
            setScaleEnabled(false)
            setViewPortOffsets(0f, 0f, 0f, 0f)
            axisLeft.isEnabled = false
            axisRight.isEnabled = false
            xAxis.isEnabled = false
            legend.isEnabled = false
        }

        binding.successDealsView.setOnClickThrottled {
            mainViewModel.openTradeHistory()
        }

        embedBannerToProfile()

        // Observers use viewLifecycleOwner, so they are removed with the view and never write into
        // a destroyed layout.
        profileViewModel.username.observe(viewLifecycleOwner) {
            binding.userInfoItem.usernameTextView.text = it
        }
        // The bonus item (sign up for a bonus) shows only when the profile email is null or empty.
        profileViewModel.mutableStatistics.observe(viewLifecycleOwner) {
            binding.bonusItem.root.visibility = if (it.email.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        profileViewModel.rating.observe(viewLifecycleOwner) {
            binding.userInfoItem.ratingTextView.text = it
        }
        profileViewModel.totalBalance.observe(viewLifecycleOwner) {
            binding.totalBalanceTextView.text = it
        }
        profileViewModel.freeBalance.observe(viewLifecycleOwner) {
            binding.freeValueTextView.text = it
        }
        profileViewModel.investedBalance.observe(viewLifecycleOwner) {
            binding.investedValueTextView.text = it
        }
        profileViewModel.profit.observe(viewLifecycleOwner) {
            binding.profitValueTextView.text = it
        }
        // Each emission replaces the entries, wraps the same data set in a new LineData and calls
        // invalidate so the chart redraws.
        profileViewModel.chartEntries.observe(viewLifecycleOwner) {
            dataSet.values = it
            binding.lineChartView.data = LineData(dataSet)
            binding.lineChartView.invalidate()
        }
        profileViewModel.dealsCount.observe(viewLifecycleOwner) {
            binding.dealsCountTextView.text = it
        }
        profileViewModel.successDealsPercent.observe(viewLifecycleOwner) {
            binding.successDealsPercentTextView.text = it
        }
        profileViewModel.avgDealSum.observe(viewLifecycleOwner) {
            binding.avgDealSumTextView.text = it
        }
        profileViewModel.maxDealSum.observe(viewLifecycleOwner) {
            binding.maxDealSumTextView.text = it
        }
        profileViewModel.maxProfit.observe(viewLifecycleOwner) {
            binding.maxProfitTextView.text = it
        }
        profileViewModel.minProfit.observe(viewLifecycleOwner) {
            binding.minProfitTextView.text = it
        }
        profileViewModel.tourneyWins.observe(viewLifecycleOwner) {
            binding.tourneyWinsTextView.text = it
        }
        profileViewModel.shopProducts.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        // The emitted pair gives the first and second arguments of ShopNavigator.open, with the
        // current activity as host.
        profileViewModel.achievementClick.observe(viewLifecycleOwner) {
            ShopNavigator.open(requireActivity(), it.first, it.second)
        }
    }

    /**
     * Clears the binding when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stops the balance and statistics updates.
     */
    override fun onPause() {
        super.onPause()
        // These stops pair with the connect/prepare and startFlow calls made on the same two
        // interactors in onResume.
        profileViewModel.cfdTradeBalanceInteractor.stopFlow()
        profileViewModel.tradingStatisticsInteractor.stopFlow()
    }

    /**
     * Counts the screen transition and starts the view model's data flows.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as BaseActivity).interstitialInteractor.incrementTransition()
        // Runs on every resume, so each return to the screen restarts the flows; connect and
        // prepare are called before the matching startFlow calls.
        profileViewModel.userInfoInteractor.startFlow()
        profileViewModel.shopProductsInteractor.startFlow()
        profileViewModel.cfdTradeBalanceInteractor.connect()
        profileViewModel.tradingStatisticsInteractor.prepare()
        profileViewModel.cfdTradeBalanceInteractor.startFlow()
        profileViewModel.tradingStatisticsInteractor.startFlow()
    }

    /**
     * Passes the hosting activity to the interstitial interactor.
     */
    override fun onStart() {
        // The host must be a BaseActivity, or the cast below throws ClassCastException. Because
        // onStart precedes onResume, showAd runs before incrementTransition on each start.
        super.onStart()
        (requireActivity() as BaseActivity).interstitialInteractor.showAd(requireActivity())
    }

    private fun embedBannerToProfile() {
        // The child fragment manager can restore the banner after the view is recreated, so a new
        // one is added only when the container holds none.
        if (childFragmentManager.findFragmentById(R.id.bannerContainerView) != null) return
        childFragmentManager.commit {
            add(
                R.id.bannerContainerView,
                GoogleBannerFragment.newInstance(AdPlacement.PROFILE_BOTTOM)
            )
            setReorderingAllowed(true)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
