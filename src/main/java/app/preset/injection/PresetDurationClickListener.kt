/*
 * Handles a click in a duration dialog: the picked duration is stored in the preset field chosen
 * by the target view's tag and shown on that view, and then the dialog is dismissed.
 */
package app.preset.injection

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import mobi.upod.timedurationpicker.TimeDurationPicker
import mobi.upod.timedurationpicker.TimeDurationUtil
import net.zalrenor.app.features.preset.PresetAddingActivity
import net.zalrenor.focus_alarm_timer_reminder.R

class PresetDurationClickListener(val activity: PresetAddingActivity, val view: View, val picker: TimeDurationPicker, val dialog: MaterialDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The tag picks the field; a tag that matches neither string leaves the preset unchanged
        // but still updates the text.
        val tag = view.tag as String
        if (tag == activity.getString(R.string.preparation)) {
            activity.viewModel.mutablePreset.value?.prepareDuration = picker.duration
        } else if (tag == activity.getString(R.string.duration)) {
            activity.viewModel.mutablePreset.value?.duration = picker.duration
        }
        (view as TextView).text = TimeDurationUtil.formatHoursMinutesSeconds(picker.duration)
        dialog.dismiss()
    }

}
