/*
 * Callback for the sound-source list that first dismisses the source dialog. For entry 0 it builds
 * an in-app sound list dialog wired to three listeners that receive the same sound list and name
 * list. The select and confirm listeners also share one holder, so the sound last tapped in
 * SoundSelectListener is what SoundConfirmListener saves. Any other entry builds an h.a.a.n and
 * hands it to R0 with the tag "Dialog!".
 */
package app.countdown;

import h.a.a.n;
import h.a.a.o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.countdown.CountdownActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

import r.m.b.p;

import u.p.b.q_2;
import u.p.c.k;
import u.p.c.l;
import u.p.c.v_2;

/**
 * Handles the sound source choice: entry 0 lists the app sounds, any other entry opens the device picker.
 */
public final class CountdownDialogListener extends l implements q_2 {
    public final d.a.a.e $dialog;
    public final CountdownActivity activity;

    public CountdownDialogListener(d.a.a.e sourceDialog, CountdownActivity countdownActivity) {
        super(3);
        this.$dialog = sourceDialog;
        this.activity = countdownActivity;
    }

    @Override
    public Object i(Object dialogArg, Object entryArg, Object textArg) {
        d.a.a.e noName_0 = (d.a.a.e) dialogArg;
        int entry = ((Number) entryArg).intValue();
        CharSequence noName_2 = (CharSequence) textArg;
        k.e(noName_0, "<anonymous parameter 0>");
        k.e(noName_2, "<anonymous parameter 2>");
        // Dismissing before the branch closes the source dialog on both paths.
        $dialog.dismiss();
        CountdownActivity countdownActivity;
        if (entry == 0) {
            countdownActivity = activity;
            int defaultId = CountdownActivity.DEFAULT_ID;
            String string = countdownActivity.getString(R.string.select_app_sound_guide);
            k.d(string, "getString(R.string.select_app_sound_guide)");
            countdownActivity.showSnackbar(string);

            // The holder starts empty and is shared instead of copied, so a tap recorded by one
            // listener is seen by the other. Pressing OK before any tap saves nothing.
            final v_2<AppSound> selectedSoundRef = new v_2<>();
            selectedSoundRef.h = null;
            final List<AppSound> sounds = AppSound.Companion.getAppSounds(countdownActivity);
            // Names are added in the same order as sounds, so a list row index maps straight to
            // sounds.get(index); row 2 is the third AppSound.
            final List<String> soundNames = new ArrayList(d.e.b.d.a.H(sounds, 10));
            Iterator it = sounds.iterator();
            while (it.hasNext()) {
                soundNames.add(((AppSound)it.next()).getName());
            }

            final d.a.a.e dialog = new d.a.a.e(countdownActivity, null, 2);
            // Rows show soundNames, and taps go to SoundSelectListener. The OK button runs
            // SoundConfirmListener, and SoundStopListener is passed to G.
            d.a.a.f.D(dialog, null,
                    soundNames, null, false, new SoundSelectListener(countdownActivity, soundNames, selectedSoundRef, sounds),
                    5);
            d.a.a.e.f(dialog, R.string.ok, null, new SoundConfirmListener(dialog, countdownActivity, soundNames, selectedSoundRef, sounds), 2);
            d.a.a.f.G(dialog, new SoundStopListener(countdownActivity, soundNames, selectedSoundRef, sounds));
            dialog.show();
            
        } else {
            p fragmentActivity = activity;
            int defaultId = CountdownActivity.DEFAULT_ID;
            // Four h.a.a.k values (All, Artist, Album, Folder) go into the h.a.a.j argument; P0 is
            // then called on R0's result with the activity's C().
            h.a.a.a.R0(new n(null, false, 0,
                    new o(new o.b(false, false, false, 7), new o.c(false, null, null, null, 15),
                    d.e.b.d.a.C0(Integer.valueOf(2))),
                    new h.a.a.j(u.m.c.i(new h.a.a.k[]{h.a.a.k.All, h.a.a.k.Artist, h.a.a.k.Album, h.a.a.k.Folder}),
                    false, 2), 7), "Dialog!")
                    .P0(fragmentActivity.C(), null);
        }
        return u.l.a;
    }
}
