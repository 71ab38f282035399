package app.navigation;

import android.content.Intent;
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

import r.b.c.h_2;

/**
 * Starts screens from whatever h_2 instance activityRef currently holds. Every method does nothing
 * when that reference is empty.
 */
public class Navigator {

    /**
     * A weak reference, so holding a Navigator does not keep the activity from being
     * garbage-collected. It starts out empty, and all calls are no-ops until a new reference is
     * assigned.
     */
    public WeakReference<h_2> activityRef = new WeakReference<h_2>(null);

    public final void close() {
        // The reference is read into a local once, because a second get() could return null after
        // the check.
        h_2 activity = activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    public final void openReminderAdding(String timerType, Reminder reminder) {
        Log.e("xxx", "navigateToReminderAddingScreen");

        h_2 activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, DailyReminderAddingActivity.class);

            intent.putExtra("TIMER_TYPE", timerType);

            // With a null reminder, no REMINDER_ID extra is added, and the started screen receives
            // only TIMER_TYPE.
            if (reminder != null) {
                intent.putExtra("REMINDER_ID", reminder.getId());
            }

            activity.startActivity(intent);
        }
    }

    public final void openReminderList(String timerType) {
        Log.e("xxx", "navigateToReminderListScreen");

        h_2 activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, ReminderListActivity.class);

            intent.putExtra("TIMER_TYPE", timerType);

            activity.startActivity(intent);
        }
    }

    public final void openPresetAdding(String timerType, Preset preset) {
        Log.e("xxx", "navigateToPresetAddingScreen");

        h_2 activity = activityRef.get();
        if (activity != null) {

            Intent intent = new Intent(activity, PresetAddingActivity.class);

            intent.putExtra("TIMER_TYPE", timerType);

            // Same rule as openReminderAdding: PRESET_ID is set only when a preset is passed.
            if (preset != null) {
                intent.putExtra("PRESET_ID", preset.getId());
            }

            activity.startActivity(intent);
        }
    }

    public final void openRelaxTimer() {
        Log.e("xxx", "navigateToRelaxTimerScreen");

        h_2 activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, RelaxActivity.class);

            activity.startActivity(intent);
        }
    }

    public final void openMeditationTimer() {
        Log.e("xxx", "navigateToMeditationTimerScreen");

        h_2 activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, MeditationActivity.class);

            activity.startActivity(intent);
        }
    }

    public final void openCountdownTimer() {
        Log.e("xxx", "navigateToCountDownTimerScreen");

        h_2 activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, CountdownActivity.class);

            activity.startActivity(intent);
        }
    }

    public final void openBreathTimer(Boolean autoStart) {
        Log.e("xxx", "navigateToBreathTimerScreen");

        h_2 activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, BreathActivity.class);

            // autoStart is a Boolean, so it binds to putExtra's Serializable overload. A null is
            // stored as-is rather than failing on unboxing.
            intent.putExtra("AUTO_START", autoStart);

            activity.startActivity(intent);
        }
    }


}
