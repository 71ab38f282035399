/*
 * Handles a choice made in a first dialog, which it always closes. For choice 0 it either shows
 * the app_sound_unavailable snackbar or builds a second dialog from the app sound names. Any other
 * choice goes to h.a.a.a.R0. In the second dialog, PresetSoundSelectedHandler stores the tapped
 * sound in a shared v_2 and passes its URI to the player. PresetSoundOkAction hands the stored
 * sound's name and URI to applySound. PresetSoundStopAction calls release on the activity's
 * soundPlayer.
 */
package app.preset.injection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.preset.PresetAddingActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

import u.p.c.v_2;

public final class PresetSoundChoiceAction extends u.p.c.l implements u.p.b.q_2 {
    public final d.a.a.e dialog;
    public final PresetAddingActivity activity;
    /**
     * This key is checked against "MED_BACKGROUND_SOUND" only when choice 0 is made.
     */
    public final String soundKey;

    public PresetSoundChoiceAction(d.a.a.e dialog, PresetAddingActivity activity, String soundKey) {
        super(3);
        this.dialog = dialog;
        this.activity = activity;
        this.soundKey = soundKey;
    }

    @Override
    public Object i(Object o, Object o2, Object o3) {
        u.p.c.k.e((d.a.a.e) o, "<anonymous parameter 0>");
        // Only the index is used; the first and third arguments go to u.p.c.k.e and are then
        // dropped.
        int index = ((Number) o2).intValue();
        u.p.c.k.e((CharSequence) o3, "<anonymous parameter 2>");
        // The first dialog is closed on every path, before any snackbar or second dialog appears.
        dialog.dismiss();
        if (index == 0) {
            // When u.p.c.k.a(soundKey, "MED_BACKGROUND_SOUND") is false, the app-sound dialog is
            // built. When it is true, only the unavailable snackbar is shown.
            if (!u.p.c.k.a(soundKey, "MED_BACKGROUND_SOUND")) {
                PresetAddingActivity presetAddingActivity = activity;
                int i;
                i = PresetAddingActivity.DEFAULT_VALUE;
                String string = activity.getString(R.string.select_app_sound_guide);
                u.p.c.k.d(string, "getString(R.string.select_app_sound_guide)");
                presetAddingActivity.showSnackbar(string);
                // A fresh v_2 with h set to null is shared by reference with the three handlers
                // below. What the selection handler stores in h is what the OK action reads.
                v_2 selectedSound = new v_2();
                selectedSound.h = null;
                List appSounds = AppSound.Companion.getAppSounds(this.activity);
                // names is filled in the same order as appSounds, so index i in names and
                // appSounds.get(i) are the same sound. For example, sounds [A, B, C] give [A's
                // name, B's name, C's name], and index 1 means B.
                ArrayList names = new ArrayList(d.e.b.d.a.H(appSounds, 10));
                Iterator it = appSounds.iterator();
                while (it.hasNext()) {
                    names.add(((AppSound) it.next()).getName());
                }
                // This local dialog shadows the dialog field. The OK action receives this second
                // dialog, not the first one, which is already closed.
                d.a.a.e dialog = new d.a.a.e(this.activity, null, 2);
                d.a.a.f.D(dialog, null, names, null, false, new PresetSoundSelectedHandler(this.activity, names, selectedSound, appSounds), 5);
                d.a.a.e.f(dialog, R.string.ok, null, new PresetSoundOkAction(dialog, this.activity, names, selectedSound, appSounds), 2);
                d.a.a.f.G(dialog, new PresetSoundStopAction(this.activity, names, selectedSound, appSounds));
                dialog.show();
            } else {
                PresetAddingActivity presetAddingActivity = activity;
                String string = activity.getString(R.string.app_sound_unavailable);
                u.p.c.k.d(string, "getString(R.string.app_sound_unavailable)");
                presetAddingActivity.showSnackbar(string);
            }
        } else {
            // Any index other than 0 skips app sounds. It builds an h.a.a.n from fixed arguments,
            // passes it with the string "Dialog!" to h.a.a.a.R0, and calls P0 on the result with
            // the activity's C().
            PresetAddingActivity presetAddingActivity = activity;
            int i;
            i = PresetAddingActivity.DEFAULT_VALUE;
            h.a.a.a.R0(new h.a.a.n(null, false, 0,
                    new h.a.a.o(new h.a.a.o.b(false, false, false, 7), new h.a.a.o.c(false, null, null, null, 15),
                    d.e.b.d.a.C0(Integer.valueOf(2))),
                    new h.a.a.j(u.m.c.i(new h.a.a.k[]{h.a.a.k.All, h.a.a.k.Artist, h.a.a.k.Album, h.a.a.k.Folder}),
                    false, 2), 7), "Dialog!").P0(presetAddingActivity.C(), null);
        }
        return u.l.a;
    }
}
