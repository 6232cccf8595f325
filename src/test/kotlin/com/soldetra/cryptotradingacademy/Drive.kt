package com.soldetra.cryptotradingacademy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.model2.ApplicationPreferences
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInState

/** Shared by the account screens' tests: typing and tapping as a person does, the next screen, the alert in front. */
object Drive {
    /** Starts the screen up to resumed; unlike SignedIn.open its window stays hidden (a focused text field in a shown window makes idleFor redraw it without end). */
    fun <T : Activity> open(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** One second passes first, as the screens ignore a second tap within a second. */
    fun click(activity: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The next screen [activity] opens. */
    fun started(activity: Activity): Intent {
        SignedInUser.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The message of the alert that shows next; the alert is closed. */
    fun alert(): String {
        val dialog = SignedInUser.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        return dialog.findViewById<TextView>(android.R.id.message).text.toString().also { dialog.dismiss() }
    }

    fun preferences(): ApplicationPreferences = SignedInUser.component.preferencesContainer.get().appPreferences()

    /** SignedInUser's account, registered with an email and a password, as after a sign-in. */
    fun signedIn(email: String, password: String = "secret123"): StandInState.Account = SignedIn.account {
        it.email = email
        it.password = password
        it.anonymous = false
    }
}
