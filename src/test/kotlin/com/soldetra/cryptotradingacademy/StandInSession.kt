package com.soldetra.cryptotradingacademy

import android.os.Looper
import app.di.ApplicationComponent
import app.di.BaseApplication
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.StandInState

/** A fresh stand-in account signed in on the app, for the screens that run from the host. */
object StandInSession {

    val component: ApplicationComponent
        get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as ApplicationComponent

    fun signIn(): StandInState.Account {
        StandInServer.start()
        // The device creates Picasso's provider at start; Robolectric creates it when asked.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val account = synchronized(StandInServer.state) { StandInServer.state.createAccount() }
        component.preferencesContainer.get().appPreferences().restToken = account.token
        return account
    }

    /** Runs the main looper (where the screens get the socket's answers) until value gives non-null. */
    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }
}
