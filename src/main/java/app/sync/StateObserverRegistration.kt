/*
 * Adds a chart observer to the owner's shared tracker, starts tracking when it is the first
 * observer, and hands it the current state at once; register then suspends until the producer
 * channel closes, at which point DispatchLambda receives the observer.
 */
package app.sync

import androidx.work.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import store.StoreLog
import app.callbacks2.DispatchLambda

class StateObserverRegistration(
  private val owner: ChartRepository,
  private val state: ProducerScope<*>,
) {

  suspend fun register() {
    val observer = ChartObserver(owner, state)
    val tracker = owner.tracker
    synchronized(tracker.lock) {
      // Nothing further happens when add reports that the observer was not added.
      if (tracker.observers.add(observer)) {
        // The first observer starts tracking with a freshly read state
        if (tracker.observers.size == 1) {
          tracker.currentState = tracker.readState()
          Logger.get().debug(
            StoreLog.TAG,
            "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}"
          )
          tracker.startTracking()
        }
        observer.onStateChanged(tracker.currentState)
      }
    }
    // Suspends until the channel is closed
    state.awaitClose(DispatchLambda(1, owner, observer))
  }
}
