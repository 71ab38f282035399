/*
 * Routes clicks on the breathing screen's views to an action picked by an integer code fixed at
 * construction. Each branch casts the owner to BreathActivity, so another owner type throws a
 * ClassCastException on click. Codes 0, 1 and 10 open the statistics, techniques and settings
 * screens through the navigator, codes 3 to 6 open a duration picker, and the rest stop the focus
 * timer service, toggle the breath timer or finish the activity. Any code outside 0 to 10 does
 * nothing.
 */
package net.zalrenor.app.features.breath

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import net.zalrenor.app.features.services.FocusTimerService

// Shared click handler for BreathActivity's views; the action code selects what a click does.
class BreathClickListener(private val action: Int, private val owner: Any): View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                val navigator = (owner as BreathActivity).navigator
                Log.e("xxx", "navigateToBreathTimerStatisticsScreen")
                // When activityRef.get() yields null, the safe call skips startActivity, so the
                // click opens nothing.
                val activity: Activity? = navigator.activityRef.get()
                activity?.startActivity(Intent(activity, BreathStatisticsActivity::class.java))
            }
            1 -> {
                val navigator = (owner as BreathActivity).navigator
                Log.e("xxx", "navigateToBreathTechniquesScreen")
                val activity: Activity? = navigator.activityRef.get()
                activity?.startActivity(Intent(activity, BreathTechniquesActivity::class.java))
            }
            2 -> (owner as BreathActivity).finish()
            3 -> {
                val activity = owner as BreathActivity
                // Codes 3 to 6 each pair one TextView with its own extra key; for example, code 4
                // passes tvHold1 with "EXTRA_HOLD_I_DURATION".
                val view: TextView = activity.views.tvInhale
                activity.showDurationPickerDialog(view, "EXTRA_INHALE_DURATION")
            }
            4 -> {
                val activity = owner as BreathActivity
                val view: TextView = activity.views.tvHold1
                activity.showDurationPickerDialog(view, "EXTRA_HOLD_I_DURATION")
            }
            5 -> {
                val activity = owner as BreathActivity
                val view: TextView = activity.views.tvExhale
                activity.showDurationPickerDialog(view, "EXTRA_EXHALE_DURATION")
            }
            6 -> {
                val activity = owner as BreathActivity
                val view: TextView = activity.views.tvHold2
                activity.showDurationPickerDialog(view, "EXTRA_HOLD_II_DURATION")
            }
            // Codes 7 and 8 send the same stop action to FocusTimerService.
            7 -> FocusTimerService.sendStopAction(owner as BreathActivity)
            8 -> FocusTimerService.sendStopAction(owner as BreathActivity)
            9 -> (owner as BreathActivity).toggleBreathTimer()
            10 -> {
                val navigator = (owner as BreathActivity).navigator
                Log.e("xxx", "navigateToBreathTimerSettingsScreen")
                val activity: Activity? = navigator.activityRef.get()
                // Starts the settings screen from the navigator's activity rather than from the
                // owner, the same way codes 0 and 1 do.
                activity?.startActivity(Intent(activity, BreathSettingsActivity::class.java))
            }
        }
    }
}
