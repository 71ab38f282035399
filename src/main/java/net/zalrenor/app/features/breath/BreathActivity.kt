/*
 * Runs a breathing-exercise screen whose views follow a timer status kept in shared preferences
 * and events posted on the default EventBus. Start and stop requests go to FocusTimerService as a
 * foreground-service intent, and progress comes back as TimePass, PreparingTimePass and timer
 * lifecycle events. Each lifecycle handler re-reads the stored status through updateTimerUi. The
 * first TimePass received while the status is not ready builds a four-phase AnimatorSet from the
 * stored phase lengths. The handlers share animationStarted and breathAnimator: finish and stop
 * reset them, while pause and resume act on the same animator.
 */
package net.zalrenor.app.features.breath

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import androidx.core.content.ContextCompat
import app.breath.BreathInjector
import app.base2.HiltScreenActivity
import app.breath.BreathCycleListener
import app.breath.BreathExhaleListener
import app.breath.BreathHoldListener
import app.breath.BreathHoldStepListener
import app.breath.BreathInhaleListener
import app.breath.TimerPickerClickListener
import app.utils.formatTime
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.gms.ads.AdSize
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.data.models.PreparingTimePass
import net.zalrenor.app.data.models.TimePass
import net.zalrenor.app.data.models.TimerFinished
import net.zalrenor.app.data.models.TimerPaused
import net.zalrenor.app.data.models.TimerResumed
import net.zalrenor.app.data.models.TimerStarted
import net.zalrenor.app.data.models.TimerStopped
import net.zalrenor.app.features.services.FocusTimerService
import net.zalrenor.focus_alarm_timer_reminder.R
import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityBreathBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BreathUpdateListener
import java.util.concurrent.TimeUnit

/**
 * The screen receives events only between onStart and onStop, so events posted while it is stopped
 * are missed, except the sticky TimerFinished. onStart calls updateTimerUi to catch up on any
 * status change.
 */
class BreathActivity : HiltScreenActivity() {

    /**
     * Casts the component to BreathInjector, so any other component type throws ClassCastException
     * here.
     */
    override fun inject(component: Any) = (component as BreathInjector).inject(this)

    /**
     * Makes onTimePassed build the breathing animation at most once per run. onTimePassed sets it
     * true, and only onTimerFinished and onTimerStopped set it back to false.
     */
    var animationStarted = false
    lateinit var binding: ActivityBreathBinding
    /**
     * Holds the running AnimatorSet so that pause, resume, finish and stop all act on the same
     * object. It stays null until the first TimePass that arrives after the status leaves ready.
     */
    var breathAnimator: Animator? = null

    /** The binding under the name BreathClickListener reads. */
    val views get() = binding

    companion object {
        /** The binding, as the phase listeners read it. */
        @JvmStatic
        fun getBinding(activity: BreathActivity) = activity.binding
    }

    /**
     * The banner shows only when remote config, the general banner switch and the breathing-screen
     * preference flag all allow it. The flag defaults to false, so no banner appears until the key
     * is saved as true.
     */
    override fun isAdsLayoutEnabled(): Boolean {
        val adsFlag = preferenceHelper.preferences.getBoolean("ads_banner_breathing", false)
        return isRemoteConfigEnabled() && isBannerAdEnabled() && adsFlag
    }

    override fun getAdUnitId(): String {
        return getString(R.string.banner_ads_breathing)
    }

    override val adSize: AdSize get() {
        return AdSize.BANNER
    }

    /**
     * The layout is inflated here, not in initViews. binding is lateinit, so reading it in any
     * method before this runs throws UninitializedPropertyAccessException.
     */
    override fun initToolbar() {

        binding = ActivityBreathBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initViews() {
        // The id passed to each listener selects the action of that button
        binding.btnBack.setOnClickListener(BreathClickListener(2, this))
        binding.laInhale.setOnClickListener(BreathClickListener(3, this))
        binding.laHold1.setOnClickListener(BreathClickListener(4, this))
        binding.laExhale.setOnClickListener(BreathClickListener(5, this))
        binding.laHold2.setOnClickListener(BreathClickListener(6, this))
        binding.btnClose.setOnClickListener(BreathClickListener(7, this))
        binding.btnCloseBig.setOnClickListener(BreathClickListener(8, this))
        binding.btnAction.setOnClickListener(BreathClickListener(9, this))
        binding.btnSettings.setOnClickListener(BreathClickListener(10, this))
        binding.btnStatistics.setOnClickListener(BreathClickListener(0, this))
        binding.btnInfo.setOnClickListener(BreathClickListener(1, this))

        // Sets the total session length. The picker opens on the stored BREATH_DURATION, or on
        // 300000 ms (5:00 via formatTime) when nothing is saved. Taps work only in the ready and
        // finished states, because updateTimerUi makes tvTimer clickable only there.
        binding.tvTimer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Create a duration picker dialog
                val dialog = MaterialDialog(this@BreathActivity).apply {
                    customView(R.layout.dialog_duration_picker)

                }
                dialog.show()
                val dialogView = dialog.getCustomView()

                // Get references to the buttons and the duration picker
                val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
                val timeDurationPicker =
                    dialogView.findViewById<TimeDurationPicker>(R.id.timeDurationInput)

                // Set the current duration as the default duration in the picker
                val currentDuration: Long =
                    preferenceHelper.preferences.getLong("BREATH_DURATION", 300000)
                timeDurationPicker.setDuration(currentDuration)

                btnConfirm.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Saves the chosen length in ms and shows it at once. A running session is
                        // not touched, because the length is read from preferences again
                        // elsewhere.
                        preferenceHelper.putValue(
                            "BREATH_DURATION",
                            timeDurationPicker.getDuration()
                        )
                        binding.tvTimer.setText(
                            formatTime(
                                timeDurationPicker.getDuration()
                            )
                        )
                        dialog.dismiss()
                    }
                })
            }

        })

        // Draws the stored status before the optional auto start below sends its request.
        updateTimerUi()


        // Auto start timer if requested
        val autoStart = intent.getBooleanExtra("AUTO_START", false)
        // When AUTO_START is true, one toggle request goes to the service. The views change only
        // when the service's events arrive.
        if (autoStart) {
            toggleBreathTimer()
            // A screen recreated with this intent (a rotation) leaves the running session as it is
            intent.removeExtra("AUTO_START")
        }
    }

    override fun setupListeners() {}

    /**
     * Opens the per-phase picker for timerKey. It uses the same defaults as updateTimerUi and
     * onTimePassed: inhale 4000, hold I 2000, exhale 4000 and hold II 0 ms. An unknown key starts
     * the picker at 0. Confirm handling belongs to TimerPickerClickListener, which receives the
     * picker, the key, the tapped view and the dialog.
     */
    fun showDurationPickerDialog(view: View, timerKey: String) {
        // Create and show the duration picker dialog
        val dialog = MaterialDialog(this).apply {
            customView(R.layout.dialog_duration_picker_minute_max)
        }
        dialog.show()

        // Access custom view components
        val dialogView = dialog.getCustomView()
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        val timeDurationPicker = dialogView.findViewById<TimeDurationPicker>(R.id.timeDurationInput)

        val currentDuration: Long = when (timerKey) {
            "EXTRA_HOLD_II_DURATION" -> preferenceHelper.preferences.getLong(timerKey, 0)
            "EXTRA_INHALE_DURATION" -> preferenceHelper.preferences.getLong(timerKey, 4000) // default: 4 s
            "EXTRA_HOLD_I_DURATION" -> preferenceHelper.preferences.getLong(timerKey, 2000)
            "EXTRA_EXHALE_DURATION" -> preferenceHelper.preferences.getLong(timerKey, 4000)
            else -> 0
        }
        timeDurationPicker.setDuration(currentDuration)
        btnConfirm.setOnClickListener(
            TimerPickerClickListener(
                this,
                timeDurationPicker,
                timerKey,
                view,
                dialog
            )
        )
    }


    /**
     * Rebuilds the screen from preferences alone, with no fields of its own, so repeated calls
     * give the same result for the same stored values. Phase labels are whole seconds, truncated:
     * 4500 ms shows 4 and 999 ms shows 0.
     */
    fun updateTimerUi() {
        val status = preferenceHelper.preferences.getString("TIMER_STATUS", "TIMER_STATUS_READY") as String
        val duration =
            preferenceHelper.preferences.getLong("BREATH_DURATION", 300000)

        val inhaleDuration = preferenceHelper.preferences.getLong(
            "EXTRA_INHALE_DURATION",
            4000
        ) // default: 4 s
        val holdIDuration = preferenceHelper.preferences.getLong(
            "EXTRA_HOLD_I_DURATION",
            2000
        ) // default: 2 s
        val exhaleDuration = preferenceHelper.preferences.getLong(
            "EXTRA_EXHALE_DURATION",
            4000
        ) // default: 4 s
        val holdIIDuration = preferenceHelper.preferences.getLong(
            "EXTRA_HOLD_II_DURATION",
            0
        )

        binding.tvInhale.setText(
            getString(
                R.string.time_in_seconds,
                TimeUnit.MILLISECONDS.toSeconds(inhaleDuration)
            )
        )
        binding.tvHold1.setText(
            getString(
                R.string.time_in_seconds,
                TimeUnit.MILLISECONDS.toSeconds(holdIDuration)
            )
        )
        binding.tvExhale.setText(
            getString(
                R.string.time_in_seconds,
                TimeUnit.MILLISECONDS.toSeconds(exhaleDuration)
            )
        )
        binding.tvHold2.setText(
            getString(
                R.string.time_in_seconds,
                TimeUnit.MILLISECONDS.toSeconds(holdIIDuration)
            )
        )

        // Integer division also truncates here. With the default lengths of 4000, 2000, 4000 and 0
        // ms, the pattern reads 4-2-4-0.
        binding.tvPattern.setText(
            "${inhaleDuration / 1000}-${holdIDuration / 1000}-${exhaleDuration / 1000}-${holdIIDuration / 1000}"
        )


        // Only these four status strings change the layout. Any other value matches no branch and
        // leaves every view except the phase labels and pattern as it was.
        when (status) {
            "TIMER_STATUS_READY" -> {
                // The ready state shows the full session length again. It also shrinks pbBreath to
                // scale 0 and clears the step text, so nothing from a previous run stays visible.
                binding.tvTimer.setText(formatTime(duration))
                binding.btnBack.visibility = View.VISIBLE
                binding.btnClose.visibility = View.GONE
                binding.laQuickConfigs.visibility = View.VISIBLE
                binding.ivAction.setImageResource(R.drawable.ic_play)
                binding.tvTimer.isClickable = true
                binding.tvPaused.visibility = View.INVISIBLE
                binding.laBreath.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE
                binding.tvTimerMini.visibility = View.GONE
                binding.tvStep.visibility = View.GONE
                binding.tvPattern.visibility = View.GONE
                binding.btnCloseBig.visibility = View.GONE
                binding.btnAction.visibility = View.VISIBLE
                binding.btnSettings.visibility = View.VISIBLE
                binding.pbBreath.scaleX = 0f
                binding.pbBreath.scaleY = 0f
                binding.tvStep.text = ""
                binding.btnStatistics.visibility = View.VISIBLE
                binding.btnInfo.visibility = View.VISIBLE
                binding.adContainer.visibility = View.VISIBLE

            }

            "TIMER_STATUS_PAUSED" -> {

                // The paused state matches the running state except for the play icon and the
                // visible paused label. tvTimerMini keeps the last remaining time it was given.
                binding.btnBack.visibility = View.GONE
                binding.btnClose.visibility = View.VISIBLE
                binding.laQuickConfigs.visibility = View.GONE
                binding.ivAction.setImageResource(R.drawable.ic_play)
                binding.tvTimer.isClickable = false
                binding.tvPaused.visibility = View.VISIBLE
                binding.laBreath.visibility = View.VISIBLE
                binding.tvTimer.visibility = View.GONE
                binding.tvTimerMini.visibility = View.VISIBLE
                binding.tvStep.visibility = View.VISIBLE
                binding.tvPattern.visibility = View.VISIBLE
                binding.btnCloseBig.visibility = View.GONE
                binding.btnAction.visibility = View.VISIBLE
                binding.btnSettings.visibility = View.GONE
                binding.btnStatistics.visibility = View.GONE
                binding.btnInfo.visibility = View.GONE
                binding.adContainer.visibility = View.GONE

            }

            "TIMER_STATUS_RUNNING" -> {
                // The running state hides the settings, statistics, info and ad views, and shows
                // the breath layout, the mini countdown and the pause icon.
                binding.btnBack.visibility = View.GONE
                binding.btnClose.visibility = View.VISIBLE
                binding.laQuickConfigs.visibility = View.GONE
                binding.ivAction.setImageResource(R.drawable.ic_pause)
                binding.tvTimer.isClickable = false
                binding.tvPaused.visibility = View.INVISIBLE
                binding.laBreath.visibility = View.VISIBLE
                binding.tvTimer.visibility = View.GONE
                binding.tvTimerMini.visibility = View.VISIBLE
                binding.tvStep.visibility = View.VISIBLE
                binding.tvPattern.visibility = View.VISIBLE
                binding.btnCloseBig.visibility = View.GONE
                binding.btnAction.visibility = View.VISIBLE
                binding.btnSettings.visibility = View.GONE
                binding.btnStatistics.visibility = View.GONE
                binding.btnInfo.visibility = View.GONE
                binding.adContainer.visibility = View.GONE


            }

            "TIMER_STATUS_FINISHED" -> {
                // The finished state hides btnAction and btnClose, which leaves btnCloseBig as the
                // way out. pbBreath is reset to scale 0 and the step text is cleared, as in the
                // ready state.
                binding.tvTimer.setText(getString(R.string.finished))
                binding.btnBack.visibility = View.GONE
                binding.btnClose.visibility = View.GONE
                binding.laQuickConfigs.visibility = View.GONE
                binding.ivAction.setImageResource(R.drawable.ic_play)
                binding.tvTimer.isClickable = true
                binding.tvPaused.visibility = View.INVISIBLE
                binding.laBreath.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE
                binding.tvTimerMini.visibility = View.GONE
                binding.tvStep.visibility = View.GONE
                binding.tvPattern.visibility = View.GONE
                binding.btnCloseBig.visibility = View.VISIBLE
                binding.btnAction.visibility = View.GONE
                binding.btnSettings.visibility = View.GONE
                binding.tvStep.text = ""
                binding.pbBreath.scaleX = 0f
                binding.pbBreath.scaleY = 0f
                binding.btnStatistics.visibility = View.GONE
                binding.btnInfo.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Changes no view itself. All visible effects of the toggle come from the events that arrive
     * afterwards.
     */
    fun toggleBreathTimer() {
        Log.e("xxx", "toggleBreathTimer")
        val intent = Intent(this, FocusTimerService::class.java)
        intent.action = "ACTION_TOGGLE_BREATH_TIMER"
        ContextCompat.startForegroundService(this, intent)
    }



    /**
     * Back leaves the screen only when IS_TIMER_STARTED is false. While that flag is true, the
     * press is consumed and nothing happens.
     */
    override fun onBackPressed() {
        val isRunning =
            preferenceHelper.preferences.getBoolean("IS_TIMER_STARTED", false)
        if (!isRunning) {
            goBackToHome()
        }
    }



    /**
     * Does nothing while the status is ready. Otherwise it updates the mini countdown, and on the
     * first call of a run it builds and starts the breathing animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimePassed(timePassed: TimePass) {
        val status =
            preferenceHelper.preferences
                .getString("TIMER_STATUS", "TIMER_STATUS_READY") as String

        if (status == "TIMER_STATUS_READY") return

        binding.tvTimerMini.text = formatTime(timePassed.remaining)

        if (!animationStarted) {
            animationStarted = true

            // INHALE
            val animatorInhale = ObjectAnimator.ofFloat(0f, 1f)
            // Phase lengths are read once, here. Changing a phase during a run affects only the
            // animation built for the next run.
            val inhaleDuration = preferenceHelper.preferences.getLong("EXTRA_INHALE_DURATION", 4000)
            animatorInhale.duration = inhaleDuration
            animatorInhale.interpolator = AccelerateDecelerateInterpolator()
            animatorInhale.addListener(BreathInhaleListener(this))
            // Inhale animates from 0 to 1 and reports through BreathUpdateListener with index 0.
            // Exhale animates from 1 to 0 with index 1. The two hold animators get no update
            // listener, so only their Animator listeners act.
            animatorInhale.addUpdateListener(BreathUpdateListener(0, this))

            // HOLD_I
            val animatorHoldI = ObjectAnimator.ofFloat(1f, 0f)
            val holdIDuration = preferenceHelper.preferences.getLong("EXTRA_HOLD_I_DURATION", 2000)
            animatorHoldI.duration = holdIDuration
            animatorHoldI.interpolator = AccelerateDecelerateInterpolator()
            animatorHoldI.addListener(BreathHoldListener(this))



            // EXHALE
            val animatorExhale = ObjectAnimator.ofFloat(1f, 0f)
            val exhaleDuration = preferenceHelper.preferences.getLong("EXTRA_EXHALE_DURATION", 4000)
            animatorExhale.duration = exhaleDuration
            animatorExhale.interpolator = AccelerateDecelerateInterpolator()
            animatorExhale.addListener(BreathExhaleListener(this))
            animatorExhale.addUpdateListener(BreathUpdateListener(1, this))


            // HOLD_II
            val animatorHoldII = ObjectAnimator.ofFloat(1f, 0f)
            // With the default of 0 ms, this phase ends as soon as the set reaches it.
            val holdIIDuration = preferenceHelper.preferences.getLong("EXTRA_HOLD_II_DURATION", 0)
            animatorHoldII.duration = holdIIDuration
            animatorHoldII.interpolator = AccelerateDecelerateInterpolator()
            animatorHoldII.addListener(BreathHoldStepListener(this))

            // AnimatorSet
            val animatorSet = AnimatorSet()
            // The phases play in this order. With the defaults the set lasts 4000 + 2000 + 4000 +
            // 0 = 10000 ms.
            animatorSet.playSequentially(
                animatorInhale,
                animatorHoldI,
                animatorExhale,
                animatorHoldII
            )


            animatorSet.start()
            animatorSet.addListener(
                BreathCycleListener(
                    this,
                    animatorInhale, animatorHoldI, animatorExhale, animatorHoldII
                )
            )

            // Stored so that onTimerPaused, onTimerResumed and the finish and stop cleanup can
            // reach this set.
            breathAnimator = animatorSet
        }
    }


    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onPreparingTimePassed(timePassed: PreparingTimePass) {
        // Shows the start delay in whole seconds, truncated. For example, 2500 ms remaining shows
        // 2s.
        val seconds = timePassed.remaining / 1000
        binding.tvTimerMini.setText(getString(R.string.start_in, seconds.toString() + "s"))
    }


    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop. EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
        // Shows the stored status, which may have changed while this screen was stopped
        updateTimerUi()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStarted(timerStarted: TimerStarted) {
        Log.e("xxx", "onTimerStarted")
        // Keeps the display awake during a run. The flag is cleared in onTimerFinished and onTimerStopped.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateTimerUi()
    }

    /**
     * Because this event is sticky, a finish posted while the screen was stopped is delivered on
     * the next register. Removing it afterwards stops it from being replayed on later
     * registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTimerFinished(timerFinished: TimerFinished) {
        Log.e("xxx", "onTimerFinished")
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        EventBus.getDefault().removeStickyEvent(timerFinished)
        updateTimerUi()
        // Clearing animationStarted lets the next run's first TimePass build a fresh animation.
        // end() jumps every phase to its end and fires their end callbacks. removeAllListeners
        // then detaches only the set's own listener, and the phase animators keep theirs.
        animationStarted = false
        breathAnimator?.end()
        breathAnimator?.removeAllListeners()
        binding.tvStep.setText("")
    }

    /**
     * Performs the same cleanup as onTimerFinished, but this event is not sticky. A stop that
     * happens while the screen is stopped is not replayed, and the updateTimerUi call in onStart
     * shows the stored status instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStopped(timerStopped: TimerStopped) {
        Log.e("xxx", "onTimerStopped")
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateTimerUi()
        animationStarted = false
        breathAnimator?.end()
        breathAnimator?.removeAllListeners()
        binding.tvStep.setText("")
    }

    /**
     * pause() and resume() reach the animation only after onTimePassed has built it. Before that,
     * breathAnimator is null and only the views change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerPaused(timerPaused: TimerPaused) {
        Log.e("xxx", "onTimerPaused")
        updateTimerUi()
        breathAnimator?.pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerResumed(timerResumed: TimerResumed) {
        Log.e("xxx", "onTimerResumed")
        updateTimerUi()
        breathAnimator?.resume()
    }


}
