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
import java.util.Calendar
import app.reminder.coroutines2.createAlarmForThisReminder
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.breath.BreathSettingsActivity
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
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun todayAt(hour: Int, minute: Int, days: Int = 0) = Calendar.getInstance().apply {
        add(Calendar.DATE, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Today's hour and minute [minutes] (up to 3) from now; within 3 minutes of midnight it first waits until today has room either side. */
    private fun todayIn(minutes: Int): Pair<Int, Int> {
        while (Calendar.getInstance().let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] !in 3..24 * 60 - 4 }) Thread.sleep(1000)
        val at = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
        return at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE]
    }

    private fun alarmAt(time: Long) = alarms.scheduledAlarms.singleOrNull { it.triggerAtTime / 1000 == time / 1000 }

    private fun <T : android.app.Activity> start(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The breathing settings' reminder entry opens the breathing reminders; the battery warning answers [button]. */
    private fun openList(button: WhichButton = WhichButton.NEGATIVE): ReminderListActivity {
        Robolectric.buildActivity(BreathSettingsActivity::class.java).setup().get().findViewById<View>(R.id.tvReminder).performClick()
        return start(ReminderListActivity::class.java).also {
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(button).performClick()
        }
    }

    private fun firstRow(list: ReminderListActivity): View {
        val rows = list.findViewById<RecyclerView>(R.id.rvReminders)
        waitUntil { rows.childCount == 1 }
        return rows.getChildAt(0)
    }

    @Test
    fun listShowsTheTypesRowsTogglesActiveAndWarnsAboutBattery() {
        val id = insert(Reminder(type = "TIMER_TYPE_BREATH", hour = 7, minute = 5, message = "Breathe"))
        insert(Reminder(type = "TIMER_TYPE_MEDITATION", message = "Sit"))
        val list = openList(WhichButton.POSITIVE)
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        val row = firstRow(list)
        assertEquals("07:05", row.findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("Breathe", row.findViewById<TextView>(R.id.tvReminderText).text.toString())
        row.findViewById<View>(R.id.swStatus).performClick()
        waitUntil { jobs.getPendingJob(19) != null }
        assertFalse(all().single { it.id == id }.isActive)

        val skip = openList()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        firstRow(skip).performClick()
        assertEquals(id, start(DailyReminderAddingActivity::class.java).intent.getIntExtra("REMINDER_ID", 0))
    }

    @Test
    fun addEditAndDeleteAReminder() {
        openList().findViewById<View>(R.id.btnAdd).performClick()
        val add = start(DailyReminderAddingActivity::class.java)
        add.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(all().isEmpty())
        add.findViewById<EditText>(R.id.edtRemindText).setText("Breathe")
        add.findViewById<View>(R.id.tvMon).performClick()
        add.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { add.isFinishing }
        val saved = all().single()
        assertEquals(listOf("Breathe", "TIMER_TYPE_BREATH", false, true), listOf(saved.message, saved.type, saved.mon, saved.tue))
        assertNotNull(jobs.getPendingJob(19))

        firstRow(openList()).performClick()
        val edit = start(DailyReminderAddingActivity::class.java)
        val text = edit.findViewById<EditText>(R.id.edtRemindText)
        waitUntil { text.text.toString() == "Breathe" }
        text.setText("Breathe slowly")
        edit.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("Breathe slowly", all().single().message)

        firstRow(openList()).performClick()
        val delete = start(DailyReminderAddingActivity::class.java)
        waitUntil { delete.findViewById<View>(R.id.btnDelete).visibility == View.VISIBLE }
        AlarmGeneratorService.scheduleReminderAlarm(service, all().single())
        app.getSystemService(JobScheduler::class.java).cancelAll()
        delete.findViewById<View>(R.id.btnDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { delete.isFinishing }
        assertTrue(all().isEmpty())
        // The delete queues the removal of the reminder's alarm, which finds it by the id alone
        assertNotNull(jobs.getPendingJob(19))
        work("ACTION_REMOVE_ALARM_OF_A_REMINDER", saved.id)
        waitUntil { alarms.scheduledAlarms.isEmpty() }
    }

    @Test
    fun dailyAlarmBootstrapSchedulesMidnightAndTodaysDueReminders() {
        val (hour, minute) = todayIn(2)
        val due = insert(Reminder(hour = hour, minute = minute, message = "Late"))
        insert(Reminder(hour = hour, minute = minute, isActive = false))
        AlarmGeneratorService.scheduleDailyAlarm(app, false)
        assertNotNull(jobs.getPendingJob(19))
        work("GENERATE_DAILY_SCHEDULER_ALARM")
        assertEquals(MainAlarmReceiver::class.java.name, shadowOf(alarmAt(todayAt(0, 0))!!.operation).savedIntent.component!!.className)

        MainAlarmReceiver().onReceive(app, Intent(app, MainAlarmReceiver::class.java))
        service.onHandleWork(Intent().putExtra("extra_action", "GENERATE_DAILY_SCHEDULER_ALARM").putExtra("FOR_NEXT_DAY", true))
        assertNotNull(alarmAt(todayAt(0, 0, days = 1)))
        work("GENERATE_TODAY_ALARMS")
        waitUntil { alarmAt(todayAt(hour, minute)) != null }
        val reminderAlarm = shadowOf(alarmAt(todayAt(hour, minute))!!.operation).savedIntent
        assertEquals(ReminderAlarmReceiver::class.java.name, reminderAlarm.component!!.className)
        assertEquals(due, reminderAlarm.getIntExtra("reminder_id", 0))
    }

    @Test
    fun aReminderGetsTodaysAlarmOnlyWhileDueLaterTodayAndLosesItAgain() {
        val (hour, minute) = todayIn(2)
        val due = insert(Reminder(hour = hour, minute = minute))
        work("ACTION_GENERATE_ALARM_FOR_A_REMINDER", due)
        waitUntil { alarmAt(todayAt(hour, minute)) != null }
        work("ACTION_REMOVE_ALARM_OF_A_REMINDER", due)
        waitUntil { alarmAt(todayAt(hour, minute)) == null }

        val (pastHour, pastMinute) = todayIn(-2)
        val noDay = Reminder(hour = hour, minute = minute, mon = false, tue = false, wed = false, thu = false, fri = false, sat = false, sun = false)
        for (reminder in listOf(noDay, Reminder(hour = pastHour, minute = pastMinute), Reminder(hour = hour, minute = minute, isActive = false))) {
            runBlocking { service.createAlarmForThisReminder(insert(reminder)) }
        }
        runBlocking { service.createAlarmForThisReminder(due) }
        assertEquals(due, alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getIntExtra("reminder_id", 0) }.single())
        runBlocking { dao.update(noDay.copy(id = due)) }
        runBlocking { service.createAlarmForThisReminder(due) }
        assertTrue(alarms.scheduledAlarms.isEmpty())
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
