/*
 * Runs a foreground Android service that drives one focus timer whose kind (relax, meditation,
 * breath or countdown) is read from the shared PreferenceStore. Incoming intent actions toggle the
 * timer through changeTimerType, which creates a TimerTickHandler on the first toggle and
 * afterwards alternates pause and resume. Each state change is written to preferences, posted on
 * EventBus and shown in notification 63. A stop action runs stopTimer, which logs meditation and
 * breath sessions to the database and Firebase before clearing IS_TIMER_STARTED and stopping the
 * service.
 */
package net.zalrenor.app.features.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import app.base.prefs.PreferenceStore
import app.data.repo.DatabaseHolder
import app.focus.service.FocusTimerServiceBase
import app.ads.ChimePlayer
import app.ads.ChimeTimer
import app.ads.NotificationHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.zalrenor.app.data.models.PracticeLog
import net.zalrenor.app.data.models.TimerPaused
import net.zalrenor.app.data.models.TimerResumed
import net.zalrenor.app.data.models.TimerStarted
import net.zalrenor.app.data.models.TimerStopped
import net.zalrenor.app.features.breath.BreathActivity
import net.zalrenor.app.features.countdown.CountdownActivity
import net.zalrenor.app.features.meditation.MeditationActivity
import net.zalrenor.app.features.relax.RelaxActivity
import net.zalrenor.app.features.splash.SplashActivity
import net.zalrenor.focus_alarm_timer_reminder.R
import org.greenrobot.eventbus.EventBus

class FocusTimerService: FocusTimerServiceBase() {

    lateinit var notificator: NotificationHelper
    lateinit var preferenceHelper: PreferenceStore
    lateinit var logRepository: DatabaseHolder
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var bellPlayer: ChimePlayer
    lateinit var backgroundPlayer: ChimePlayer

    /**
     * Stays null until the first toggle action, and changeTimerType uses that null to tell a fresh
     * start from a pause or resume.
     */
    var timer: ChimeTimer? = null
    /**
     * Guards the write of IS_TIMER_STARTED so it happens once per run, and stopTimer resets it.
     */
    var serviceRunning = false

    var logPending = false
    var paused = false


    companion object {
        /**
         * On Android O and later this goes through startForegroundService, which obliges the
         * service to call startForeground soon after. onCreate and onStartCommand both do so, even
         * for this stop intent.
         */
        fun sendStopAction(context: Context) {
            Intent(context, FocusTimerService::class.java).apply {
                action = "action_stop_service"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(this)
                } else {
                    context.startService(this)
                }
            }
        }

        const val DEFAULT_STATE = 0
    }

    /**
     * Returns the planned session length in milliseconds for the stored timer type. For example,
     * meditation defaults to 900000 (15 minutes) and the other known types to 300000 (5 minutes).
     * An unrecognised type gets 6000.
     */
    fun getTimerDuration(): Long {
        val type = preferenceHelper.db.getString("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
        return when (type) {
            "TIMER_TYPE_RELAX" -> preferenceHelper.db.getLong("RELAX_DURATION", 300000L)
            "TIMER_TYPE_MEDITATION" -> preferenceHelper.db.getLong("MED_DURATION", 900000L)
            "TIMER_TYPE_BREATH" -> preferenceHelper.db.getLong("BREATH_DURATION", 300000L)
            "TIMER_TYPE_COUNTDOWN" -> preferenceHelper.db.getLong("COUNTDOWN_DURATION", 300000L)
            else -> 6000L
        }
    }

    fun getTimerIntent(): Intent {
        val type = preferenceHelper.db.getString("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
        val intent = when (type) {
            "TIMER_TYPE_RELAX" -> Intent(this, RelaxActivity::class.java)
            "TIMER_TYPE_MEDITATION" -> Intent(this, MeditationActivity::class.java)
            "TIMER_TYPE_BREATH" -> Intent(this, BreathActivity::class.java)
            "TIMER_TYPE_COUNTDOWN" -> Intent(this, CountdownActivity::class.java)
            else -> Intent(this, SplashActivity::class.java)
        }
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP brings an
        // existing instance of the timer screen forward instead of stacking another.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        bellPlayer = ChimePlayer(this)
        backgroundPlayer = ChimePlayer(this)
        // Calling startForeground right away satisfies the deadline that applies when the service
        // was launched with startForegroundService.
        showForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent has nothing to act on, so the method returns at once and keeps the
        // redelivery mode.
        intent ?: return START_REDELIVER_INTENT
        
        // The stop action must not mark the timer as started, because it would then flip the flag
        // it is about to clear.
        if (!serviceRunning && intent.action != "action_stop_service") {
            serviceRunning = true
            preferenceHelper.putValue("IS_TIMER_STARTED", true)
        }

        // Repeated for every command, including stop, so that a start made through
        // startForegroundService is always followed by startForeground.
        showForegroundNotification()

        // The four toggle actions share one handler that differs only in the timer type it stores.
        // Unknown actions fall through and change nothing.
        when (intent.action) {
            "ACTION_PAUSE_RESUME_MEDITATION_TIMER" -> changeTimerType("TIMER_TYPE_MEDITATION")
            "ACTION_TOGGLE_RELAX_TIMER" -> changeTimerType("TIMER_TYPE_RELAX")
            "ACTION_TOGGLE_BREATH_TIMER" -> changeTimerType("TIMER_TYPE_BREATH")
            "ACTION_TOGGLE_COUNTDOWN_TIMER" -> changeTimerType("TIMER_TYPE_COUNTDOWN")
            "action_stop_service" -> {
                preferenceHelper.putValue("TIMER_STATUS", "TIMER_STATUS_READY")
                EventBus.getDefault().postSticky(TimerStopped())
                updateNotification(getString(R.string.app_name), "Stopping timer")
                stopTimer()
            }
        }
        return START_REDELIVER_INTENT
    }

    /**
     * Writes at most one PracticeLog per session. It returns early unless both the persisted
     * started flag and logPending are set, and clears logPending before any work so a second call
     * cannot log twice. Only meditation and breath sessions are recorded.
     */
    suspend fun logThePractice() {
        if (!preferenceHelper.db.getBoolean("IS_TIMER_STARTED", false)) return
        if (!logPending) return
        logPending = false
        val type = preferenceHelper.db.getString("TIMER_TYPE", "TIMER_TYPE_RELAX") as String
        Log.e("xxx", "Save log for timer type = $type")

        val cal = Calendar.getInstance()
        if (type == "TIMER_TYPE_MEDITATION" || type == "TIMER_TYPE_BREATH") {
            val createdTime = System.currentTimeMillis()
            val plannedDuration = getTimerDuration()
            val startTime = preferenceHelper.db.getLong("TIMER_START_TIME", -1L)
            val endTime = System.currentTimeMillis()
            val timerType = preferenceHelper.db.getString("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
            val extra = when (timerType) {
                "TIMER_TYPE_BREATH" -> {
                    // Breath phase lengths are stored in milliseconds and logged in whole seconds.
                    // With the defaults, extra becomes "4-2-4-0".
                    val inhale = preferenceHelper.db.getLong("EXTRA_INHALE_DURATION", 4000L) / 1000L
                    val holdI = preferenceHelper.db.getLong("EXTRA_HOLD_I_DURATION", 2000L) / 1000L
                    val exhale = preferenceHelper.db.getLong("EXTRA_EXHALE_DURATION", 4000L) / 1000L
                    val holdII = preferenceHelper.db.getLong("EXTRA_HOLD_II_DURATION", 0L) / 1000L
                    "$inhale-$holdI-$exhale-$holdII"
                }

                else -> {
                    ""
                }
            }
            // Calendar.MONTH counts from zero, so a session on 5 March of a given year is stored
            // as "5-2-" followed by the year.
            val dateStr = "${cal.get(Calendar.DAY_OF_MONTH)}-${cal.get(Calendar.MONTH)}-${cal.get(Calendar.YEAR)}"
            val practiceLog = PracticeLog(0, createdTime, type, plannedDuration, startTime, endTime, "", extra, dateStr)
            logRepository.database.practiceLogDao().insert(practiceLog)
            Bundle().apply {
                putString("type", practiceLog.type)
                putLong("duration", practiceLog.duration)
                firebaseAnalytics.logEvent("practice", this)
            }
        }
    }

    fun stopTimer() {
        Log.e("xxx", "stopTimer")
        // Runs in a coroutine because logThePractice is a suspend function.
        GlobalScope.launch(Dispatchers.Main) {
            timer?.stopTicks()
            bellPlayer.release()
            backgroundPlayer.release()
            serviceRunning = false
            // Must run before IS_TIMER_STARTED is set to false, because logThePractice returns
            // without logging once that flag is cleared.
            logThePractice()

            preferenceHelper.putValue("IS_TIMER_STARTED", false)
            // Removing the foreground notification and then stopping the service ends this run.
            // onDestroy clears the started flag again.
            stopForeground(true)
            stopSelf()
        }
    }

    /**
     * The type is stored first so that getRunningText, getTimerDuration and the notification
     * intent all read the new type. With an existing timer there are three cases: paused leads to
     * a resume, running leads to a pause, and a timer that is neither produces a non-null Unit, so
     * nothing happens and no new timer is built. Only a null timer reaches the creation branch
     * after the elvis operator.
     */
    fun changeTimerType(timerType: String) {
        preferenceHelper.putValue("TIMER_TYPE", timerType)
        timer?.let { timer ->
            Log.e("xxx", "timer pause -> ${timer.isPaused()} - running -> ${timer.isRunning()}")
            if (timer.isPaused()) {
                timer.resume()
                bellPlayer.resume()
                backgroundPlayer.resume()
                preferenceHelper.putValue("TIMER_STATUS", "TIMER_STATUS_RUNNING")
                EventBus.getDefault().post(TimerResumed())
                updateNotification(getRunningText(), getString(R.string.tap_to_return_app))
            } else if (timer.isRunning()) {
                if (timer.isRunning()) {
                    // The remaining time is saved before ticks stop, so that a later resume
                    // continues from where the timer left off.
                    timer.pausedRemaining = timer.getRemainingTime()
                    timer.stopTicks()
                }
                bellPlayer.pause()
                backgroundPlayer.pause()
                preferenceHelper.putValue("TIMER_STATUS", "TIMER_STATUS_PAUSED")
                EventBus.getDefault().post(TimerPaused())
                val type = preferenceHelper.db.getString("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
                updateNotification(
                    when (type) {
                        "TIMER_TYPE_RELAX" -> getString(R.string.relax_paused)
                        "TIMER_TYPE_MEDITATION" -> getString(R.string.meditation_paused)
                        "TIMER_TYPE_BREATH" -> getString(R.string.breath_paused)
                        "TIMER_TYPE_COUNTDOWN" -> getString(R.string.countdown_paused)
                        else -> getString(R.string.paused)
                    }, getString(R.string.tap_to_return_app)
                )
            }
        } ?: (timerType.let {
            val type = preferenceHelper.db.getString("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
            var prepareDuration = when (type) {
                "TIMER_TYPE_RELAX" -> preferenceHelper.db.getLong(
                    "RELAX_PREPARE_DURATION",
                    3000L
                )

                "TIMER_TYPE_MEDITATION" -> preferenceHelper.db.getLong("MED_PREPARE_DURATION", 6000L)
                "TIMER_TYPE_BREATH" -> preferenceHelper.db.getLong("BREATH_PREPARE_DURATION", 6000L)
                "TIMER_TYPE_COUNTDOWN" -> preferenceHelper.db.getLong("COUNTDOWN_PREPARE_DURATION", 3000L)
                else -> 6000L
            }

            // The 200 ms pad is added only when a preparation phase exists. For a default
            // meditation, the preparation time becomes 6000 + 200 = 6200, giving a total of 6200 +
            // 900000 = 906200.
            if (prepareDuration > 0) {
                prepareDuration += 200
            }
            val meditationDuration = getTimerDuration()
            val totalTime = prepareDuration + meditationDuration
            val chimeTimer = TimerTickHandler(meditationDuration, prepareDuration, totalTime, 1, false, this)
            timer = chimeTimer
            synchronized(chimeTimer) {
                // A session with no time left finishes at once, and the return leaves
                // changeTimerType before any status, event or notification update.
                if (chimeTimer.millisRemaining <= 0) {
                    chimeTimer.onFinish()
                    return
                } else {
                    // pausedRemaining is seeded with the full remaining time so the first resume
                    // starts the countdown from its beginning.
                    chimeTimer.pausedRemaining = chimeTimer.millisRemaining
                }
                if (chimeTimer.notifyOnTick) {
                    chimeTimer.resume()
                }
            }
            chimeTimer.resume()
            Log.e("xxx", "onTimerStarted")
            paused = false
            preferenceHelper.putValue("TIMER_STATUS", "TIMER_STATUS_RUNNING")
            EventBus.getDefault().post(TimerStarted())
            updateNotification(getRunningText(), getString(R.string.tap_to_return_app))
        })
    }

    fun updateNotification(msg: String, subTitle: String) {
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses the same PendingIntent and
        // refreshes it to point at the screen for the current type.
        val timerActivityIntent = PendingIntent.getActivity(this, 0, getTimerIntent(), PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = notificator.buildNotification(
            msg,
            subTitle,
            "App channel",
            timerActivityIntent
        )
        Log.e("xxx", "update notification message $msg $subTitle")
        // Uses id 63, the same id as startForeground, so this call replaces the foreground
        // notification instead of adding a second one.
        notificator.notificationManager.notify(63, notification)
    }


    fun showForegroundNotification() {
        val intent = getTimerIntent()
        val msg = getRunningText()
        val timerActivityIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        startForeground(63, notificator.buildNotification(
            getString(R.string.app_name),
            msg,
            "App channel",
            timerActivityIntent
        ))
    }

    override fun onDestroy() {
        Log.e("xxx", "on Service destroyed")
        // Clears the flag here as well, so a service destroyed without going through stopTimer
        // does not leave the timer marked as started.
        preferenceHelper.putValue("IS_TIMER_STARTED", false)
        super.onDestroy()
    }

    /**
     * Picks the notification title from the stored timer type and falls back to a generic running
     * string for any other value.
     */
    fun getRunningText(): String {
        val type = preferenceHelper.db.getString("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
        return when (type) {
            "TIMER_TYPE_RELAX" -> getString(R.string.relax_running)
            "TIMER_TYPE_MEDITATION" -> getString(R.string.meditation_running)
            "TIMER_TYPE_BREATH" -> getString(R.string.breath_running)
            "TIMER_TYPE_COUNTDOWN" -> getString(R.string.countdown_running)
            else -> getString(R.string.running)
        }
    }
}
