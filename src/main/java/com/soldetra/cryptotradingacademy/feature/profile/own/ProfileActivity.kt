/*
 * Shows the user's profile: a RecyclerView of profile items, a display-only line chart, a large
 * banner ad, and many view-model LiveData values bound to ProfileAction handlers chosen by an
 * integer. While the screen is resumed, it loads the profile and statistics, restarts the updater,
 * connects the CFD trading client and asks it for the performance graph. It waits for the first
 * quote response on the main scheduler. The view model's cfdConnection is shared state: onResume
 * adds one observer to its disposables and connects the client; onPause clears those disposables
 * and stops streaming. Resume and pause must therefore stay paired.
 */
package com.soldetra.cryptotradingacademy.feature.profile.own

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.listadapter.ModeDiffCallback as AdapterConfig
import app.listadapter.ListAdapterGroup as DelegateAdapter
import ads.loadBanner
import ads.trackAdEvents
import app.analytics.TrackerGroup as AnalyticsInteractor
import base.BaseActivity
import app.callbacks2.DispatchLambda as ConnectionCallback
import com.github.mikephil.charting.data.LineDataSet as ChartDataSet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommand
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommandType
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradingStatisticsRequest
import extensions.setOnClick
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import one.cryptoguru.cryptotradingacademy.R
import one.cryptoguru.cryptotradingacademy.databinding.ActivityProfileBinding
import app.ui.adapters.ShopAdapter as ProfileItemDelegate
import profilescreen.ProfileAction
import profilescreen.ProfileItemHandler
import profilesupport.ProfileDefaults
import io.reactivex.rxjava3.internal.functions.Functions as RxDefaults
import viewmodel.ViewModelExceptionHandler
import app.cfd.CfdTradingClient as CfdWebSocketClient
import app.callbacks.FunctionConsumer as ConsumerWrapper

class ProfileActivity: BaseActivity(2) {

    companion object

    override val navigationTabIndex: Int = 3

    /**
     * Unsynchronized lazy is enough because only main-thread lifecycle code reads it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileBinding.inflate(layoutInflater) }
    val viewModel by viewModels<ProfileViewModel>()
    /**
     * Receives its single item delegate in onCreate, before it is attached to the RecyclerView.
     */
    val dealsAdapter = DelegateAdapter()
    val emptyStateAdapter = AdapterConfig(0)
    /**
     * Starts with no entries and an empty label; onCreate applies its styling.
     */
    val chartDataSet = ChartDataSet(ArrayList(), "")
    val adRequest: AdRequest = AdRequest.Builder().build()
    /**
     * Must be assigned before onCreate sets up the banner, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.userInfoItem.gearImageView.setOnClick(ProfileAction(this, 16))

        dealsAdapter.addDelegates(ProfileItemDelegate(ProfileItemHandler(viewModel), ProfileDefaults.itemFactory, null, 1))
        binding.itemsRecyclerView.adapter = dealsAdapter
        // With no item animator, item changes redraw in place with no change animation.
        binding.itemsRecyclerView.itemAnimator = null
        binding.bonusItem.root.setOnClick(ProfileAction(this, 17))
        binding.userInfoItem.ratingTextView.setOnClick(ProfileAction(this, 18))

        // LINEAR draws straight segments between points, and no crosshair is drawn on highlight.
        chartDataSet.mode = ChartDataSet.Mode.LINEAR
        chartDataSet.setDrawHorizontalHighlightIndicator(false)
        chartDataSet.setDrawVerticalHighlightIndicator(false)
        chartDataSet.fillDrawable = ContextCompat.getDrawable(this, R.drawable.background_chart_gradient)
        chartDataSet.setDrawFilled(true)
        chartDataSet.setDrawValues(false)
        val lineColor = ContextCompat.getColor(this, R.color.active_blue)
        // The color list may be null, so one is created before clearing. The result is exactly one
        // color, active_blue, for the whole line.
        if (chartDataSet.colors == null) {
            chartDataSet.colors = ArrayList()
        }
        chartDataSet.colors.clear()
        chartDataSet.colors.add(lineColor)
        chartDataSet.setDrawCircles(false)
        chartDataSet.lineWidth = 2f

        // Touch, drag and scale are off, so the chart cannot be moved. With zero viewport offsets
        // and no axes, legend or description, the line fills the view edge to edge.
        binding.chart.description.isEnabled = false
        binding.chart.setDrawMarkers(false)
        binding.chart.setTouchEnabled(false)
        binding.chart.setDragEnabled(false)
        binding.chart.setScaleEnabled(false)
        binding.chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        binding.chart.axisLeft.isEnabled = false
        binding.chart.axisRight.isEnabled = false
        binding.chart.xAxis.isEnabled = false
        binding.chart.legend.isEnabled = false

        binding.successDealsView.setOnClick(ProfileAction(this, 19))

        // Reserves the height of a LARGE_BANNER in this device's pixels, so space is held before
        // the ad arrives.
        binding.adView.setMinimumHeight(AdSize.LARGE_BANNER.getHeightInPixels(this))
        binding.adView.trackAdEvents("userStats", analyticsInteractor)
        binding.adView.loadBanner("userStats", adRequest, analyticsInteractor)

        // Each LiveData gets its own ProfileAction. Observers fire only while the activity is at
        // least STARTED.
        viewModel.userInfo.observe(this, Observer(ProfileAction(this, 7)))
        viewModel.error.observe(this, Observer(ProfileAction(this, 8)))
        viewModel.balance.observe(this, Observer(ProfileAction(this, 9)))
        viewModel.profileItems.observe(this, Observer(ProfileAction(this, 10)))
        viewModel.bonus.observe(this, Observer(ProfileAction(this, 11)))
        viewModel.chartEntries.observe(this, Observer(ProfileAction(this, 12)))
        viewModel.successDeals.observe(this, Observer(ProfileAction(this, 13)))
        viewModel.dealsCount.observe(this, Observer(ProfileAction(this, 14)))
        viewModel.profit.observe(this, Observer(ProfileAction(this, 15)))
        viewModel.winRate.observe(this, Observer(ProfileAction(this, 0)))
        viewModel.rank.observe(this, Observer(ProfileAction(this, 1)))
        viewModel.level.observe(this, Observer(ProfileAction(this, 2)))
        viewModel.premium.observe(this, Observer(ProfileAction(this, 3)))
        viewModel.notifications.observe(this, Observer(ProfileAction(this, 4)))
        viewModel.openSettings.observe(this, Observer(ProfileAction(this, 5)))
        viewModel.message.observe(this, Observer(ProfileAction(this, 6)))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.adView.destroy()
    }

    override fun onPause() {
        super.onPause()
        val model = viewModel
        model.updater.stop()
        val connection = model.cfdConnection
        // clear() disposes the response observer added in onResume but leaves the container
        // usable, so the next resume can add to it again.
        connection.disposables.clear()
        (connection.client as CfdWebSocketClient).stopStreaming()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Only the profile load gets ViewModelExceptionHandler; the statistics load runs on
        // viewModelScope's default main dispatcher without one.
        model.viewModelScope.launch(ViewModelExceptionHandler(model)) { model.loadProfile() }
        model.viewModelScope.launch { model.loadStatistics() }
        val updater = model.updater
        updater.reset()
        val connection = model.cfdConnection
        (connection.client as CfdWebSocketClient).connect()
        // The client is connected before the updater starts and before the graph command is sent.
        updater.start()
        val client = connection.client as CfdWebSocketClient
        // Performance graph responses are delivered on the main scheduler.
        val responses = client.observeQuotes().firstOrError().observeOn(connection.schedulers.main)
        val observer = ConsumerObserver(
            ConsumerWrapper(20, ConnectionCallback(connection, 17)),
            RxDefaults.emptyConsumer<Throwable>()
        )
        responses.subscribe(observer)
        // Kept in the connection's disposables so onPause can cancel it if no response has
        // arrived; each resume adds a new one.
        connection.disposables.add(observer)
        // Sent after subscribing, so a reply that arrives right after sending can still be caught.
        // The request asks for "ALL" and carries the client's current session token.
        client.sendCommand(
            CfdCommand(
                type = CfdCommandType.PERFORMANCE_GRAPH.commandId,
                token = client.sessionToken,
                data = TradingStatisticsRequest("ALL")
            )
        )
    }

    override fun onStart() {
        super.onStart()
        lifecycleTracker().onStart(this)
    }
}
