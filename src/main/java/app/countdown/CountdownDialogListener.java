package app.countdown;

import com.afollestad.materialdialogs.MaterialDialog;
import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.countdown.CountdownActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Handles the sound source choice: entry 0 lists the app sounds, any other entry opens the device picker.
 */
public final class CountdownDialogListener extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final MaterialDialog $dialog;
    public final CountdownActivity activity;

    public CountdownDialogListener(MaterialDialog sourceDialog, CountdownActivity countdownActivity) {
        super(3);
        this.$dialog = sourceDialog;
        this.activity = countdownActivity;
    }

    @Override
    public Unit invoke(Object dialogArg, Object entryArg, Object textArg) {
        MaterialDialog noName_0 = (MaterialDialog) dialogArg;
        int entry = ((Number) entryArg).intValue();
        CharSequence noName_2 = (CharSequence) textArg;
        Intrinsics.checkNotNullParameter(noName_0, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(noName_2, "<anonymous parameter 2>");
        // The source dialog closes before either branch, so neither path returns to it.
        $dialog.dismiss();
        CountdownActivity countdownActivity;
        // Only exactly 0 lists the app sounds. Every other value, including a negative one, opens
        // the picker.
        if (entry == 0) {
            countdownActivity = activity;
            int defaultId = CountdownActivity.DEFAULT_ID;
            String string = countdownActivity.getString(R.string.select_app_sound_guide);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_app_sound_guide)");
            countdownActivity.showSnackbar(string);

            // One ref is shared by all three listeners. It starts null, so OK without a pick saves
            // nothing.
            final Ref.ObjectRef<AppSound> selectedSoundRef = new Ref.ObjectRef<>();
            selectedSoundRef.element = null;
            final List<AppSound> sounds = AppSound.Companion.getAppSounds(countdownActivity);
            // Names are built in the same order as sounds, so a list position indexes both. For
            // example, the third name maps to sounds.get(2).
            final List<String> soundNames = new ArrayList(sounds.size());
            Iterator it = sounds.iterator();
            while (it.hasNext()) {
                soundNames.add(((AppSound)it.next()).getName());
            }

            // Each call builds a fresh dialog and ref, so an earlier pick never carries over.
            final MaterialDialog dialog = new MaterialDialog(countdownActivity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            com.afollestad.materialdialogs.list.DialogListExtKt.listItems(dialog, null,
                    soundNames, null, false, new SoundSelectListener(countdownActivity, soundNames, selectedSoundRef, sounds));
            dialog.positiveButton(R.string.ok, null, new SoundConfirmListener(dialog, countdownActivity, soundNames, selectedSoundRef, sounds));
            com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.onDismiss(dialog, new SoundStopListener(countdownActivity, soundNames, selectedSoundRef, sounds));
            dialog.show();
            
        } else {
            FragmentActivity fragmentActivity = activity;
            int defaultId = CountdownActivity.DEFAULT_ID;
            RingtonePickerDialog.createInstance(new UltimateRingtonePicker.Settings(
                    new UltimateRingtonePicker.SystemRingtonePicker(new UltimateRingtonePicker.SystemRingtonePicker.CustomSection(), new UltimateRingtonePicker.SystemRingtonePicker.DefaultSection(),
                    java.util.Collections.singletonList(Integer.valueOf(2))),
                    new UltimateRingtonePicker.DeviceRingtonePicker(java.util.Arrays.asList(new UltimateRingtonePicker.RingtoneCategoryType[]{UltimateRingtonePicker.RingtoneCategoryType.All, UltimateRingtonePicker.RingtoneCategoryType.Artist, UltimateRingtonePicker.RingtoneCategoryType.Album, UltimateRingtonePicker.RingtoneCategoryType.Folder}))
                    ), "Dialog!")
                    .show(fragmentActivity.getSupportFragmentManager(), null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
