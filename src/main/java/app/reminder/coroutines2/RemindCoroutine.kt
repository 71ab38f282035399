/*
 * Posts a notification for one stored reminder, looked up by its id. A null or unknown id posts
 * nothing. Tapping the notification opens MainActivity.
 */
package app.reminder.coroutines2

import android.app.PendingIntent
import android.content.Intent
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.app.features.reminder.services.RemindService

suspend fun RemindService.remindNotification(reminderId: Int?) {
    reminderId
        ?.let { localReminderId ->
            reminderRepository.getReminder(localReminderId)?.let { reminder ->
                val it = Intent(this, MainActivity::class.java)

                // Request code 0 with FLAG_UPDATE_CURRENT gives every reminder the same
                // PendingIntent slot.
                val pendingIntent = PendingIntent.getActivity(
                    this, 0, it,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Only the exact type string TIMER_TYPE_BREATH gets the breathing title; any other
                // type falls back to the meditation title.
                val title = when (reminder.type) {
                    "TIMER_TYPE_BREATH" -> {
                        "Breathing practicing reminder"
                    }
                    else -> {
                        "Meditation reminder"
                    }
                }

                val informer =
                    taskNotifier.buildNotification(
                        reminder.message,
                        null,
                        title,
                        pendingIntent
                    )
                // Using reminder.id as the notification id means a later notification for the same
                // reminder replaces the earlier one instead of stacking.
                taskNotifier.notificationManager
                    .notify(reminder.id, informer)
            }
        }
}
