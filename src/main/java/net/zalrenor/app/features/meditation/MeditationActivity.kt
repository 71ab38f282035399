/*
 * Runs a meditation timer screen that never counts time itself: buttons send commands to
 * FocusTimerService, and the display is redrawn from shared preferences. Event bus messages from
 * the timer trigger updateTimerUi, which reads TIMER_STATUS and the MED_* keys and picks one of
 * four layouts. Sound picks, the duration dialog and chosen presets write those same MED_* keys,
 * so a later redraw shows them. Events arrive only while registered between onStart and onStop. A
 * preset picked in PresetListActivity (request 99) goes through the view model, whose observer
 * stores it and then sends the pause/resume command.
 */
package net.zalrenor.app.features.meditation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ads.ChimePlayer
import app.base2.HiltScreenActivity
import app.meditation.MeditationActivityComponent
import app.meditation.soundSourceChoice
import app.meditation.selectPreset
import app.ui.binding.ActivityMeditationBinding
import app.utils.millisToString
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.google.android.gms.ads.AdSize
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtonePickerListener
import kotlinx.coroutines.launch
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.data.models.PreparingTimePass
import net.zalrenor.app.data.models.TimePass
import net.zalrenor.app.data.models.TimerFinished
import net.zalrenor.app.data.models.TimerPaused
import net.zalrenor.app.data.models.TimerResumed
import net.zalrenor.app.data.models.TimerStarted
import net.zalrenor.app.data.models.TimerStopped
import net.zalrenor.app.features.preset.PresetListActivity
import net.zalrenor.app.features.services.FocusTimerService
import net.zalrenor.focus_alarm_timer_reminder.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeditationActivity : HiltScreenActivity(), RingtonePickerListener {

    /**
     * The component is cast without a check, so passing any type other than
     * MeditationActivityComponent throws ClassCastException.
     */
    override fun inject(component: Any) = (component as MeditationActivityComponent).inject(this)

    private val viewModel: MeditationViewModel by viewModels()

    /**
     * Never assigned in this file, and read only through the lambda given to soundSourceChoice, so
     * it must be set before a sound choice plays anything or an
     * UninitializedPropertyAccessException follows.
     */
    lateinit var soundPlayer: ChimePlayer

    /**
     * Base preference key that the next sound choice is saved under; showSoundPicker sets it and
     * applySoundSelection reads it for both list picks and ringtone picker results.
     */
    var currentSoundKey = "MED_START_SOUND"

    companion object {
        /**
         * Only the entry at this index of a picked ringtone list is used; any others are ignored.
         */
        const val RESERVED_INDEX = 0
    }

    private fun showSoundPicker(soundKey: String) {

        currentSoundKey = soundKey

        val dialog = MaterialDialog(this)
        // The player is passed as a lambda, so soundPlayer is read only when the selection
        // callback runs; applySoundSelection is passed as the callback that stores the choice.
        dialog.listItems(
            R.array.sound_sources,
            selection = soundSourceChoice(dialog, this, { soundPlayer }, soundKey, ::applySoundSelection)
        )
        dialog.show()
    }

    private lateinit var binding: ActivityMeditationBinding

    override fun getAdUnitId(): String =
        getString(R.string.banner_ads_meditation)
    override val adSize: AdSize
        get() = AdSize.BANNER

    override fun isAdsLayoutEnabled(): Boolean {
        // This flag defaults to false, so the banner stays off unless the key was stored as true
        // and both general ad checks also pass.
        val isMeditationBannerEnabled = preferenceHelper["ads_banner_meditation", false]
        return isAdsEnabled() && isBannerAdEnabled() && isMeditationBannerEnabled
    }

    override fun initToolbar() {
        // binding is lateinit, so every method that touches a view needs this inflation to have
        // run first.
        binding = ActivityMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setupListeners() {
        // Observe selected preset
        viewModel.preset.observe(this) { preset ->
            preferenceHelper.putValue("MED_START_SOUND", preset.startSound)
            preferenceHelper.putValue("MED_START_SOUND_NAME", preset.startSoundName)
            preferenceHelper.putValue("MED_MIDDLE_SOUND", preset.middleSound)
            preferenceHelper.putValue("MED_MIDDLE_SOUND_NAME", preset.middleSoundName)
            preferenceHelper.putValue("MED_END_SOUND", preset.endSound)
            preferenceHelper.putValue("MED_END_SOUND_NAME", preset.endSoundName)
            preferenceHelper.putValue("MED_BACKGROUND_SOUND", preset.backgroundSound)
            preferenceHelper.putValue("MED_BACKGROUND_SOUND_NAME", preset.backgroundSoundName)
            preferenceHelper.putValue("MED_DURATION", preset.duration)
            preferenceHelper.putValue("MED_PREPARE_DURATION", preset.prepareDuration)

            toggleMeditationTimer()
        }
    }

    fun toggleMeditationTimer() {
        Log.e("xxx", "toggleMeditationTimer")
        val intent = Intent(this, FocusTimerService::class.java).apply {
            // The same action serves play and pause; FocusTimerService decides which applies, and
            // the screen changes only when an event comes back.
            action = "ACTION_PAUSE_RESUME_MEDITATION_TIMER"
        }
        // From Android 8.0 (API 26) a service started this way must call startForeground soon
        // after starting, or the system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    fun updateTimerUi() {
        // Missing keys fall back to defaults: status READY, and duration 900000 ms, which
        // millisToString shows as fifteen minutes.
        val status = preferenceHelper["TIMER_STATUS", "TIMER_STATUS_READY"]
        val meditationTimerDuration = preferenceHelper["MED_DURATION", 900000L]
        val medStartSound = preferenceHelper["MED_START_SOUND_NAME", getString(R.string.bell_1)]
        val medMiddleSound = preferenceHelper["MED_MIDDLE_SOUND_NAME", getString(R.string.bell_7)]
        val medEndSound = preferenceHelper["MED_END_SOUND_NAME", getString(R.string.bell_1)]
        val medBackgroundSound = preferenceHelper["MED_BACKGROUND_SOUND_NAME", getString(R.string.no_sound)]

        binding.tvStartBell.text = medStartSound
        binding.tvMiddleBell.text = medMiddleSound
        binding.tvEndBell.text = medEndSound
        binding.tvBackgroundSound.text = medBackgroundSound

        // An unknown status string matches no branch, so only the four sound labels change and the
        // button layout stays as it was.
        when (status) {
            "TIMER_STATUS_READY" -> {
                updateUiTimerStatusReady(meditationTimerDuration)
            }

            "TIMER_STATUS_PAUSED" -> {
                updateUiTimerStatusPaused()
            }

            "TIMER_STATUS_RUNNING" -> {
                updateUiTimerStatusStarted()
            }

            "TIMER_STATUS_FINISHED" -> {
                updateUiTimerStatusFinished()
            }
        }
    }

    /**
     * Ping to update UI while timer is running
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimePassed(pass: TimePass) {
        // remaining is in milliseconds and is formatted the same way as the idle duration.
        binding.tvTimer.text = pass.remaining.millisToString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreparingTimePassed(pass: PreparingTimePass) {
        val status = preferenceHelper["TIMER_STATUS", "TIMER_STATUS_READY"]
        // Countdown ticks are dropped while the stored status is READY, so a late tick cannot
        // replace the idle duration text.
        if (status == "TIMER_STATUS_READY") return
        // Integer division floors the seconds: remaining 4500 gives "4s".
        val stringFormat = getString(R.string.start_in, "${pass.remaining / 1000}s")
        binding.tvTimer.text = stringFormat
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStarted(timerStarted: TimerStarted) {
        Log.e("xxx", "onTimerStarted")
        // Prevent the screen going into sleep mode
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The layout comes from the stored status, not from the event, so it matches what
        // updateTimerUi would draw on any other trigger.
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerPaused(timerPaused: TimerPaused) {
        Log.e("xxx", "onTimerPaused")
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerResumed(timerResumed: TimerResumed) {
        Log.e("xxx", "onTimerResumed")
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStopped(timerStopped: TimerStopped) {
        Log.e("xxx", "onTimerStopped")
        // Stopping ends the keep-screen-on request that onTimerStarted added.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateTimerUi()
    }

    /**
     * Idle layout: the duration is shown and the timer text accepts clicks, opening the duration
     * dialog in initViews.
     */
    private fun updateUiTimerStatusReady(duration: Long) {
        binding.tvTimer.text = duration.millisToString()

        binding.btnBack.visibility = View.VISIBLE

        binding.btnClose.visibility = View.GONE
        binding.btnPresets.visibility = View.VISIBLE

        binding.laQuickConfigs.visibility = View.VISIBLE
        binding.btnCloseBig.visibility = View.GONE

        binding.btnAction.visibility = View.VISIBLE
        binding.ivAction.setImageResource(R.drawable.ic_play)
        binding.tvTimer.isClickable = true
        binding.tvPaused.visibility = View.INVISIBLE

        binding.btnSettings.visibility = View.VISIBLE
        binding.btnStatistics.visibility = View.VISIBLE
        binding.adContainer.visibility = View.VISIBLE

    }

    /**
     * Paused layout uses the play icon plus the paused label; setup controls and the ad are hidden
     * until the timer stops.
     */
    private fun updateUiTimerStatusPaused() {
        binding.btnBack.visibility = View.INVISIBLE

        binding.btnClose.visibility = View.VISIBLE
        binding.btnPresets.visibility = View.GONE

        binding.laQuickConfigs.visibility = View.GONE
        binding.btnCloseBig.visibility = View.GONE

        binding.btnAction.visibility = View.VISIBLE
        binding.ivAction.setImageResource(R.drawable.ic_play)
        binding.tvTimer.isClickable = false
        binding.tvPaused.visibility = View.VISIBLE

        binding.btnSettings.visibility = View.GONE
        binding.btnStatistics.visibility = View.GONE
        binding.adContainer.visibility = View.GONE

    }

    /**
     * Running layout matches paused except for the pause icon and hidden paused label.
     */
    private fun updateUiTimerStatusStarted() {
        binding.btnBack.visibility = View.INVISIBLE

        binding.btnClose.visibility = View.VISIBLE
        binding.btnPresets.visibility = View.GONE

        binding.laQuickConfigs.visibility = View.GONE
        binding.btnCloseBig.visibility = View.GONE

        binding.btnAction.visibility = View.VISIBLE
        binding.ivAction.setImageResource(R.drawable.ic_pause)
        binding.tvTimer.isClickable = false
        binding.tvPaused.visibility = View.INVISIBLE

        binding.btnSettings.visibility = View.GONE
        binding.btnStatistics.visibility = View.GONE
        binding.adContainer.visibility = View.GONE

    }

    /**
     * Sticky, so a finish posted while this screen was stopped is delivered as soon as onStart
     * registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTimerFinished(finished: TimerFinished) {
        Log.e("xxx", "onTimerFinished")
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Removing the sticky event keeps it from being delivered again on every later
        // registration.
        EventBus.getDefault().removeStickyEvent(finished)
        updateTimerUi()
    }

    /**
     * Finished layout leaves only the large close button and presets; the play button is gone
     * until a stop resets the status.
     */
    private fun updateUiTimerStatusFinished() {
        binding.tvTimer.text = getString(R.string.finished)

        binding.btnBack.visibility = View.GONE

        binding.btnClose.visibility = View.GONE
        binding.btnPresets.visibility = View.VISIBLE

        binding.laQuickConfigs.visibility = View.GONE
        binding.btnCloseBig.visibility = View.VISIBLE

        binding.btnAction.visibility = View.GONE
        binding.ivAction.setImageResource(R.drawable.ic_play)
        binding.tvTimer.isClickable = false
        binding.tvPaused.visibility = View.INVISIBLE

        binding.btnSettings.visibility = View.GONE
        binding.btnStatistics.visibility = View.GONE
        binding.adContainer.visibility = View.VISIBLE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 99 matches the request code used by btnPresets; a result without PRESET_ID yields id 0.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {
            val presetId = data.getIntExtra("PRESET_ID", 0)
            viewModel.viewModelScope.launch {
                viewModel.selectPreset(presetId)
            }
        }
    }

    override fun initViews() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSettings.setOnClickListener {
            Log.e("xxx", "navigateToMeditationTimerSettingsScreen")
            // activityRef is a weak reference; if it is cleared, the click does nothing.
            navigator.activityRef.get()?.let { activity ->
                activity.startActivity(Intent(activity, MeditationSettingsActivity::class.java))
            }
        }
        binding.btnStatistics.setOnClickListener {
            Log.e("xxx", "navigateToMeditationTimerStatisticsScreen")
            navigator.activityRef.get()?.let { activity ->
                activity.startActivity(Intent(activity, MeditationStatisticsActivity::class.java))
            }
        }

        // Layout names differ from their targets: laHold2 sets the middle sound, laHold1 the end
        // sound and laExhale the background sound.
        binding.laStartBell.setOnClickListener {
            showSoundPicker("MED_START_SOUND")
        }
        binding.laHold2.setOnClickListener {
            showSoundPicker("MED_MIDDLE_SOUND")
        }
        binding.laHold1.setOnClickListener {
            showSoundPicker("MED_END_SOUND")
        }
        binding.laExhale.setOnClickListener {
            showSoundPicker("MED_BACKGROUND_SOUND")
        }
        binding.btnClose.setOnClickListener {
            // Stopping comes back as TimerStopped, which redraws the screen; this handler changes
            // no view itself.
            FocusTimerService.sendStopAction(this)
        }
        binding.btnPresets.setOnClickListener {
            Log.e("xxx", "navigateToPresetListScreen")
            navigator.activityRef.get()?.let { activity ->
                val intent = Intent(activity, PresetListActivity::class.java)
                intent.putExtra("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
                // The result is delivered to whichever activity activityRef holds, so
                // onActivityResult here sees it only when that is this screen.
                activity.startActivityForResult(intent, 99)
            }
        }
        binding.btnCloseBig.setOnClickListener {
            FocusTimerService.sendStopAction(this)
        }
        binding.btnAction.setOnClickListener {
            toggleMeditationTimer()
        }
        // In every state but READY, isClickable is set false after this, which blocks the dialog.
        binding.tvTimer.setOnClickListener {
            val materialDialog = MaterialDialog(this).show {
                customView(R.layout.dialog_duration_picker)
            }
            val view = materialDialog.getCustomView()
            val btnConfirm: Button = view.findViewById(R.id.btnConfirm)
            val timeDurationPicker: TimeDurationPicker = view.findViewById(R.id.timeDurationInput)

            val duration: Long = preferenceHelper["MED_DURATION", 900000L]
            // The picker opens at the stored duration, or fifteen minutes when none was saved.
            timeDurationPicker.setDuration(duration)

            btnConfirm.setOnClickListener {
                // The new duration is saved and shown directly; no command goes to the service.
                preferenceHelper.putValue("MED_DURATION", timeDurationPicker.duration)
                binding.tvTimer.text = timeDurationPicker.duration.millisToString()
                materialDialog.dismiss()
            }
        }
        updateTimerUi()
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop. Non-sticky events posted while
        // stopped are lost, so the stored status is shown again here.
        EventBus.getDefault().register(this)
        // Running after register means a sticky finish may already have redrawn the screen; this
        // second draw covers every other status change missed while stopped.
        updateTimerUi()
    }

    override fun onStop() {
        super.onStop()
        // After this, events from the timer are lost until onStart registers again.
        EventBus.getDefault().unregister(this)
    }

    override fun onRingtonePicked(ringtonesList: MutableList<RingtoneEntry>) {
        // An empty list, for example a cancelled pick, changes nothing.
        if (ringtonesList.isNotEmpty()) {
            val soundName = ringtonesList[RESERVED_INDEX].name
            // The URI is stored as a string under the base key.
            val sound = ringtonesList[RESERVED_INDEX].uri.toString()
            applySoundSelection(soundName, sound)
        }
    }

    /**
     * Updates one label, saves the sound under currentSoundKey and its display name under the
     * matching _NAME key; an unknown currentSoundKey returns before anything is written.
     */
    fun applySoundSelection(soundName: String, sound: String) {
        val soundNamePrefKey: String = when (currentSoundKey) {
            "MED_START_SOUND" -> {
                binding.tvStartBell.text = soundName
                preferenceHelper.putValue("MED_START_SOUND", sound)
                "MED_START_SOUND_NAME"
            }
            "MED_MIDDLE_SOUND" -> {
                binding.tvMiddleBell.text = soundName
                preferenceHelper.putValue("MED_MIDDLE_SOUND", sound)
                "MED_MIDDLE_SOUND_NAME"
            }
            "MED_END_SOUND" -> {
                binding.tvEndBell.text = soundName
                preferenceHelper.putValue("MED_END_SOUND", sound)
                "MED_END_SOUND_NAME"
            }
            "MED_BACKGROUND_SOUND" -> {
                binding.tvBackgroundSound.text = soundName
                preferenceHelper.putValue("MED_BACKGROUND_SOUND", sound)
                "MED_BACKGROUND_SOUND_NAME"
            }
            else -> return
        }
        preferenceHelper.putValue(soundNamePrefKey, soundName)
    }

    override fun onBackPressed() {
        // IS_TIMER_STARTED is a separate key from TIMER_STATUS; while it reads true every back
        // press is ignored.
        val isTimerStarted = preferenceHelper["IS_TIMER_STARTED", false]
        // Disable back button when timer is started
        if (!isTimerStarted) {
            super.onBackPressed()
        }
    }

}
