package net.zalrenor.app.features.reminder

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.app.features.reminder.receivers.MainAlarmReceiver
import net.zalrenor.app.features.reminder.receivers.ReminderAlarmReceiver
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService
import net.zalrenor.app.features.reminder.services.RemindService
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Daily reminders: the list, add/edit/delete, the daily and per-reminder alarms, the notification. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val jobs get() = shadowOf(app.getSystemService(JobScheduler::class.java))
    private val service by lazy { Robolectric.buildService(AlarmGeneratorService::class.java).create().get() }
    private val dao get() = service.reminderRepository.database.reminderDao()

    private fun insert(reminder: Reminder) = runBlocking { dao.insertAndGetId(reminder) }.toInt()
    private fun all() = runBlocking { dao.getAllReminders() }
    private fun work(action: String, id: Int = 0) =
        service.onHandleWork(Intent().putExtra("extra_action", action).putExtra("reminder_id", id))

    /** JobIntentService keeps each service's enqueuer, with the JobScheduler of its first caller, across tests. */
    @Before
    fun freshEnqueuers() = ReflectionHelpers.getStaticField<MutableMap<*, *>>(androidx.core.app.JobIntentService::class.java, "sClassWorkEnqueuer").clear()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun todayAt(hour: Int, minute: Int, days: Int = 0) = Calendar.getInstance().apply {
        add(Calendar.DATE, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun alarmAt(time: Long) = alarms.scheduledAlarms.singleOrNull { it.triggerAtTime / 1000 == time / 1000 }

    private fun <T : android.app.Activity> open(cls: Class<T>, type: String, id: Int = 0) =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("TIMER_TYPE", type).putExtra("REMINDER_ID", id)).setup().get()

    @Test
    fun listShowsTheTypesRowsTogglesActiveAndWarnsAboutBattery() {
        val id = insert(Reminder(type = "TIMER_TYPE_MEDITATION", hour = 7, minute = 5, message = "Sit"))
        insert(Reminder(type = "TIMER_TYPE_BREATH", message = "Breathe"))
        val list = open(ReminderListActivity::class.java, "TIMER_TYPE_MEDITATION")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(list).nextStartedActivity.action)

        val rows = list.findViewById<RecyclerView>(R.id.rvReminders)
        waitUntil { rows.childCount == 1 }
        assertEquals("07:05", rows.getChildAt(0).findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("Sit", rows.getChildAt(0).findViewById<TextView>(R.id.tvReminderText).text.toString())
        rows.getChildAt(0).findViewById<View>(R.id.swStatus).performClick()
        waitUntil { jobs.getPendingJob(19) != null }
        assertFalse(all().single { it.id == id }.isActive)

        open(ReminderListActivity::class.java, "TIMER_TYPE_MEDITATION")
        val skip = ShadowDialog.getLatestDialog() as MaterialDialog
        skip.getActionButton(WhichButton.NEGATIVE).performClick()
        assertFalse(skip.isShowing)
    }

    @Test
    fun addEditAndDeleteAReminder() {
        val add = open(DailyReminderAddingActivity::class.java, "TIMER_TYPE_BREATH")
        add.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(all().isEmpty())
        add.findViewById<EditText>(R.id.edtRemindText).setText("Breathe")
        add.findViewById<View>(R.id.tvMon).performClick()
        add.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { add.isFinishing }
        val saved = all().single()
        assertEquals(listOf("Breathe", "TIMER_TYPE_BREATH", false, true), listOf(saved.message, saved.type, saved.mon, saved.tue))
        assertNotNull(jobs.getPendingJob(19))

        val edit = open(DailyReminderAddingActivity::class.java, "TIMER_TYPE_BREATH", saved.id)
        val text = edit.findViewById<EditText>(R.id.edtRemindText)
        waitUntil { text.text.toString() == "Breathe" }
        text.setText("Breathe slowly")
        edit.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("Breathe slowly", all().single().message)

        val delete = open(DailyReminderAddingActivity::class.java, "TIMER_TYPE_BREATH", saved.id)
        waitUntil { delete.findViewById<View>(R.id.btnDelete).visibility == View.VISIBLE }
        delete.findViewById<View>(R.id.btnDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { delete.isFinishing }
        assertTrue(all().isEmpty())
    }

    @Test
    fun dailyAlarmBootstrapSchedulesMidnightAndTodaysDueReminders() {
        val due = insert(Reminder(hour = 23, minute = 59, message = "Late"))
        insert(Reminder(hour = 23, minute = 59, isActive = false))
        AlarmGeneratorService.scheduleDailyAlarm(app, false)
        assertNotNull(jobs.getPendingJob(19))
        work("GENERATE_DAILY_SCHEDULER_ALARM")
        assertEquals(MainAlarmReceiver::class.java.name, shadowOf(alarmAt(todayAt(0, 0))!!.operation).savedIntent.component!!.className)

        MainAlarmReceiver().onReceive(app, Intent(app, MainAlarmReceiver::class.java))
        service.onHandleWork(Intent().putExtra("extra_action", "GENERATE_DAILY_SCHEDULER_ALARM").putExtra("FOR_NEXT_DAY", true))
        assertNotNull(alarmAt(todayAt(0, 0, days = 1)))
        work("GENERATE_TODAY_ALARMS")
        waitUntil { alarmAt(todayAt(23, 59)) != null }
        val reminderAlarm = shadowOf(alarmAt(todayAt(23, 59))!!.operation).savedIntent
        assertEquals(ReminderAlarmReceiver::class.java.name, reminderAlarm.component!!.className)
        assertEquals(due, reminderAlarm.getIntExtra("reminder_id", 0))
    }

    @Test
    fun aReminderAlarmIsSetAtTodaysTimeEvenIfPassedAndRemovedAgain() {
        val id = insert(Reminder(hour = 0, minute = 1, isActive = false))
        work("ACTION_GENERATE_ALARM_FOR_A_REMINDER", id)
        waitUntil { alarmAt(todayAt(0, 1)) != null }
        work("ACTION_REMOVE_ALARM_OF_A_REMINDER", id)
        waitUntil { alarmAt(todayAt(0, 1)) == null }
    }

    @Test
    fun aFiredReminderAlarmPostsItsNotification() {
        val id = insert(Reminder(type = "TIMER_TYPE_BREATH", message = "Breathe now"))
        ReminderAlarmReceiver().onReceive(app, Intent().putExtra("reminder_id", id))
        assertNotNull(jobs.getPendingJob(11))
        Robolectric.buildService(RemindService::class.java).create().get().onHandleWork(Intent().putExtra("reminder_id", id))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.getNotification(id) != null }
        val posted = notifications.getNotification(id)
        assertEquals("Breathe now", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Breathing practicing reminder", posted.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
