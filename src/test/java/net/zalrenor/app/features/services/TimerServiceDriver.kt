package net.zalrenor.app.features.services

import android.app.Application
import android.content.Intent
import app.ads.ChimePlayer
import com.google.android.exoplayer2.Player
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer

/** Hands the intents the screens send to FocusTimerService, as the system does, and moves the clock. */
class TimerServiceDriver {
    val app: Application = RuntimeEnvironment.getApplication()
    private var controller: ServiceController<FocusTimerService>? = null
    val service: FocusTimerService get() = controller!!.get()

    // The timer ticks every millisecond; frames drawn between ticks would move Robolectric's clock on by a frame each
    init { ShadowChoreographer.setFrameDelay(java.time.Duration.ZERO) }

    /** Delivers the next intent a screen started (play, pause/resume, stop). */
    fun deliver(): FocusTimerService {
        val intent = shadowOf(app).nextStartedService
        val started = controller ?: Robolectric.buildService(FocusTimerService::class.java, intent).create()
        controller = started
        started.withIntent(intent).startCommand(0, 0)
        return service
    }

    /** Sends an action to the service the way the screens do, and delivers it. */
    fun send(action: String): FocusTimerService {
        app.startService(Intent(app, FocusTimerService::class.java).setAction(action))
        return deliver()
    }

    fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Waits for the stop to finish: the log is written (on the database's thread) before IS_TIMER_STARTED clears.
     * The clock moves meanwhile, as a bell's playback (on the player's own threads) waits for it.
     */
    fun awaitStop() {
        repeat(1000) {
            pass(10)
            if (!service.preferenceHelper.getValue("IS_TIMER_STARTED", true)) return
            Thread.sleep(10)
        }
        error("the timer did not stop")
    }

    /** Moves the clock until [chime]'s player has played its sound and let it go (idle again); fails on the player's error. */
    fun awaitPlayed(chime: ChimePlayer) {
        val player = chime.player!!
        repeat(500) {
            if (player.playbackState == Player.STATE_IDLE) return assertNull(player.playerError)
            pass(10)
            Thread.sleep(10)
        }
        error("the sound did not end")
    }

    /** Ends what a test left running (the system would end the process): the ticks, the players, the service, the sticky events, the frame delay. */
    fun close() {
        controller?.get()?.run { timer?.stopTicks(); bellPlayer.release(); backgroundPlayer.release() }
        controller?.destroy()
        EventBus.getDefault().removeAllStickyEvents()
        ShadowChoreographer.reset() // frames at no delay would never end the screens' animations in what the test does next
    }

    fun meditationLogCount(): Int =
        runBlocking { service.logRepository.database.practiceLogDao().getSessionCount("TIMER_TYPE_MEDITATION") }
}
