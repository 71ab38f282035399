/*
 * Registered with R.string.ok on the app-sound dialog. It reads the sound that
 * MeditationSoundSelectedHandler stored in the shared v_2, hands its name and URI string to the
 * activity's applySoundSelection, and then closes the dialog.
 */
package app.meditation;

import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.meditation.MeditationActivity;

import u.p.c.v_2;

public final class MeditationSoundOkAction extends u.p.c.l implements u.p.b.l {
    public final d.a.a.e dialog;
    public final MeditationActivity activity;
    public final List names;
    public final v_2 selectedSound;
    public final List appSounds;

    public MeditationSoundOkAction(d.a.a.e dialog, MeditationActivity activity, List names, v_2 selectedSound, List appSounds) {
        super(1);
        this.dialog = dialog;
        this.activity = activity;
        this.names = names;
        this.selectedSound = selectedSound;
        this.appSounds = appSounds;
    }

    @Override
    public Object a(Object o) {
        u.p.c.k.e((d.a.a.e) o, "it");
        AppSound appSound = (AppSound) selectedSound.h;
        // h stays null until a row has been tapped, so OK with no tap applies nothing; the dialog
        // is still closed below.
        if (appSound != null) {
            MeditationActivity meditationActivity = activity;
            String name = appSound.getName();
            String uriString = appSound.getUriString();
            int i;
            i = MeditationActivity.RESERVED_INDEX;
            meditationActivity.applySoundSelection(name, uriString);
        }
        // This closes the captured dialog field, not the argument o.
        this.dialog.dismiss();
        return u.l.a;
    }
}
