package com.soldetra.cryptotradingacademy.feature.tourney.main

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The active tournament's time left ("H:MM:SS" until [endDate], nothing without a tournament) in
 * [text]: reset() shows it now, start() counts it each second until it ends or stop().
 */
class TourneyCountdown(
    private val scope: CoroutineScope,
    private val endDate: () -> Long?,
    private val text: MutableLiveData<String>,
) {
    private var job: Job? = null

    /** Shows the time left and gives its seconds. */
    fun reset(): Long {
        val end = endDate()
        val seconds = if (end == null) 0L else maxOf(0L, (end - System.currentTimeMillis()) / 1000L)
        text.value = if (end == null) "" else String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        return seconds
    }

    fun start() {
        job?.cancel()
        job = scope.launch {
            while (reset() > 0L) {
                delay(1000L)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
