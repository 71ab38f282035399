/*
 * Drives one focus timer run from a countdown's tick and finish callbacks, using a shared
 * FocusTimerService for its preferences, players and flags. Each tick stores the remaining time
 * and posts either PreparingTimePass while the count is above the duration or TimePass once inside
 * it; the first tick inside the duration records the start time and starts the start, background
 * or relax sounds. The service's paused and logPending flags make the half-way bell and start
 * sounds fire once per run. On finish, the stored timer type chooses which end sound plays and
 * whether the service is stopped directly or through a player listener.
 */
package net.zalrenor.app.features.services

import android.util.Log
import app.ads.ChimeTimer
import app.ads.play
import app.focus.service.FocusTimerCompletionListener
import app.focus.service.FocusTimerEndListener
import net.zalrenor.app.data.models.PreparingTimePass
import net.zalrenor.app.data.models.TimePass
import net.zalrenor.app.data.models.TimerFinished
import org.greenrobot.eventbus.EventBus

/**
 * Only targetTime, millisInFuture and startImmediately are passed to ChimeTimer; duration stays
 * here, and onTick compares the remaining time against it to split the preparation phase from the
 * timed phase.
 */
class TimerTickHandler(private val duration: Long, countDownInterval: Long, targetTime: Long, millisInFuture: Long, startImmediately: Boolean, private val service: FocusTimerService) :
    ChimeTimer(targetTime, millisInFuture, startImmediately) {

    override fun onTick(millisUntilFinished: Long) {
        // Half of the duration reached: ring the middle bell once
        if (!service.paused && millisUntilFinished <= duration / 2) {
            Log.e("xxx", "onMiddleOfDuration")
            // Setting paused makes this block fire once per run, because the check above needs it
            // false; onFinish clears it again. With duration 600000 the bell rings on the first
            // tick at or below 300000.
            service.paused = true
            when(service.preferenceHelper.getValue("TIMER_TYPE", "TIMER_TYPE_MEDITATION")) {
                "TIMER_TYPE_MEDITATION" -> {
                    val defaultSound = "android.resource://" + service.packageName + "/2131886086"
                    val middleSound = service.preferenceHelper.getValue("MED_MIDDLE_SOUND", defaultSound)

                    if (middleSound.isNotEmpty()) {
                        val channel = service.preferenceHelper.getValue("MED_SOUND_CHANNEL", 1)
                        service.bellPlayer.play(middleSound, channel = channel)
                    }
                }
            }
        }

        // This runs on every tick, including preparation ticks, so the stored value is the total
        // remaining time, not the time left inside the duration.
        service.preferenceHelper.putValue("TIMER_REMAINING_TIME", millisUntilFinished)

        // Time above the duration is the preparation phase
        if (millisUntilFinished > duration) {
            // Posts only the preparation part, e.g. 605000 remaining with duration 600000 posts
            // 5000.
            EventBus.getDefault().post(PreparingTimePass(millisUntilFinished - duration))
        } else {
            if (!service.logPending) {
                // The flag is set before any sound plays, so later ticks skip this block. Only the
                // countdown and relax branches of onFinish reset it.
                service.logPending = true
                Log.e("xxx", "onPrepareTimeEnded")
                // This records the moment the preparation phase ends, not the moment the countdown
                // was created.
                service.preferenceHelper.putValue("TIMER_START_TIME", System.currentTimeMillis())

                when(service.preferenceHelper.getValue("TIMER_TYPE", "TIMER_TYPE_MEDITATION")) {
                    "TIMER_TYPE_MEDITATION" -> {
                        val defaultSound = "android.resource://" + service.packageName + "/2131886080"
                        val startSound = service.preferenceHelper.getValue("MED_START_SOUND", defaultSound)

                        if (startSound.isNotEmpty()) {
                            val channel = service.preferenceHelper.getValue("MED_SOUND_CHANNEL", 1)
                            service.bellPlayer.play(startSound, channel = channel)
                        }


                        val backgroundSound = service.preferenceHelper.getValue("MED_BACKGROUND_SOUND", "")

                        if (backgroundSound.isNotEmpty()) {
                            val channel = service.preferenceHelper.getValue("MED_BACKGROUND_CHANNEL", 1)
                            service.backgroundPlayer.play(backgroundSound, channel = channel)
                        }
                    }
                    "TIMER_TYPE_RELAX" -> {
                        val relaxSong = service.preferenceHelper.getValue("RELAX_SONG", "")

                        if (relaxSong.isNotEmpty()) {
                            val channel = service.preferenceHelper.getValue("RELAX_BACKGROUND_CHANNEL", 1)
                            service.bellPlayer.play(relaxSong, offset = 999, channel = channel)
                        }
                    }
                }
            }

            // TimePass carries the raw remaining time, which at this point is at most duration.
            EventBus.getDefault().post(TimePass(millisUntilFinished))
        }
    }

    override fun onFinish() {
        Log.e("xxx", "onTimerFinished")
        service.paused = false
        service.preferenceHelper.putValue("TIMER_STATUS", "TIMER_STATUS_FINISHED")

        // A sticky post keeps the event for subscribers that register after the timer has
        // finished.
        EventBus.getDefault().postSticky(TimerFinished())

        when(service.preferenceHelper.getValue("TIMER_TYPE", "TIMER_TYPE_MEDITATION")) {
            "TIMER_TYPE_MEDITATION" -> {
                val defaultSound = "android.resource://" + service.packageName + "/2131886080"
                val endSound = service.preferenceHelper.getValue("MED_END_SOUND", defaultSound)

                // The background loop is released before the end bell starts, so only the bell is
                // heard at the end.
                service.backgroundPlayer.release()

                if (endSound.isNotEmpty()) {
                    val channel = service.preferenceHelper.getValue("MED_SOUND_CHANNEL", 1)
                    service.bellPlayer.play(endSound, channel = channel, listener = FocusTimerEndListener(service))
                } else {
                    // With an empty end sound there is no player listener to act, so the service
                    // is stopped here directly.
                    service.stopTimer()
                }
            }
            "TIMER_TYPE_BREATH" -> {
                service.stopTimer()
            }
            "TIMER_TYPE_COUNTDOWN" -> {
                service.logPending = false

                val defaultSound = "android.resource://" + service.packageName + "/2131886086"
                val endSound = service.preferenceHelper.getValue("COUNTDOWN_END_SOUND", defaultSound)

                if (endSound.isNotEmpty()) {
                    // This channel defaults to 0, while the other sound channels read in this
                    // class default to 1.
                    val channel = service.preferenceHelper.getValue("COUNTDOWN_SOUND_CHANNEL", 0)
                    service.bellPlayer.play(endSound, offset = 100, channel = channel, listener = FocusTimerCompletionListener(service))
                } else {
                    service.stopTimer()
                }
            }
            "TIMER_TYPE_RELAX" -> {
                service.logPending = false
                service.stopTimer()
            }
        }
    }
}
