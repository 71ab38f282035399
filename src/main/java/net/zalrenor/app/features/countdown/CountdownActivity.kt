/*
 * Runs a countdown timer screen whose controls are rebuilt from stored preferences rather than
 * from fields. Taps on the buttons and the duration picker either write preferences directly or
 * send intents to FocusTimerService. The service reports progress back through EventBus events,
 * which this activity receives only between onStart and onStop. Each status event calls
 * updateTimerUi, which reads TIMER_STATUS and switches the visible controls, while tick events
 * only rewrite the timer text. binding is assigned only in initToolbar, so initViews and every
 * event handler depend on initToolbar having run first.
 */
package net.zalrenor.app.features.countdown

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.focustimer.core.databinding.ActivityCountdownBinding
import app.ads.ChimePlayer
import app.countdown.CountdownInjection
import app.base2.HiltScreenActivity
import app.meditation.soundSourceChoice
import app.utils.formatTime as formatDuration
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtonePickerListener

class CountdownActivity : HiltScreenActivity(),
    RingtonePickerListener {

    /**
     * The component is cast to CountdownInjection, so any other component type throws
     * ClassCastException here.
     */
    override fun inject(component: Any) = (component as CountdownInjection).injectCountdownActivity(this)
    lateinit var binding: ActivityCountdownBinding
    /**
     * Not assigned in this file. The sound-source dialog wraps it in a lambda, so it is read only
     * when that lambda runs, not when the dialog is built.
     */
    lateinit var soundPlayer: ChimePlayer
    /**
     * All three conditions must hold. The per-screen preference defaults to false, so the banner
     * stays off until that key is stored as true.
     */
    override fun isAdsLayoutEnabled(): Boolean
        = isBannerAdEnabled() && isAdEnabled && preferenceHelper.preferences.getBoolean(
            "ads_banner_countdown",
            false
        )

    override fun initToolbar() {
        binding = ActivityCountdownBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Maps the stored status string onto view visibility. A missing status falls back to READY and
     * a missing duration to 300000, which is used until the picker first saves a value. Any status
     * outside the four cases below leaves every view as it was.
     */
    fun updateTimerUi() {
        val timerStatus = preferenceHelper.preferences.getString(
            "TIMER_STATUS",
            "TIMER_STATUS_READY"
        )!!
        val duration = preferenceHelper.preferences.getLong(
            "COUNTDOWN_DURATION",
            300000L
        )
        binding.tvSoundName.text = preferenceHelper.preferences.getString(
            "COUNTDOWN_END_SOUND_NAME",
            getString(R.string.bell_7)
        )!!
        Log.e("xxx", "timerStatus = $timerStatus")
        // RUNNING and PAUSED never set tvTimer text. During those states the text comes only from
        // onTimePassed and onPreparingTimePassed.
        when (timerStatus) {
            "TIMER_STATUS_READY" -> {
                binding.tvTimer.text = formatDuration(duration)
                binding.btnBack.visibility = View.VISIBLE
                binding.btnClose.visibility = View.GONE
                binding.laQuickConfigs.visibility = View.VISIBLE
                binding.btnCloseBig.visibility = View.GONE
                binding.btnAction.visibility = View.VISIBLE
                binding.ivAction.setImageResource(R.drawable.ic_play)
                binding.tvTimer.isClickable = true
                binding.tvPaused.visibility = View.INVISIBLE
                binding.btnSettings.visibility = View.VISIBLE
                binding.adContainer.visibility = View.VISIBLE
            }

            "TIMER_STATUS_RUNNING" -> {
                binding.btnBack.visibility = View.INVISIBLE
                binding.btnClose.visibility = View.VISIBLE
                binding.laQuickConfigs.visibility = View.GONE
                binding.btnCloseBig.visibility = View.GONE
                binding.btnAction.visibility = View.VISIBLE
                binding.ivAction.setImageResource(R.drawable.ic_pause)
                binding.tvTimer.isClickable = false
                binding.tvPaused.visibility = View.INVISIBLE
                binding.btnSettings.visibility = View.GONE
                binding.adContainer.visibility = View.GONE
            }

            "TIMER_STATUS_PAUSED" -> {
                binding.btnBack.visibility = View.INVISIBLE
                binding.btnClose.visibility = View.VISIBLE
                binding.laQuickConfigs.visibility = View.GONE
                binding.btnCloseBig.visibility = View.GONE
                binding.btnAction.visibility = View.VISIBLE
                binding.ivAction.setImageResource(R.drawable.ic_play)
                binding.tvTimer.isClickable = false
                binding.tvPaused.visibility = View.VISIBLE
                binding.btnSettings.visibility = View.GONE
                binding.adContainer.visibility = View.GONE
            }

            "TIMER_STATUS_FINISHED" -> {
                binding.tvTimer.text = getString(R.string.time_up)
                binding.btnBack.visibility = View.GONE
                binding.btnClose.visibility = View.GONE
                binding.laQuickConfigs.visibility = View.GONE
                binding.btnCloseBig.visibility = View.VISIBLE
                binding.btnAction.visibility = View.GONE
                binding.ivAction.setImageResource(R.drawable.ic_play)
                binding.tvTimer.isClickable = true
                binding.tvPaused.visibility = View.INVISIBLE
                binding.btnSettings.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dispatches on the integer id given in initViews, where each id is bound to exactly one view.
     * An id outside 0 to 5 makes the click do nothing.
     */
    private class ButtonClickListener(
        private val id: Int,
        private val host: CountdownActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (id) {
                0 -> {
                    host.finish()
                }

                1 -> {
                    // soundSourceChoice receives the preference key for the end sound and
                    // saveSoundSelection as the way to store a pick.
                    with(MaterialDialog(host)) {
                        listItems(
                            R.array.sound_sources,
                            selection = soundSourceChoice(this, host, { host.soundPlayer }, "COUNTDOWN_END_SOUND", host::saveSoundSelection)
                        )
                    }.show()
                }

                // Both close buttons send the same stop action. The screen changes later, when the
                // service posts TimerStopped and onTimerStopped calls updateTimerUi.
                2, 3 -> {
                    FocusTimerService.sendStopAction(host)
                }

                // The same toggle action starts, pauses or resumes the timer. The resulting state
                // reaches this screen only through the TimerStarted, TimerPaused or TimerResumed
                // events.
                4 -> {
                    Log.e("xxx", "toggleCountdownTimer")
                    val intent = Intent(host, FocusTimerService::class.java)
                    intent.action = "ACTION_TOGGLE_COUNTDOWN_TIMER"
                    // On API 26 and later the service is launched with startForegroundService,
                    // which obliges it to call startForeground shortly after. Older versions use
                    // plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(host, intent)
                    } else {
                        host.startService(intent)
                    }
                }

                5 -> {
                    val navigator = host.navigator
                    Log.e("xxx", "navigateToCountDownTimerSettingsScreen")
                    // If get() returns null, the tap does nothing and no settings screen opens.
                    val activity = navigator.activityRef.get()
                    if (activity != null) {
                        activity.startActivity(Intent(activity, CountdownSettingsActivity::class.java))
                    }
                }
            }
        }
    }

    // Back navigation is ignored while a timer is started.
    override fun onBackPressed() {
        val isTimerStarted = preferenceHelper.preferences.getBoolean("IS_TIMER_STARTED", false)
        if (!isTimerStarted) {
            super.onBackPressed()
        }
    }

    /**
     * Only the first picked entry is stored. An empty list leaves the saved sound unchanged.
     */
    override fun onRingtonePicked(ringtones: List<RingtoneEntry>) {
        if (ringtones.isNotEmpty()) {
            val name = ringtones[0].name
            val uri = ringtones[0].uri.toString()
            saveSoundSelection(name, uri)
        }
    }

    override val adSize: AdSize
        get() = AdSize.BANNER

    override fun getAdUnitId(): String
        = getString(R.string.banner_ads_countdown)

    /**
     * All click listeners are attached in initViews.
     */
    override fun setupListeners() {
    }

    override fun initViews() {
        binding.btnBack.setOnClickListener(ButtonClickListener(0, host = this))
        binding.laWhenDone.setOnClickListener(ButtonClickListener(1, host = this))
        binding.btnClose.setOnClickListener(ButtonClickListener(2, host = this))
        binding.btnCloseBig.setOnClickListener(ButtonClickListener(3, host = this))
        binding.btnAction.setOnClickListener(ButtonClickListener(4, host = this))
        binding.btnSettings.setOnClickListener(ButtonClickListener(5, host = this))
        // setOnClickListener makes the view clickable, but updateTimerUi then sets isClickable
        // false for RUNNING and PAUSED. The picker therefore opens only in READY and FINISHED.
        binding.tvTimer.setOnClickListener {
            MaterialDialog(this).show {
                customView(R.layout.dialog_duration_picker)
            }.apply {
                val customView = getCustomView()
                val btnConfirm = customView.findViewById<Button>(R.id.btnConfirm)
                val timeDurationInput = customView.findViewById<TimeDurationPicker>(R.id.timeDurationInput)
                val duration = preferenceHelper.preferences.getLong(
                    "COUNTDOWN_DURATION",
                    300000L
                )
                // Seeds the picker with the stored duration, so cancelling the dialog keeps the
                // previous value.
                timeDurationInput.duration = duration
                btnConfirm.setOnClickListener {
                    val selectedDuration = timeDurationInput.duration
                    // The new duration is written to preferences immediately, before the timer is
                    // started. The service can only learn of it from this stored value.
                    preferenceHelper.putValue("COUNTDOWN_DURATION", selectedDuration)
                    binding.tvTimer.text = formatDuration(timeDurationInput.duration)
                    dismiss()
                }
            }
        }
        // Called after the listeners are attached, so the first frame already reflects the stored
        // status.
        updateTimerUi()
    }

    /**
     * Shared by the ringtone picker callback and the sound-source dialog. The URI and the display
     * name go under two keys, and updateTimerUi reads the name key back into tvSoundName.
     */
    fun saveSoundSelection(name: String, uri: String) {
        binding.tvSoundName.text = name
        preferenceHelper.putValue("COUNTDOWN_END_SOUND", uri)
        preferenceHelper.putValue("COUNTDOWN_END_SOUND_NAME", name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreparingTimePassed(event: PreparingTimePass) {
        // Integer division truncates, so a remaining value of 2500 shows "2s" and anything under
        // 1000 shows "0s".
        val seconds = (event.remaining / 1000)
        val text = if (seconds > 0) {
            "${seconds}s"
        } else {
            "${seconds}s"
        }
        binding.tvTimer.text = getString(R.string.start_in, text)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // Shows the stored status, which may have changed while this screen was stopped
        updateTimerUi()
    }

    override fun onStop() {
        super.onStop()
        // While unregistered, non-sticky events are lost. onStart compensates by calling
        // updateTimerUi again from the stored status.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimePassed(event: TimePass) {
        // Only the text changes here. Visibility stays as the last status event set it.
        binding.tvTimer.text = formatDuration(event.remaining)
    }

    /**
     * Because the subscription is sticky, a TimerFinished posted while this screen was stopped is
     * delivered as soon as onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTimerFinished(event: TimerFinished) {
        Log.e("xxx", "onTimerFinished")
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Removing the sticky event stops it from being redelivered on every later onStart, which
        // would otherwise re-run this handler each time.
        EventBus.getDefault().removeStickyEvent(event)
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerPaused(event: TimerPaused) {
        Log.e("xxx", "onTimerPaused")
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerResumed(event: TimerResumed) {
        Log.e("xxx", "onTimerResumed")
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStarted(event: TimerStarted) {
        Log.e("xxx", "onTimerStarted")
        // Keeps the screen on while counting down. onTimerFinished and onTimerStopped clear this flag.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStopped(event: TimerStopped) {
        Log.e("xxx", "onTimerStopped")
        // This mirrors onTimerFinished, so the keep-screen-on flag is cleared whichever way the
        // countdown ends.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateTimerUi()
    }
}
