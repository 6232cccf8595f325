package com.soldetra.cryptotradingacademy.feature.home

import app.trading.model.ConnectionController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The names the other version's dashboard page (FragmentNavigationHome) gives this version's
// balance stream and its syncs.

/** Connects the balance stream; a request made before is sent once it is connected. */
fun ConnectionController.refresh() = connect()

fun ConnectionController.unsubscribe() = disconnect()

fun CoroutineScope.launchTask(task: suspend CoroutineScope.() -> Unit): Job = launch(block = task)

/**
 * A sync of the page: [work] runs in jobs launched in [scope]; reset() cancels the ones running.
 */
class SyncJobs(val scope: CoroutineScope, val work: suspend () -> Unit) {
    val jobs = mutableListOf<Job>()

    fun reset() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
