/*
 * Handles a choice from a sound list dialog. It closes its own dialog, then either reports that
 * the app sound is unavailable or opens a ringtone picker over the relax activity. It implements
 * Kotlin's three-argument function so the dialog library can pass the dialog, the chosen index and
 * the chosen text.
 */
package app.relax.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import net.zalrenor.app.features.relax.RelaxActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class RelaxSoundChoiceCallback extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {

    public final MaterialDialog dialog;
    public final RelaxActivity activity;

    public RelaxSoundChoiceCallback(MaterialDialog dialog, RelaxActivity activity) {
        // This is the arity handed to Kotlin's Lambda base, matching the three arguments of
        // invoke.
        super(3);
        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public Unit invoke(Object dialogArg, Object indexArg, Object textArg) {
        MaterialDialog choiceDialog = (MaterialDialog)dialogArg;
        // The index arrives boxed as Object, so it is read through Number. A non-number argument
        // throws ClassCastException.
        int index = ((Number)indexArg).intValue();
        CharSequence text = (CharSequence)textArg;
        this.dialog.dismiss();
        if (index == 0) {
            String message = this.activity.getString(R.string.app_sound_unavailable);
            this.activity.showSnackbar(message);
        } else {
            // other choices open the picker dialog
            RingtonePickerDialog.createInstance(new UltimateRingtonePicker.Settings(
                    new UltimateRingtonePicker.SystemRingtonePicker(new UltimateRingtonePicker.SystemRingtonePicker.CustomSection(), new UltimateRingtonePicker.SystemRingtonePicker.DefaultSection(),
                            java.util.Collections.singletonList(Integer.valueOf(2))),
            new UltimateRingtonePicker.DeviceRingtonePicker(java.util.Arrays.asList(new UltimateRingtonePicker.RingtoneCategoryType[]{UltimateRingtonePicker.RingtoneCategoryType.All, UltimateRingtonePicker.RingtoneCategoryType.Artist, UltimateRingtonePicker.RingtoneCategoryType.Album, UltimateRingtonePicker.RingtoneCategoryType.Folder}))), "Dialog!")
                    .show(this.activity.getSupportFragmentManager(), null);
        }

        return Unit.INSTANCE;
    }
}
