/*
 * Turns navigation requests from screens into Activity starts on whichever AppCompatActivity was
 * last stored in activityRef. Each open method reads the reference once and builds an explicit
 * Intent for one screen class. It attaches string-keyed extras when the target needs a timer type,
 * record id or auto-start flag, then starts it. The short alias methods at the end forward to
 * these, so changing an open method changes every alias that calls it. A caller must store its
 * activity before navigating, and since the reference is weak, the navigator does not keep a
 * finished screen alive.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.ref.WeakReference;

import net.zalrenor.app.data.models.Preset;
import net.zalrenor.app.data.models.Reminder;
import net.zalrenor.app.features.breath.BreathActivity;
import net.zalrenor.app.features.countdown.CountdownActivity;
import net.zalrenor.app.features.meditation.MeditationActivity;
import net.zalrenor.app.features.preset.PresetAddingActivity;
import net.zalrenor.app.features.relax.RelaxActivity;
import net.zalrenor.app.features.reminder.DailyReminderAddingActivity;
import net.zalrenor.app.features.reminder.ReminderListActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts screens from whatever AppCompatActivity instance activityRef currently holds. Every method does nothing
 * when that reference is empty.
 */
public class Navigator {

    /**
     * A screen attaches itself by replacing this with a new WeakReference to itself; the default
     * holds null.
     */
    public WeakReference<AppCompatActivity> activityRef = new WeakReference<AppCompatActivity>(null);

    /**
     * Finishes the held activity, so the user leaves the current screen; navigateUp maps here too.
     */
    public final void close() {
        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * With a null reminder, REMINDER_ID is left out entirely, so adding and editing differ only by
     * whether that key is present; only the id travels, not the Reminder object.
     */
    public final void openReminderAdding(String timerType, Reminder reminder) {
        Log.e("xxx", "navigateToReminderAddingScreen");

        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, DailyReminderAddingActivity.class);

            intent.putExtra("TIMER_TYPE", timerType);

            if (reminder != null) {
                intent.putExtra("REMINDER_ID", reminder.getId());
            }

            activity.startActivity(intent);
        }
    }

    public final void openReminderList(String timerType) {
        Log.e("xxx", "navigateToReminderListScreen");

        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, ReminderListActivity.class);

            intent.putExtra("TIMER_TYPE", timerType);

            activity.startActivity(intent);
        }
    }

    /**
     * Follows the same pattern as openReminderAdding, with PRESET_ID carrying the id of a non-null
     * preset.
     */
    public final void openPresetAdding(String timerType, Preset preset) {
        Log.e("xxx", "navigateToPresetAddingScreen");

        AppCompatActivity activity = activityRef.get();
        if (activity != null) {

            Intent intent = new Intent(activity, PresetAddingActivity.class);

            intent.putExtra("TIMER_TYPE", timerType);

            if (preset != null) {
                intent.putExtra("PRESET_ID", preset.getId());
            }

            activity.startActivity(intent);
        }
    }

    /**
     * The relax, meditation and countdown screens are started with no extras at all.
     */
    public final void openRelaxTimer() {
        Log.e("xxx", "navigateToRelaxTimerScreen");

        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, RelaxActivity.class);

            activity.startActivity(intent);
        }
    }

    public final void openMeditationTimer() {
        Log.e("xxx", "navigateToMeditationTimerScreen");

        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, MeditationActivity.class);

            activity.startActivity(intent);
        }
    }

    public final void openCountdownTimer() {
        Log.e("xxx", "navigateToCountDownTimerScreen");

        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, CountdownActivity.class);

            activity.startActivity(intent);
        }
    }

    /**
     * Boolean is Serializable, so putExtra resolves to the Serializable overload and a null
     * autoStart is stored as null instead of throwing here.
     */
    public final void openBreathTimer(Boolean autoStart) {
        Log.e("xxx", "navigateToBreathTimerScreen");

        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, BreathActivity.class);

            intent.putExtra("AUTO_START", autoStart);

            activity.startActivity(intent);
        }
    }


    /** Opens this app's page in the store. */
    public final void navigateToMarket() {
        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }

    // The names the screens call for the methods above
    public final void navigateToMed() { openMeditationTimer(); }
    public final void navigateToCountdown() { openCountdownTimer(); }
    public final void navigateToBreath(Boolean autoStart) { openBreathTimer(autoStart); }
    public final void navigateToRelax() { openRelaxTimer(); }
    public final void openReminderSettings(String timerType) { openReminderList(timerType); }
    public final void startTimer(String timerType) { openReminderList(timerType); }
    public final void setResult(Boolean autoStart) { openBreathTimer(autoStart); }
    public final void navigateUp() { close(); }
}
