package com.soldetra.cryptotradingacademy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: "starts the app". Starts the stand-in server (stubs/standin) and the stand-in credential
 * service, launches the manifest's LAUNCHER activity, follows the activities it opens, prints each
 * screen's visible texts and writes target/screenshots/NN-Screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun start() {
        println("== stand-in server at ${standin.StandInServer.start()}")
        standin.signin.GoogleCredentialService.install()
        // The system creates the manifest's providers at start; Robolectric only on demand.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.soldetra.cryptotradingacademy.com.squareup.picasso")
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no LAUNCHER activity in AndroidManifest.xml")
        var n = 0
        while (intent != null && n < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            // Like the system: an activity that finishes in onCreate is never started or shown
            // (the splash keeps its splash view while it is on screen, and finishes at once).
            val controller = Robolectric.buildActivity(cls, intent).create()
            val activity = controller.get()
            if (!activity.isFinishing) controller.start().postCreate(null).resume().visible()
            shadowOf(Looper.getMainLooper()).idle()
            val png = Screens.png(activity, "%02d-%s".format(++n, cls.simpleName))
            println("== ${cls.name}${if (activity.isFinishing) " (finished)" else ""}; screenshot $png")
            Screens.visibleTexts(activity.window.decorView).forEach { println("   $it") }
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
