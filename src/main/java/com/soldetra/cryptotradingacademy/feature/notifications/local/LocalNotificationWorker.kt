/*
 * Posts one local notification from a WorkManager background job, with its title and message taken
 * from the work's input data. doWork registers a default-importance channel, builds a notification
 * that opens MainActivity when tapped, and posts it only if POST_NOTIFICATIONS is granted. The job
 * returns success in both cases, so a denied permission does not make WorkManager retry.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.local

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import kotlin.random.Random
import one.cryptoguru.cryptotradingacademy.R

class LocalNotificationWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {

        // 1. Create the notification channel.
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(
            /*id = */ "notifications.default",
            /*name = */ "General",
            importance
        )

        val notificationManager: NotificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating the channel on every run is harmless: if the id already exists, the system
        // keeps that channel and its importance.
        notificationManager.createNotificationChannel(channel)

        // 2. Build the notification.
        val builder = NotificationCompat.Builder(appContext, "notifications.default").apply {
            setSmallIcon(R.drawable.notification_small_icon)
            setAutoCancel(true)
            // getString returns null when the key is missing, so the notification is then shown
            // without a title or text.
            setContentTitle(workerParams.inputData.getString("INPUT_NOTIFICATION_TITLE"))
            setContentText(workerParams.inputData.getString("INPUT_NOTIFICATION_MESSAGE"))
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // requestCode 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, and FLAG_IMMUTABLE keeps the intent from being altered by the
            // receiver.
            setContentIntent(
                PendingIntent.getActivity(
                    /* context = */ appContext,
                    /* requestCode = */ 0,
                    /* intent = */ Intent(appContext, MainActivity::class.java).apply {
                        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of
                        // stacking a new copy on top of it.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    },
                    /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        // 3. Notify only when the notification permission is granted.
        val notificationManagerCompat = NotificationManagerCompat.from(appContext)

        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(appContext, permission) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // A random id makes each run add a new notification instead of replacing the last one.
            // Two runs that happen to draw the same id replace each other.
            val id = Random.nextInt()
            notificationManagerCompat.notify(id, builder.build())
        }
        return Result.success()
    }
}
