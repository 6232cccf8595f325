package app.localization

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.splash.SplashActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The splash of a signed-in user schedules the server's notes as reminders, which post a
 * notification when their time comes.
 */
@RunWith(RobolectricTestRunner::class)
class LocalRemindersTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private var now = System.currentTimeMillis()
    /** WorkManager's waits: each runnable with its delay. */
    private val waiting = ConcurrentHashMap<Runnable, Long>()

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    @Test
    fun theServersNotesBecomeRemindersThatPostANotification() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager as the app configures it, with its clock and its waits in the test's hands.
        val configuration = Configuration.Builder()
            .setClock(object : Clock { override fun currentTimeMillis() = now })
            .setRunnableScheduler(object : RunnableScheduler {
                override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) { waiting[runnable] = delayInMillis }
                override fun cancel(runnable: Runnable) { waiting.remove(runnable) }
            })
            .build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration))

        val account = SignedInUser.signIn()
        // A claimed daily reward: the server notes the next one, for three days.
        synchronized(StandInServer.state) { account.lastRewardClaim = StandInServer.state.now() }
        Robolectric.buildActivity(SplashActivity::class.java).create()
        fun reminders() = WorkManager.getInstance(context).getWorkInfosByTag(ScheduleLocalNotificationsAction.TAG).get()
        SignedInUser.waitUntil { reminders().size == 3 }
        // Each day's reminder waits on its own, from the same instant (none waits for another).
        assertEquals(3, reminders().count { it.state == WorkInfo.State.ENQUEUED })
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(0, posted.allNotifications.size)

        // The days pass: each reminder's time comes on its own day.
        // (The waits of a day or more are the reminders'; WorkManager's own run-time limit is shorter.)
        fun reminderWaits() = waiting.filterValues { it >= TimeUnit.HOURS.toMillis(23) }.keys
        repeat(3) { day ->
            now += TimeUnit.DAYS.toMillis(1)
            reminderWaits().forEach { waiting.remove(it); it.run() }
            SignedInUser.waitUntil {
                posted.allNotifications.size == day + 1 && (day == 2 || reminderWaits().isNotEmpty()) &&
                    reminders().count { it.state == WorkInfo.State.SUCCEEDED } == day + 1
            }
        }
        val notification = shadowOf(posted.allNotifications.first())
        assertEquals("Your daily reward is waiting", notification.contentTitle.toString())
        assertEquals("Come back and collect today's reward.", notification.contentText.toString())
    }
}
