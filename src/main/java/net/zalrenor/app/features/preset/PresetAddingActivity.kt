/*
 * Lets the user create or edit a Preset: its name, preparation and main durations, and four
 * sounds. initViews reads the preset id and timer type from the intent and starts
 * OnPresetIdAvailableAction in the view model's scope. The resulting preset reaches setupListeners
 * through viewModel.preset, and that observer fills every view and attaches the click listeners.
 * Sound choices go through showSoundPicker, which records soundTarget first, or through
 * onRingtonePicked. Both end in applySound, which updates the matching text view and writes into
 * the view model's mutablePreset. The observer reads views, so it needs initToolbar to have bound
 * them already.
 */
package net.zalrenor.app.features.preset

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtonePickerListener
import kotlinx.coroutines.launch
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.data.models.Preset
import net.zalrenor.focus_alarm_timer_reminder.R
import app.ads.ChimePlayer
import app.preset.injection.OnPresetIdAvailableAction
import app.base2.HiltScreenActivity
import app.preset.injection.PresetAddingComponent
import app.preset.injection.PresetDurationClickListener
import app.meditation.soundSourceChoice
import app.ui.binding.PresetAddingViews
import unnamed.PresetAddingClickListener
import unnamed.PresetDeleteDialogListener
import util.time.format.getFormattedTimeText

@SuppressLint("SetTextI18n")
class PresetAddingActivity : HiltScreenActivity(), RingtonePickerListener {

    /**
     * The cast throws ClassCastException if the supplied component is not a PresetAddingComponent.
     */
    override fun inject(component: Any) = (component as PresetAddingComponent).inject(this)

    /**
     * The viewModels() delegate gives an activity-scoped view model that survives configuration
     * changes, so the loaded preset is kept across rotation.
     */
    val viewModel: PresetAddingViewModel by viewModels()
    /**
     * Set only by the viewModel.preset observer; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preset: Preset

    /**
     * Nothing in this class assigns it, so it must be set through soundPlayer or directly before
     * anything reads it.
     */
    lateinit var helper: ChimePlayer

    /** The sound lists' and the component's name for the preview player. */
    var soundPlayer: ChimePlayer
        get() = helper
        set(value) { helper = value }

    /**
     * Decides which of the four preset sound slots applySound writes to; a value matching none of
     * its four keys makes applySound do nothing.
     */
    var soundTarget: String = "MED_START_SOUND"
    /**
     * Assigned in initToolbar; every view access in the observer and in applySound depends on that
     * having happened.
     */
    lateinit var views: PresetAddingViews

    /**
     * DEFAULT_VALUE doubles as the fallback for a missing PRESET_ID extra and as the id that means
     * "not yet saved", so a missing extra puts the screen in add mode.
     */
    companion object {
        // Constants
        const val DEFAULT_VALUE = 0

        /**
         * The clicked view's tag chooses which duration the picker opens with. It is compared with
         * localized strings, so the tag must hold exactly the text of R.string.preparation or
         * R.string.duration, and any other tag starts the picker at 0. A null or non-String tag
         * throws at the cast.
         */
        @JvmStatic
        fun showDurationPicker(activity: PresetAddingActivity, preset: Preset, it: View) {
            val dialog = MaterialDialog(activity).show {
                customView(R.layout.dialog_duration_picker_minute_max)
            }
            val view = dialog.getCustomView()
            val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
            val timeDurationPicker =
                view.findViewById<TimeDurationPicker>(R.id.timeDurationInput)

            val tag = it.tag as String
            timeDurationPicker.duration = when (tag) {
                activity.getString(R.string.preparation) -> preset.prepareDuration
                activity.getString(R.string.duration) -> preset.duration
                else -> DEFAULT_VALUE.toLong()
            }

            // The confirm listener gets the clicked view, the picker and the dialog, so it can
            // read the chosen duration and work out which field it belongs to.
            btnConfirm.setOnClickListener(PresetDurationClickListener(activity, it, timeDurationPicker, dialog))
        }

        /**
         * soundTarget is stored before the dialog opens, so the later applySound callback writes
         * to the requested slot. soundPlayer is passed as a lambda so the lateinit helper is read
         * only when the selection code asks for it, not when the dialog is built.
         */
        @JvmStatic
        fun showSoundPicker(activity: PresetAddingActivity, soundTarget: String) {
            activity.soundTarget = soundTarget

            MaterialDialog(activity).show {
                listItems(
                    R.array.sound_sources,
                    selection = soundSourceChoice(this, activity, { activity.soundPlayer }, soundTarget, activity::applySound),
                )
            }
        }

        /**
         * Throws UninitializedPropertyAccessException if called before the observer has delivered
         * a preset.
         */
        @JvmStatic
        fun requirePreset(activity: PresetAddingActivity): Preset = activity.preset

        /** The listeners' name for requirePreset. */
        @JvmStatic
        fun getPreset(activity: PresetAddingActivity): Preset = requirePreset(activity)
    }

    override fun initViews() {
        // Without the TIMER_TYPE extra the screen falls back to the meditation type; a missing
        // PRESET_ID becomes 0, which the observer treats as a new preset.
        val timerType = intent.getStringExtra("TIMER_TYPE") ?: "TIMER_TYPE_MEDITATION"
        val id = intent.getIntExtra("PRESET_ID", DEFAULT_VALUE)

        // Because it runs in viewModelScope, the load is cancelled only when the view model is
        // cleared, not when the activity is recreated. The trailing () calls the action's invoke
        // operator.
        viewModel.viewModelScope.launch { OnPresetIdAvailableAction(viewModel, id, timerType)() }
    }

    override fun isAdsLayoutEnabled(): Boolean {
        // The flag defaults to false, so without this preference stored the banner stays off.
        var bannerAdPresetAdd = preferenceHelper.db.getBoolean("ads_banner_preset_add", false)
        // True only when all three checks pass.
        return isPremium() && isBannerAdEnabled() && bannerAdPresetAdd
    }

    /**
     * Inflates the whole screen and binds every view into PresetAddingViews, not just the toolbar.
     * missingId is updated before each lookup so that, when a lookup fails, it names the view that
     * was missing.
     */
    override fun initToolbar() {
        val rootView = layoutInflater.inflate(R.layout.activity_preset_adding, null, false)
        // Id of the view being looked up; reported if that view is missing
        var missingId = R.id.adContainer
        // return@bind leaves only this block, with missingId still naming the failed view. The
        // success path uses a plain return, so the throw below runs only on failure.
        run bind@{
            val adContainer = rootView.findViewById<RelativeLayout>(R.id.adContainer) ?: return@bind
            missingId = R.id.btnBack
            val btnBack = rootView.findViewById<ImageButton>(R.id.btnBack) ?: return@bind
            missingId = R.id.btnDelete
            val btnDelete = rootView.findViewById<MaterialButton>(R.id.btnDelete) ?: return@bind
            missingId = R.id.btnSave
            val btnSave = rootView.findViewById<MaterialButton>(R.id.btnSave) ?: return@bind
            missingId = R.id.edtPresetName
            val edtPresetName = rootView.findViewById<TextInputEditText>(R.id.edtPresetName) ?: return@bind
            missingId = R.id.laBackgroundSound
            val laBackgroundSound = rootView.findViewById<LinearLayout>(R.id.laBackgroundSound) ?: return@bind
            missingId = R.id.laBreathPart
            val laBreathPart = rootView.findViewById<LinearLayout>(R.id.laBreathPart) ?: return@bind
            missingId = R.id.laDuration
            val laDuration = rootView.findViewById<LinearLayout>(R.id.laDuration) ?: return@bind
            missingId = R.id.laEndBell
            val laEndBell = rootView.findViewById<LinearLayout>(R.id.laEndBell) ?: return@bind
            missingId = R.id.laExhale
            val laExhale = rootView.findViewById<LinearLayout>(R.id.laExhale) ?: return@bind
            missingId = R.id.laHold1
            val laHold1 = rootView.findViewById<LinearLayout>(R.id.laHold1) ?: return@bind
            missingId = R.id.laHold2
            val laHold2 = rootView.findViewById<LinearLayout>(R.id.laHold2) ?: return@bind
            missingId = R.id.laInhale
            val laInhale = rootView.findViewById<LinearLayout>(R.id.laInhale) ?: return@bind
            missingId = R.id.laMedPart
            val laMedPart = rootView.findViewById<LinearLayout>(R.id.laMedPart) ?: return@bind
            missingId = R.id.laMiddleBell
            val laMiddleBell = rootView.findViewById<LinearLayout>(R.id.laMiddleBell) ?: return@bind
            missingId = R.id.laPreparation
            val laPreparation = rootView.findViewById<LinearLayout>(R.id.laPreparation) ?: return@bind
            missingId = R.id.laQuickConfigs
            val laQuickConfigs = rootView.findViewById<LinearLayout>(R.id.laQuickConfigs) ?: return@bind
            missingId = R.id.laStartBell
            val laStartBell = rootView.findViewById<LinearLayout>(R.id.laStartBell) ?: return@bind
            missingId = R.id.laTop
            val laTop = rootView.findViewById<LinearLayout>(R.id.laTop) ?: return@bind
            missingId = R.id.rvSchedules
            val rvSchedules = rootView.findViewById<ScrollView>(R.id.rvSchedules) ?: return@bind
            missingId = R.id.tilPresetText
            val tilPresetText = rootView.findViewById<TextInputLayout>(R.id.tilPresetText) ?: return@bind
            missingId = R.id.tvBackgroundSound
            val tvBackgroundSound = rootView.findViewById<TextView>(R.id.tvBackgroundSound) ?: return@bind
            missingId = R.id.tvDuration
            val tvDuration = rootView.findViewById<TextView>(R.id.tvDuration) ?: return@bind
            missingId = R.id.tvEndBell
            val tvEndBell = rootView.findViewById<TextView>(R.id.tvEndBell) ?: return@bind
            missingId = R.id.tvExhale
            val tvExhale = rootView.findViewById<TextView>(R.id.tvExhale) ?: return@bind
            missingId = R.id.tvHold1
            val tvHold1 = rootView.findViewById<TextView>(R.id.tvHold1) ?: return@bind
            missingId = R.id.tvHold2
            val tvHold2 = rootView.findViewById<TextView>(R.id.tvHold2) ?: return@bind
            missingId = R.id.tvInhale
            val tvInhale = rootView.findViewById<TextView>(R.id.tvInhale) ?: return@bind
            missingId = R.id.tvMiddleBell
            val tvMiddleBell = rootView.findViewById<TextView>(R.id.tvMiddleBell) ?: return@bind
            missingId = R.id.tvPreparation
            val tvPreparation = rootView.findViewById<TextView>(R.id.tvPreparation) ?: return@bind
            missingId = R.id.tvStartBell
            val tvStartBell = rootView.findViewById<TextView>(R.id.tvStartBell) ?: return@bind
            missingId = R.id.tvTitle
            val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle) ?: return@bind

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            views = PresetAddingViews(
                rootView as LinearLayout, adContainer,
                btnBack, btnDelete, btnSave, edtPresetName, laBackgroundSound,
                laBreathPart, laDuration, laEndBell, laExhale,
                laHold1, laHold2, laInhale, laMedPart,
                laMiddleBell, laPreparation, laQuickConfigs, laStartBell,
                laTop, rvSchedules, tilPresetText, tvBackgroundSound, tvDuration,
                tvEndBell, tvExhale, tvHold1, tvHold2, tvInhale,
                tvMiddleBell, tvPreparation, tvStartBell, tvTitle
            )
            setContentView(views.root)
            return
        }
        // getResourceName gives the full "package:type/name" form, for example the name of
        // R.id.btnSave if that lookup failed.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners() {
        // Runs on every emission. Each time it overwrites the fields and builds new listeners, so
        // the last preset delivered decides what the screen shows.
        viewModel.preset.observe(this) { preset ->
            this.preset = preset
            // Id 0 (DEFAULT_VALUE) is an unsaved preset: the button reads "add" and delete is
            // hidden. Any other id shows "update" and delete.
            if (preset.id == DEFAULT_VALUE) {
                views.btnSave.text = getString(R.string.add)
                views.btnDelete.visibility = View.GONE
            } else {
                views.btnSave.text = getString(R.string.update)
                views.btnDelete.visibility = View.VISIBLE
            }
            // The delete button and the back button both use PresetDeleteDialogListener, told
            // apart only by the integer passed (0 here, 1 for back).
            views.btnDelete.setOnClickListener(PresetDeleteDialogListener(0,this))

            views.tvTitle.text = getString(
                if (preset.id == DEFAULT_VALUE) R.string.new_preset
                else R.string.edit_preset
            )

            views.btnBack.setOnClickListener(PresetDeleteDialogListener(1, this))

            // Preset Name Field
            views.edtPresetName.setText(preset.name)

            // Time display
            views.tvPreparation.text = getFormattedTimeText(preset.prepareDuration)
            // Both durations go through the same getFormattedTimeText formatter, and the picker's
            // confirm listener is handed these same views.
            views.tvDuration.text = getFormattedTimeText(preset.duration)

            // Sound names
            views.tvStartBell.text = preset.startSoundName
            views.tvMiddleBell.text = preset.middleSoundName
            views.tvEndBell.text = preset.endSoundName
            views.tvBackgroundSound.text = preset.backgroundSoundName

            // Button Listeners
            views.btnSave.setOnClickListener(PresetAddingClickListener(0,this))

            views.tvPreparation.setOnClickListener(PresetAddingClickListener(1, this))
            views.tvDuration.setOnClickListener(PresetAddingClickListener(2,this))

            views.laStartBell.setOnClickListener(PresetAddingClickListener(3,this))
            views.laMiddleBell.setOnClickListener(PresetAddingClickListener(4,this))
            views.laEndBell.setOnClickListener(PresetAddingClickListener(5,this))
            views.laBackgroundSound.setOnClickListener(PresetAddingClickListener(6,this))
        }


    }

    /**
     * For example, with soundTarget "MED_END_SOUND" the name goes to tvEndBell and the name and
     * URI go to endSoundName and endSound. The preset is changed in place, so LiveData observers
     * are not notified. If mutablePreset holds null, only the text view changes.
     */
    fun applySound(soundName: String, soundURI: String) {
        when (soundTarget) {
            "MED_BACKGROUND_SOUND" -> {
                views.tvBackgroundSound.text = soundName
                viewModel.mutablePreset.value?.backgroundSoundName = soundName
                viewModel.mutablePreset.value?.backgroundSound = soundURI
            }
            "MED_END_SOUND" -> {
                views.tvEndBell.text = soundName
                viewModel.mutablePreset.value?.endSoundName = soundName
                viewModel.mutablePreset.value?.endSound = soundURI
            }
            "MED_MIDDLE_SOUND" -> {
                views.tvMiddleBell.text = soundName
                viewModel.mutablePreset.value?.middleSoundName = soundName
                viewModel.mutablePreset.value?.middleSound = soundURI
            }
            "MED_START_SOUND" -> {
                views.tvStartBell.text = soundName
                viewModel.mutablePreset.value?.startSoundName = soundName
                viewModel.mutablePreset.value?.startSound = soundURI
            }
        }
    }

    // ------------- Handling ringtone picker start ----------------------------------------------
    override fun onRingtonePicked(ringtones: List<RingtoneEntry>) {
        // Handle the selected ringtones
        if (ringtones.isNotEmpty()) {
            // Only the first entry is used; an empty list changes nothing.
            applySound(ringtones[0].name, ringtones[0].uri.toString())
        }
    }
    // ------------- Handling ringtone picker end ------------------------------------------------


    override fun getAdUnitId(): String {
        // The banner unit id comes from a string resource rather than from code.
        return getString(R.string.banner_ads_preset_add)
    }
}
