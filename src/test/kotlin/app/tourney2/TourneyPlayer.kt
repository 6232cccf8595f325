package app.tourney2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldetra.cryptotradingacademy.SignedInUser
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInState

/**
 * For the tournament tests (beside SignedInUser): a tournament player, the user's waits with the
 * screens' clock running, and the screens a screen starts.
 */
object TourneyPlayer {

    /**
     * A signed-in account that joined the active tournament the way the tournament tab does after
     * its ad (TourneyViewModel.participate): the join, then the tournament token stored.
     */
    fun joined(): StandInState.Account {
        val account = SignedInUser.signIn()
        val remote = SignedInUser.component.remoteRepository.get()
        runBlocking {
            remote.participate(remote.getActiveTournaments().first().id)
            SignedInUser.component.preferencesContainer.get().getPreferences().sessionId = remote.fetchSessionId()
        }
        return account
    }

    /**
     * Runs the main looper (where the screens get their data), its clock keeping pace with the
     * wall clock, until the condition holds.
     */
    fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The texts a person sees in a view tree. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Builds and shows the activity that [from] started, as the system does. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        require(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
