/*
 * Checks NotificationsActivity against the account kept in StandInServer.state; every change these
 * tests make to that state happens inside synchronized(state). The first test adds a Tournament
 * notification next to the account's Welcome one and expects two rows with the newest first. A tap
 * opens the detail dialog and marks only that notification read, and reading all leaves the list
 * empty. The second test empties the inbox, expects an empty list once refreshing ends, then adds
 * a notification and fires the refresh listener to load it.
 */
package com.soldetra.cryptotradingacademy.feature.notifications

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Screens
import com.soldetra.cryptotradingacademy.SignedInUser
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The notifications screen over GET /v2/notification, /read and /readAll of the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * Shared server state; the tests lock it before writing to it.
     */
    private val state = StandInServer.state

    @Test
    fun listsTheNotificationsAndATapShowsAndReadsOneAndReadAllClearsThem() {
        val account = SignedInUser.signIn()
        synchronized(state) { state.notify(account, "Tournament", "The weekly tournament starts today.") }
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // Two rows: the Welcome notification the account already has and the Tournament one just
        // added.
        SignedInUser.waitUntil { list.adapter!!.itemCount == 2 }
        // Position 0 holds the newest notification.
        val newest = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Tournament", newest.findViewById<TextView>(R.id.numberDescTextView).text.toString())

        newest.performClick()
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("NotificationBottomDialogFragment") as DialogFragment?
        SignedInUser.waitUntil { account.notifications.first { it.title == "Tournament" }.read != null && dialog()?.view != null }
        val dialog = dialog()!!
        // endsWith allows the shown body to carry text before the message.
        assertTrue(Screens.visibleTexts(dialog.requireView()).any { it.endsWith("The weekly tournament starts today.") })
        // The untapped Welcome notification stays unread.
        assertEquals(null, account.notifications.first { it.title == "Welcome" }.read)

        activity.binding.readAllButton.performClick()
        // Read notifications leave the list, so reading all leaves zero rows.
        SignedInUser.waitUntil { list.adapter!!.itemCount == 0 }
        assertTrue(account.notifications.all { it.read != null })
    }

    @Test
    fun anEmptyInboxShowsAnEmptyListAndPullToRefreshLoadsWhatCameSince() {
        val account = SignedInUser.signIn()
        synchronized(state) { account.notifications.clear() }
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // Waiting for refreshing to end, not for a count, tells an empty result apart from a load
        // still running.
        SignedInUser.waitUntil { activity.viewModel.isRefreshing.value == false }
        assertEquals(0, list.adapter!!.itemCount)

        synchronized(state) { state.notify(account, "News", "A new article is out.") }
        // The swipe gesture's callback (SwipeRefreshLayout hands it no public trigger).
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(activity.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        SignedInUser.waitUntil { list.adapter!!.itemCount == 1 }
        // Refreshing has ended once the new row is loaded.
        assertEquals(false, activity.viewModel.isRefreshing.value)
    }
}
