/*
 * Returns the item callback of the sound source dialog; the callback first closes that dialog,
 * then branches on the tapped index. In the app-sound branch, a local selectedSound links the tap
 * and OK handlers. soundPlayer is called anew for each preview and for the final release instead
 * of being held.
 */
package app.meditation

import app.ads.ChimePlayer
import app.ads.play
import app.base2.ThemedAdActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.list.listItems
import net.zalrenor.app.data.models.AppSound
import net.zalrenor.focus_alarm_timer_reminder.R
import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType

/**
 * The sound source list of the meditation and preset screens (the role of the
 * Meditation/PresetSound{Choice,Selected,Ok,Stop}Action lambdas, which stay out of the build):
 * index 0 lists the app's sounds, where a tap stores and previews one and OK applies it, and
 * closing releases the preview; the background sound has no app sounds. Any other index opens
 * the ringtone picker, whose pick reaches the activity as its RingtonePickerListener.
 */
fun soundSourceChoice(
    sourceDialog: MaterialDialog,
    activity: ThemedAdActivity,
    soundPlayer: () -> ChimePlayer,
    soundKey: String,
    apply: (name: String, uri: String) -> Unit
): (MaterialDialog, Int, CharSequence) -> Unit = { _, index, _ ->
    sourceDialog.dismiss()
    if (index == 0) {
        // The key is matched as an exact string, so any other soundKey reaches the app-sound list.
        if (soundKey != "MED_BACKGROUND_SOUND") {
            activity.showSnackbar(activity.getString(R.string.select_app_sound_guide))
            // Stays null until a row is tapped, so OK without a tap applies nothing and just
            // closes the dialog.
            var selectedSound: AppSound? = null
            val appSounds = AppSound.getAppSounds(activity)
            MaterialDialog(activity).show {
                // waitForPositiveButton = false makes each tap fire at once, which is what lets a
                // tap preview a sound before OK.
                listItems(items = appSounds.map { it.name }, waitForPositiveButton = false) { _, position, _ ->
                    selectedSound = appSounds[position]
                    soundPlayer().play(appSounds[position].uriString, toggle = true)
                }
                positiveButton(R.string.ok) {
                    selectedSound?.let { apply(it.name, it.uriString) }
                    // Dismissing here also triggers the onDismiss handler, so the preview is
                    // released on OK as well as on back or outside taps.
                    dismiss()
                }
                onDismiss { soundPlayer().release() }
            }
        } else {
            activity.showSnackbar(activity.getString(R.string.app_sound_unavailable))
        }
    } else {
        // Nothing here receives the pick; the dialog is shown on the activity's fragment manager
        // with no tag.
        RingtonePickerDialog.createInstance(
            UltimateRingtonePicker.Settings(
                UltimateRingtonePicker.SystemRingtonePicker(
                    UltimateRingtonePicker.SystemRingtonePicker.CustomSection(),
                    UltimateRingtonePicker.SystemRingtonePicker.DefaultSection(),
                    listOf(2)
                ),
                UltimateRingtonePicker.DeviceRingtonePicker(
                    listOf(RingtoneCategoryType.All, RingtoneCategoryType.Artist, RingtoneCategoryType.Album, RingtoneCategoryType.Folder)
                )
            ), "Dialog!"
        ).show(activity.supportFragmentManager, null)
    }
}
