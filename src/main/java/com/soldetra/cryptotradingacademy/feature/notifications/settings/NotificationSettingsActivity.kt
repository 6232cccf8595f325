/*
 * Screen that lists notification types with toggles. The adapter sends each toggle to the view
 * model's setNotificationTypeEnabled. The settings and status data are observed and passed to
 * SettingsCallback with different indices. Insets and toolbar navigation are set up on the bound
 * layout. Each time the screen starts, the inherited interstitial interactor is attached to it.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.settings

import adapters.NotificationSettingsAdapter
import android.os.Bundle
import androidx.activity.viewModels
import binding.NotificationSettingsBinding
import decorations.ItemSpacingDecoration
import app.listadapter.ModeDiffCallback as LazyHelper
import navigation.NavigationListener
import app.tourney.FunctionObserver as LiveDataObserverWrapper
import prefs.NotificationSettingsViewModel
import prefs.SettingsCallback
import insets.InsetsApplier as WindowInsetsHelper
import wrappers.ListenerWrapper

class NotificationSettingsActivity : Hilt_NotificationSettingsActivity() {

    /**
     * NONE skips locking, so the binding must only be touched from the main thread. The first
     * access inflates the layout in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { NotificationSettingsBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<NotificationSettingsViewModel>()

    val adapter = NotificationSettingsAdapter()

    private val itemHelper = LazyHelper(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            WindowInsetsHelper.applyInsets(root, 7, false)
            // Navigation taps go to NavigationListener with this activity and code 15.
            toolbar.setNavigationOnClickListener(NavigationListener(this@NotificationSettingsActivity, 15))

            adapter.setItemListener(ListenerWrapper(viewModel::setNotificationTypeEnabled))

            with(recyclerView) {
                // Inside with(recyclerView), a bare `adapter` would mean the RecyclerView's own
                // property. The qualified this picks the activity's adapter field instead.
                adapter = this@NotificationSettingsActivity.adapter
                // Spacing comes from a dimension resource that is converted to whole pixels.
                addItemDecoration(ItemSpacingDecoration(this@NotificationSettingsActivity.resources.getDimensionPixelSize(2131166323)))
            }
        }

        // Index 0 routes settings updates and index 1 routes status updates to SettingsCallback.
        // Both observers are bound to this activity's lifecycle.
        viewModel.settings.observe(this, LiveDataObserverWrapper(SettingsCallback(this, 0), 14))
        viewModel.status.observe(this, LiveDataObserverWrapper(SettingsCallback(this, 1), 14))
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including returns from the background, not just once at
        // creation.
        interstitialInteractor.attach(this)
    }
}
