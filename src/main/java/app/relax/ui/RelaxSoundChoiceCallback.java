package app.relax.ui;

import h.a.a.j;
import h.a.a.n;
import h.a.a.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import net.zalrenor.app.features.relax.RelaxActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

/**
 * Handles a pick in the sound choice list; invoked with the list dialog, the chosen index and the
 * item text.
 */
public final class RelaxSoundChoiceCallback extends Lambda implements Function3 {

    public final d.a.a.e dialog;
    public final RelaxActivity activity;

    public RelaxSoundChoiceCallback(d.a.a.e dialog, RelaxActivity activity) {
        super(3);
        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public Object invoke(Object dialogArg, Object indexArg, Object textArg) {
        d.a.a.e choiceDialog = (d.a.a.e)dialogArg;
        int index = ((Number)indexArg).intValue();
        CharSequence text = (CharSequence)textArg;
        // The list dialog is closed first, whichever item was chosen.
        this.dialog.dismiss();
        // Index 0 only shows the app_sound_unavailable message in a snackbar and opens nothing
        // else.
        if (index == 0) {
            String message = this.activity.getString(R.string.app_sound_unavailable);
            this.activity.showSnackbar(message);
        } else {
            // other choices open the picker dialog
            h.a.a.a.R0(new n(null, false, 0,
                    new o(new o.b(false, false, false, 7), new o.c(false, null, null, null, 15),
                            d.e.b.d.a.C0(Integer.valueOf(2))),
            new j(u.m.c.i(new h.a.a.k[]{h.a.a.k.All, h.a.a.k.Artist, h.a.a.k.Album, h.a.a.k.Folder}), false, 2), 7), "Dialog!")
                    .show(this.activity.getSupportFragmentManager(), null);
        }

        // Function3 callers expect Unit as the result.
        return Unit.INSTANCE;
    }
}
