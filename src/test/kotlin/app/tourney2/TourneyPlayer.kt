package app.tourney2

import android.app.Activity
import app.trading.TradingHost
import com.soldetra.cryptotradingacademy.SignedInUser
import kotlinx.coroutines.runBlocking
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
     * wall clock, until the condition holds: TradingHost.await for a condition.
     */
    fun idleUntil(what: String, condition: () -> Boolean) {
        TradingHost.await(what) { condition().takeIf { it } }
    }

    /** Builds and shows the activity that [from] started, as the system does. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        require(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
