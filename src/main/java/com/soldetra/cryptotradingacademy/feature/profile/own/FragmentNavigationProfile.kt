/*
 * Shows the user's profile: balance text and a balance line chart, rank progress, referral,
 * voucher and NFT details, and a list of assets, all fed from ProfileViewModel. onViewCreated
 * routes clicks to view-model methods, styles the chart, adds a banner child fragment and
 * registers observers that copy each emitted value into the binding. onResume starts the user,
 * rank and referral syncs, the price ticker and the portfolio source. onPause stops the ticker and
 * disconnects the portfolio, so live price updates run only while the screen is resumed.
 */
package com.soldetra.cryptotradingacademy.feature.profile.own

import ads.banner.AdPlacement as BannerPlacement
import app.listadapter.ListAdapterGroup as DelegateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import assets.AssetItemDelegate
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.soldetra.cryptotradingacademy.R
import ads.UniversalBannerFragment
import databinding.FragmentNavigationProfileBinding
import format.AmountFormatter
import kotlinx.coroutines.launch
import com.soldetra.cryptotradingacademy.feature.main.MainViewModel as NavigationViewModel
import tracking.analytics
import tracking.appServices
import tracking.dismissOnLifecycleEvent
import tracking.screenTracker
import extensions.setClickHandler as onClick

class FragmentNavigationProfile : Hilt_FragmentNavigationProfile() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every `binding!!` below assumes it runs
     * between those two calls.
     */
    private var binding: FragmentNavigationProfileBinding? = null

    val profileViewModel by viewModels<ProfileViewModel>()

    /**
     * Scoped to the hosting activity, so it is shared with other fragments there, unlike
     * profileViewModel, which belongs to this fragment.
     */
    private val navigationViewModel by activityViewModels<NavigationViewModel>()
    private val adapter = DelegateAdapter()
    private val formatter = AmountFormatter(2)
    /**
     * A single data set kept for the fragment's whole life: it is styled once in onViewCreated and
     * only its values are swapped when new chart points arrive.
     */
    private val chartDataSet = LineDataSet(emptyList(), "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it happens once per fragment instance, not each time the view
        // is recreated.
        dismissOnLifecycleEvent(event = "profileDidDismiss", lifecycleEvent = Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNavigationProfileBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so this `!!` cannot fail.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Undoes the live parts of onResume: the ticker stops, portfolio subscriptions are cleared
        // and the source disconnects, so nothing updates while paused.
        profileViewModel.apply {
            priceTicker.stop()
            portfolio.apply {
                disposables.clear()
                source.disconnect()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Incremented on every resume, so coming back from another activity or app counts as
        // another visit.
        appServices().screenTracker().visitCount++
        analytics().logEvent("profileDidPresent", null)
        // In the portfolio block the source is connected before the ticker refresh and
        // observeUpdates, and it is started last; onPause reverses this by disconnecting it.
        profileViewModel.apply {
            userSync.refresh()
            userSync.observe()
            rankSync.observe()
            rankSync.refresh()
            referralSync.observe()
            priceTicker.start()
            portfolio.apply {
                source.connect()
                priceTicker.refresh()
                observeUpdates()
                source.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so the tracker is re-attached to the activity every time the
        // screen becomes visible.
        appServices().screenTracker().attach(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // The asset delegate sends both asset taps and sell taps to the view model.
            adapter.addDelegates(
                AssetItemDelegate(
                    { asset -> profileViewModel.onAssetClicked(asset) },
                    profileViewModel::onSellProductClicked,
                    2
                )
            )
            fragmentNavRecyclerView.adapter = adapter
            // With no item animator, list changes pushed by setItems appear at once without change
            // animations.
            fragmentNavRecyclerView.itemAnimator = null
            onClick({ profileViewModel.onProfileClicked() }, fragmentNavProfileLayout.root)
            onClick({ profileViewModel.onVouchersClicked() }, vouchersLayout.vouchersTitle)
            onClick({ profileViewModel.onWithdrawVouchersClicked() }, vouchersLayout.withdrawVoucherButton)
            onClick({ profileViewModel.onBalanceClicked() }, balanceLayout.root)
            chartDataSet.apply {
                mode = LineDataSet.Mode.LINEAR
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
                fillDrawable = requireContext().getDrawable(R.drawable.chart_background)
                setDrawFilled(true)
                setDrawValues(false)
                color = requireContext().getColor(R.color.orange)
                setDrawCircles(false)
                lineWidth = 2f
            }
            with(this@FragmentNavigationProfile.binding!!) {
                lineChart.apply {
                    description.isEnabled = false
                    setDrawMarkers(false)
                    // Touch, drag and scaling are all disabled, so the chart only displays data
                    // and cannot be interacted with.
                    setTouchEnabled(false)
                    isDragEnabled = false
                    setScaleEnabled(false)
                    // Lets the line fill the whole chart area
                    setViewPortOffsets(0f, 0f, 0f, 0f)
                    axisLeft.isEnabled = false
                    axisRight.isEnabled = false
                    xAxis.isEnabled = false
                    legend.isEnabled = false
                }
                onClick({ profileViewModel.onReferralClicked() }, paymentReferral)
            }
            // A new banner fragment is built every time, but it is added only when the container
            // is empty. After a configuration change the child fragment manager restores the old
            // banner, so no duplicate is added.
            val bannerFragment = UniversalBannerFragment()
            val args = Bundle()
            args.putSerializable("ARG_BANNER_PLACEMENT", BannerPlacement.PROFILE_BOTTOM)
            bannerFragment.arguments = args
            if (childFragmentManager.findFragmentById(R.id.profileBannerContainerView) == null) {
                childFragmentManager.commit {
                    add(R.id.profileBannerContainerView, bannerFragment)
                    setReorderingAllowed(true)
                }
            }
        }
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again in the next onViewCreated.
        with(profileViewModel) {
            balance.observe(viewLifecycleOwner) {
                binding!!.profileBalanceText.text = it
            }
            userName.observe(viewLifecycleOwner) {
                binding!!.fragmentNavName.text = it
            }
            // The collection is launched in the view lifecycle scope, so it is cancelled only when
            // the view is destroyed and keeps running while the fragment is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                assets.collect { adapter.setItems(it) }
            }
            // Wraps the shared data set in a fresh LineData, and invalidate forces the chart to
            // redraw with the new points.
            balanceChartPoints.observe(viewLifecycleOwner) { points ->
                chartDataSet.values = points
                binding!!.lineChart.data = LineData(chartDataSet)
                binding!!.lineChart.invalidate()
            }
            message.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            fragmentNavRankName.observe(viewLifecycleOwner) {
                binding!!.fragmentNavRankName.text = it
            }
            fragmentNavNextRankName.observe(viewLifecycleOwner) {
                binding!!.fragmentNavNextRankName.text = it
            }
            rankProgress.observe(viewLifecycleOwner) {
                binding!!.fragmentNavRankThreshold.masterProgress = it
            }
            fragmentNavDaysLeft.observe(viewLifecycleOwner) {
                binding!!.fragmentNavDays.text = it
            }
            fragmentNavRankPointsLeft.observe(viewLifecycleOwner) {
                binding!!.fragmentNavRankPoints.text = it
            }
            fragmentNavReferralEarnings.observe(viewLifecycleOwner) {
                binding!!.fragmentNavReferralEarnings.text = it
            }
            fragmentNavProofCode.observe(viewLifecycleOwner) {
                binding!!.fragmentNavProofCode.text = it
            }
            vouchers.observe(viewLifecycleOwner) {
                binding!!.fragmentNavVouchers.text = it
            }
            nfts.observe(viewLifecycleOwner) {
                binding!!.fragmentNavNfts.text = it
            }
            companiesBalance.observe(viewLifecycleOwner) {
                binding!!.paymentCompaniesBalance.text = it
            }
            referralVisible.observe(viewLifecycleOwner) {
                binding!!.paymentReferral.isVisible = it
            }
            withdrawEnabled.observe(viewLifecycleOwner) {
                binding!!.vouchersLayout.withdrawVoucherButton.isEnabled = it
            }
            balanceVisible.observe(viewLifecycleOwner) {
                binding!!.balanceLayout.root.isVisible = it
            }
            // Each emitted value is passed straight to startActivity, so the view model decides
            // which screen opens next.
            openScreen.observe(viewLifecycleOwner) {
                startActivity(it)
            }
            // The emitted value is ignored; any emission scrolls the asset list back to its first
            // item.
            scrollToTop.observe(viewLifecycleOwner) {
                binding!!.fragmentNavRecyclerView.scrollToPosition(0)
            }
        }
    }
}
