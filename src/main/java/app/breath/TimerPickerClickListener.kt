/*
 * Saves the duration chosen in the picker under the given preference key, shows it in whole
 * seconds in the duration view, then closes the dialog.
 */
package app.breath

import android.view.View
import android.widget.TextView
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.features.breath.BreathActivity
import java.util.concurrent.TimeUnit

class TimerPickerClickListener(
        private val activity: BreathActivity,
        private val picker: TimeDurationPicker,
        private val timerKey: String,
        private val durationView: View,
        private val dialog: com.afollestad.materialdialogs.MaterialDialog
): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.preferenceHelper.putValue(timerKey, picker.duration)

        with(durationView as TextView) {
            // toSeconds truncates, so 90500 ms shows as "90s".
            text = "${TimeUnit.MILLISECONDS.toSeconds(picker.duration)}s"
        }

        dialog.dismiss()

    }
}
