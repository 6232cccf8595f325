/*
 * Wires the notifications screen to NotificationsViewModel: row taps, scrolling, pull-to-refresh
 * and the read-all button call into the view model or NotificationsHandler. Four observers then
 * pass the view model's errors, refreshing flag, items and tapped notifications back through
 * NotificationsHandler.
 */
package com.soldetra.cryptotradingacademy.feature.notifications

import actions.NotificationAction
import ads.UniversalBannerFragment
import ads.banner.AdPlacement
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationsBinding
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import com.soldetra.cryptotradingacademy.feature.notifications.models.NotificationsContent
import extensions.setClickHandler
import injection.BaseInjectorActivity as ActivityInjectorBase
import notifications.NotificationRowDelegate
import notifications.NotificationsHandler
import one.cryptoguru.cryptotradingacademy.R

/**
 * The notifications list: pull to refresh, more pages on scrolling, a tap opens the notification
 * in a dialog and marks it read, "read all" clears the list.
 */
class NotificationsActivity : ActivityInjectorBase(13) {

    /**
     * Inflated on first access in onCreate; NONE skips locking, so it is read only on the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { NotificationsBinding.inflate(layoutInflater) }
    val viewModel: NotificationsViewModel by viewModels()
    val adapter = ListAdapterGroup()
    val itemDecoration = ModeDiffCallback(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // The delegate is added before the adapter is attached; a tapped row becomes a
        // NotificationAction with its id, title and text.
        adapter.addDelegate(
            NotificationRowDelegate { notification ->
                NotificationsHandler(this, 4).invoke(
                    NotificationAction(notification.notificationId, notification.notificationTitle, notification.notificationText)
                )
            }
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // A few rows before the end the next page is asked for.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 5) {
                    // With 20 rows, reaching index 15 asks for more; this fires on every scroll,
                    // and loadMore ignores it while isLoadingMore is set or once nextPage reaches
                    // totalPages.
                    viewModel.loadMore()
                }
            }
        })
        // The pending load is cancelled and the content reset, so the reload starts from nothing.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.cancelLoading()
            viewModel.setContent(NotificationsContent(emptyList(), 0, 0))
            // loadNotifications returns early while the old job is still active, so cancelLoading
            // has to run first.
            viewModel.loadNotifications()
        }
        setClickHandler({ NotificationsHandler(this, 5).invoke(it) }, binding.readAllButton)

        // After recreation the FragmentManager restores the banner itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.NOTIFICATIONS_LIST))
                setReorderingAllowed(true)
            }
        }

        // These observers follow this activity's lifecycle, so values arrive only while it is
        // started.
        viewModel.errors.observe(this) { NotificationsHandler(this, 0).invoke(it) }
        viewModel.isRefreshing.observe(this) { NotificationsHandler(this, 1).invoke(it) }
        viewModel.items.observe(this) { NotificationsHandler(this, 2).invoke(it) }
        viewModel.notificationActions.observe(this) { NotificationsHandler(this, 3).invoke(it) }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, NotificationsActivity::class.java)
    }
}
