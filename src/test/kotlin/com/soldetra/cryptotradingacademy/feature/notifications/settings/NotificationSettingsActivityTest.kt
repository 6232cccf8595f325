/*
 * Reads every switch of NotificationSettingsActivity's list in adapter order. It checks the four
 * type names and that all start on, turns off the third one (Tournaments), then builds a second
 * activity to see that choice read back. The second screen has its own view model, so the off
 * state can only come from storage.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.settings

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notification types' switches, kept on the device (SharedPreferences). */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * findViewHolderForAdapterPosition needs each row laid out; the four rows are attached after
     * setup, and a missing row would fail the !!.
     */
    private fun switches(activity: NotificationSettingsActivity): List<SwitchCompat> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.settingSwitch)
        }
    }

    @Test
    fun aSwitchedOffTypeIsSavedAndShownOffAgain() {
        val first = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        assertEquals(
            listOf("Reminders", "Rewards and bonuses", "Tournaments", "News and articles"),
            switches(first).map { it.text.toString() },
        )
        assertEquals(listOf(true, true, true, true), switches(first).map { it.isChecked })

        // Index 2 is Tournaments in the order checked above.
        switches(first)[2].performClick()
        // A new screen (and view model) reads the stored choice.
        val again = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        assertEquals(listOf(true, true, false, true), switches(again).map { it.isChecked })
    }
}
