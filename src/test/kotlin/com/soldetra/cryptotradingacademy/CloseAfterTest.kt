package com.soldetra.cryptotradingacademy

import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.cfd.CfdTradingClient
import app.cfd.wrappers.RealmStore
import app.di.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DoubleCheck
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Every Robolectric test class's rule (`@get:Rule val closeAfterTest = CloseAfterTest()`): when a
 * test ends, what it opened is closed, as the end of the app's process would. Robolectric gives
 * each test a new Application, but what a test leaves open keeps running in the one test JVM: a
 * screen goes on drawing its window in later tests, the trading sockets go on receiving prices and
 * writing them to Realm, a test reads the rows an earlier test left in Realm's one file, each
 * test's Realm instance notifies on every later write (and, open at
 * exit, hangs the JVM's exit), and androidx's process-wide view-model factory would hand later
 * tests' AndroidViewModels the first test's Application.
 */
class CloseAfterTest : ExternalResource() {
    override fun after() {
        // Each step runs even when one before it fails; the first failure fails the test.
        val failures = mutableListOf<Throwable>()
        fun step(close: () -> Unit) = runCatching(close).onFailure { failures += it }

        // The screens: paused, stopped and destroyed by the controller each was built with (their
        // view models are cleared, their windows removed), then any window left, such as a dialog.
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }.forEach {
            step { ReflectionHelpers.getField<ActivityController<*>?>(shadowOf(it), "controller")?.close() }
        }
        step { WindowManagerGlobal.getInstance().closeAll(null, null, null) }
        step { shadowOf(Looper.getMainLooper()).idle() }
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)

        // The app's own singletons that this test made: sockets closed, frames already received
        // handled (on the socket's one thread), then the database emptied (its file serves the whole
        // test JVM; each test starts as a fresh install) and closed, and the server connections closed.
        val app = RuntimeEnvironment.getApplication() as? GeneratedComponentManager<*>
        val made = if (app == null) emptyList() else made(app.generatedComponent() as ApplicationComponent)
        made.filterIsInstance<CfdTradingClient>().forEach { step { it.cache.disconnect() } }
        val handled = CountDownLatch(1)
        Schedulers.single().scheduleDirect { handled.countDown() }
        handled.await(10, TimeUnit.SECONDS)
        made.filterIsInstance<RealmStore>().forEach { step { it.realm.writeBlocking { deleteAll() }; it.realm.close() } }
        made.filterIsInstance<OkHttpClient>().forEach {
            step {
                it.dispatcher.cancelAll()
                it.connectionPool.evictAll()
            }
        }
        failures.firstOrNull()?.let { first -> failures.drop(1).forEach(first::addSuppressed); throw first }
    }

    /** The component's singletons created so far (a provider not asked yet makes nothing now). */
    private fun made(component: ApplicationComponent): List<Any> {
        val notYet = ReflectionHelpers.getStaticField<Any>(DoubleCheck::class.java, "UNINITIALIZED")
        return ApplicationComponent::class.java.declaredFields.mapNotNull { field ->
            field.isAccessible = true
            (field.get(component) as? DoubleCheck<*>)?.let { ReflectionHelpers.getField<Any>(it, "instance") }
        }.filter { it !== notYet }
    }
}
