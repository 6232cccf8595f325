package com.soldetra.cryptotradingacademy

import android.os.Looper
import android.view.View
import app.di.ApplicationComponent
import com.squareup.picasso.PicassoProvider
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.StandInState

/**
 * Shared by the screen tests: a user signed in to the stand-in server (its token stored as the app
 * stores it), and waiting on the main looper for the app's server calls.
 */
object SignedInUser {

    val component: ApplicationComponent
        get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent

    /** A new stand-in account whose token the app sends from now on. */
    fun signIn(name: String? = null): StandInState.Account {
        StandInServer.start()
        // The system creates the manifest's providers at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.soldetra.cryptotradingacademy.com.squareup.picasso")
        val account = synchronized(StandInServer.state) { StandInServer.state.createAccount(name) }
        component.preferencesContainer.get().getPreferences().restToken = account.token
        return account
    }

    /** Runs the main looper until condition holds (the server answers on other threads). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", condition())
    }

    /** Runs the main looper until value gives non-null, and returns it. */
    fun <T : Any> waitFor(value: () -> T?): T {
        var found: T? = null
        waitUntil { value()?.also { found = it } != null }
        return found!!
    }

    /** Lays a list out at phone size, so its rows exist to be tapped. */
    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
