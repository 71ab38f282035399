/*
 * OK-button callback for the app-sound list: if a sound has been picked, it passes that sound's
 * name and uri string to saveSoundSelection, then closes the list dialog.
 */
package app.countdown;

import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.countdown.CountdownActivity;

import u.p.c.k;
import u.p.c.l;
import u.p.c.v_2;

public final class SoundConfirmListener extends l implements u.p.b.l {
    public final d.a.a.e $dialog;
    public final v_2 $selectedSoundRef;
    public final List $soundNames;
    public final CountdownActivity activity;
    public final List $soundList;

    public SoundConfirmListener(d.a.a.e dialog, CountdownActivity countdownActivity,
                                    List soundNames, v_2 selectedSoundRef,
                                    List sounds) {
        super(1);
        this.$dialog = dialog;
        this.activity = countdownActivity;
        this.$soundNames = soundNames;
        this.$selectedSoundRef = selectedSoundRef;
        this.$soundList = sounds;
    }

    @Override
    public Object a(Object it) {
        k.e((d.a.a.e) it, "it");
        // The holder stays null until SoundSelectListener stores a tap, so OK with no pick only
        // closes the dialog. Each tap overwrites it, so tapping row 1 and then row 3 saves the
        // row-3 sound.
        AppSound selectedSound = (AppSound)$selectedSoundRef.h;
        if (selectedSound != null) {
            String name = selectedSound.getName();
            String uriString = selectedSound.getUriString();
            int defaultId = CountdownActivity.DEFAULT_ID;
            activity.saveSoundSelection(name, uriString);
        }
        // Dismissal runs on both paths, whether or not anything was saved.
        $dialog.dismiss();
        return u.l.a;
    }
}
