/*
 * Uploads queued analytics events in the background: doWork reads the JSON events file on the I/O
 * dispatcher, converts each entry to an analytics event, sends the batch through the remote
 * repository and only then deletes the file. A missing or unparsable file gives an empty list, so
 * nothing is sent and the work still reports success.
 */
package com.soldetra.cryptotradingacademy.feature.analytics

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import di.Logger
import dispatchers.DispatchersProvider
import files.eventsFilePath
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.lang.reflect.Type
import kotlinx.coroutines.withContext
import logging.LogUtils
import remote.AnalyticsRemoteRepository

@HiltWorker
class SoldetraAnalyticsSender @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val analyticsRemoteRepository: AnalyticsRemoteRepository,
    private val dispatchersProvider: DispatchersProvider,
) : CoroutineWorker(context, workerParams) {

    /**
     * Resolved once when the worker is built; readEvents and deleteFile both use this same path.
     */
    private val eventsFilePath: String = context.eventsFilePath

    override suspend fun doWork(): Result = withContext(dispatchersProvider.ioDispatcher) {
        val events = readEvents(eventsFilePath, EventJson::class.java).map { it.toAnalyticsEvent() }
        if (events.isNotEmpty()) {
            analyticsRemoteRepository.sendEvents(events)
            // Deletion comes after the send, so if sendEvents throws, the exception leaves doWork
            // and the file stays for a later run.
            deleteFile(eventsFilePath)
        }
        Result.success()
    }

    private fun <T : Any> readEvents(path: String, clazz: Class<T>): List<T> {
        return try {
            val file = File(path)
            if (!file.exists()) {
                return emptyList()
            }
            BufferedReader(FileReader(file)).use {
                // Gson needs a runtime type for List<T> because generics are erased; for example,
                // clazz EventJson gives List<EventJson>.
                val type: Type = TypeToken.getParameterized(List::class.java, clazz).type
                val events: List<T> = Gson().fromJson(it, type)
                events
            }
        } catch (e: Exception) {
            // Read and parse errors are reported to Crashlytics, wrapped with this method's name,
            // and then treated as having no events.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("SoldetraAnalyticsSender.readEvents", e))
            emptyList()
        }
    }

    private fun deleteFile(path: String) {
        try {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Throwable) {
            Logger.tag(TAG)
            LogUtils.logError()
        }
    }

    companion object {
        private const val TAG = "SoldetraAnalyticsSender"
    }
}
