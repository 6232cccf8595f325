/*
 * Reads every note from the repository and schedules one-time WorkManager jobs that run
 * LocalNotificationWorker on the note's future dates. run first cancels all work carrying TAG. For
 * each note, it resolves the title and text through lokaliseResources and drops days not later
 * than the captured current time. It then enqueues the remaining days as unique work named by the
 * note id. createRequestWithDelay turns each day into a request that waits noteDate minus now,
 * tagged so the next run can cancel it.
 */
package app.localization

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.model2.ScheduleDay as ScheduledDay
import app.model2.Note as ScheduledNote
import com.soldetra.cryptotradingacademy.feature.notifications.local.LocalNotificationWorker
import java.util.concurrent.TimeUnit

internal class ScheduleLocalNotificationsAction(
    private val dependencies: LocalizationManager
) {

    companion object {
        /**
         * Every request gets this tag, so cancelAllWorkByTag in run clears all earlier scheduled
         * notifications at once.
         */
        const val TAG = "LOCAL_NOTIFICATIONS_TAG"
    }

    suspend fun run() {
        val scheduledNotes: List<ScheduledNote> = dependencies.repository.getNotes()
        // The time is read once, so the filter and every delay use the same instant, and a day
        // that passes the filter always gets a positive delay.
        val currentTimeInMillis: Long = System.currentTimeMillis()

        val workManager: WorkManager = WorkManager.getInstance(dependencies.context)

        // Cancelling before enqueuing means notes the repository no longer returns keep none of
        // their earlier jobs.
        workManager.cancelAllWorkByTag(TAG)
        scheduledNotes.forEach { scheduledNote ->
            val workData: MutableMap<String, String> = hashMapOf()
            // Each note must have a non-null title and text; a null one throws here and stops the
            // loop for the remaining notes.
            workData["INPUT_NOTIFICATION_TITLE"] = dependencies.lokaliseResources.getString(scheduledNote.title!!)
            workData["INPUT_NOTIFICATION_MESSAGE"] = dependencies.lokaliseResources.getString(scheduledNote.text!!)
            // Every upcoming scheduled day is enqueued together under the note's unique work name
            val requests: List<OneTimeWorkRequest> = scheduledNote.schedule?.days
                ?.filter { scheduledDay -> scheduledDay.noteDate > currentTimeInMillis }
                ?.map { scheduledDay -> createRequestWithDelay(scheduledDay, currentTimeInMillis, workData) }
                .orEmpty()
            if (requests.isNotEmpty()) {
                // REPLACE swaps out any existing work under this id; requests in one list run
                // independently, each after its own delay.
                workManager.beginUniqueWork(scheduledNote.id!!, ExistingWorkPolicy.REPLACE, requests).enqueue()
            }
        }
    }

    private fun createRequestWithDelay(
        scheduledDay: ScheduledDay,
        currentTimeInMillis: Long,
        workData: Map<String, String>
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java).apply {
            // For example, a noteDate 90000 ms after currentTimeInMillis gives a 90-second delay.
            setInitialDelay(scheduledDay.noteDate - currentTimeInMillis, TimeUnit.MILLISECONDS)
            addTag(TAG)
            setInputData(Data.Builder().putAll(workData).build())
        }.build()
    }

}
