/*
 * Builds the dashboard screen and keeps it in step with its view model. onCreate inflates the
 * layout, starts loading the dashboard rewarded ad, and binds every tile click and every
 * view-model LiveData to a HomeAction picked by an integer. It also loads the bottom banner. Only
 * on a fresh start does it ask for notification permission and launch the initial dashboard load.
 * Each onResume refreshes the data, restarts the periodic updater and logs a presentation event;
 * onPause stops that updater.
 */
package com.soldetra.cryptotradingacademy.feature.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ads.loadBanner
import ads.trackAdEvents
import app.analytics.TrackerGroup as AnalyticsInteractor
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import extensions.setOnClick
import homescreen.HomeAction
import homescreen.HomeInit
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.databinding.ActivityHomeBinding
import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider
import app.analytics2.PreferencesContainer as AppSettings
import com.soldetra.cryptotradingacademy.feature.profile.own.reset
import com.soldetra.cryptotradingacademy.feature.profile.own.start
import com.soldetra.cryptotradingacademy.feature.profile.own.stop

class HomeActivity: BaseActivity(1) {

    companion object

    override val navigationTabIndex: Int
        get() = 0

    /**
     * Unsynchronized lazy is enough because only main-thread lifecycle code reads it;
     * setContentView forces the first inflation.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeBinding.inflate(layoutInflater) }
    val viewModel by viewModels<HomeViewModel>()
    /**
     * Registered as a property initializer so it happens during construction, before the activity
     * is STARTED, which the Activity Result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The result is not used.
        }
    var pendingRoute = ""
    var pendingSource = ""

    lateinit var appSettings: AppSettings
    val adLoader by lazy(LazyThreadSafetyMode.NONE, HomeInit(this, 1))
    /**
     * Built once and reused for the banner load.
     */
    val adRequest: AdRequest = AdRequest.Builder().build()
    /**
     * Must be assigned before onCreate requests the rewarded ad, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardedProvider: RewardedProvider
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Runs on every onCreate, including recreation after a configuration change.
        rewardedProvider.load(RewardedPlacement.DASHBOARD_REWARDED)

        binding.bonusItem.root.setOnClick(HomeAction(this, 16))
        binding.balanceItem.root.setOnClick(HomeAction(this, 17))
        binding.gridItemFirstRow.dailyBonusView.setOnClick(HomeAction(this, 18))
        binding.gridItemFirstRow.challengesView.setOnClick(HomeAction(this, 19))
        binding.gridItemFirstRow.videoBonusView.setOnClick(HomeAction(this, 20))
        binding.gridItemFirstRow.spinView.setOnClick(HomeAction(this, 21))
        binding.userInfoItem.ratingTextView.setOnClick(HomeAction(this, 22))
        binding.gridItemSecondRow.demoLayout.setOnClick(HomeAction(this, 23))
        binding.gridItemSecondRow.shopLayuot.setOnClick(HomeAction(this, 24))
        binding.gridItemSecondRow.premiumLayout.setOnClick(HomeAction(this, 13))
        binding.gridItemSecondRow.auctionLayout.setOnClick(HomeAction(this, 14))
        binding.userInfoItem.notificationsButton.setOnClick(HomeAction(this, 15))

        // Both calls use the same placement name, so tracked ad events and load reporting share
        // one key.
        binding.bannerView.trackAdEvents("dashboardBottom", analyticsInteractor)
        binding.bannerView.loadBanner("dashboardBottom", adRequest, analyticsInteractor)

        // Observers are tied to this activity's lifecycle: they receive values only while it is at
        // least STARTED and are removed when it is destroyed.
        viewModel.userInfo.observe(this, Observer(HomeAction(this, 4)))
        viewModel.error.observe(this, Observer(HomeAction(this, 5)))
        viewModel.balance.observe(this, Observer(HomeAction(this, 6)))
        viewModel.bonus.observe(this, Observer(HomeAction(this, 7)))
        viewModel.dailyBonus.observe(this, Observer(HomeAction(this, 8)))
        viewModel.challenges.observe(this, Observer(HomeAction(this, 9)))
        viewModel.videoBonus.observe(this, Observer(HomeAction(this, 10)))
        viewModel.spin.observe(this, Observer(HomeAction(this, 11)))
        viewModel.notifications.observe(this, Observer(HomeAction(this, 12)))
        viewModel.premium.observe(this, Observer(HomeAction(this, 2)))
        viewModel.auction.observe(this, Observer(HomeAction(this, 3)))

        // A null bundle means a fresh start; after recreation the viewModels() instance survives,
        // so its data is not loaded again.
        if (savedInstanceState == null) {
            // Ask for the notification permission only on a fresh start.
            if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            val model = viewModel
            // Launched without an exception handler, unlike the refresh in onResume. On a fresh
            // start both this load and the onResume refresh run back to back.
            model.viewModelScope.launch(model.dispatcher) { model.loadDashboard() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner's ad resources; binding is already inflated because onCreate read
        // it.
        binding.bannerView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the reset and start in onResume, so the updater runs only while the screen is
        // in the foreground.
        viewModel.updater.stop()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        model.viewModelScope.launch(model.dispatcher + model.exceptionHandling.handler) { model.refreshDashboard() }
        val updater = model.updater
        // Reset comes before start, so each resume begins from a cleared updater state.
        updater.reset()
        updater.start()
        // Logged on every resume, including returns from other screens, not only on creation.
        analyticsInteractor.logEvent("dashboardDidPresent", null)
    }

    override fun onStart() {
        super.onStart()
        lifecycleTracker().onStart(this)
    }
}
