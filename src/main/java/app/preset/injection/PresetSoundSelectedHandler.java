/*
 * Handles a tap on a row of the app-sound dialog. It stores appSounds.get(index) in the v_2 shared
 * with PresetSoundOkAction, then passes that sound's URI string to ChimePlayer.playWithDefaults on
 * the activity's soundPlayer.
 */
package app.preset.injection;

import java.util.List;

import app.ads.ChimePlayer;
import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.preset.PresetAddingActivity;

import u.p.c.v_2;

public final class PresetSoundSelectedHandler extends u.p.c.l implements u.p.b.q_2 {
    public final PresetAddingActivity activity;
    public final List names;
    public final v_2 selectedSound;
    public final List appSounds;

    public PresetSoundSelectedHandler(PresetAddingActivity activity, List names, v_2 selectedSound, List appSounds) {
        super(3);
        this.activity = activity;
        this.names = names;
        this.selectedSound = selectedSound;
        this.appSounds = appSounds;
    }

    @Override
    public Object i(Object o, Object o2, Object o3) {
        u.p.c.k.e((d.a.a.e) o, "<anonymous parameter 0>");
        int index = ((Number) o2).intValue();
        u.p.c.k.e((CharSequence) o3, "<anonymous parameter 2>");
        // The sound is stored before the player check, so a later OK applies it even if the player
        // is missing. An index outside appSounds throws IndexOutOfBoundsException before anything
        // is stored.
        selectedSound.h = (AppSound) appSounds.get(index);
        ChimePlayer soundPlayer = this.activity.soundPlayer;
        // A null soundPlayer leads to u.p.c.k.j and then throw null, so nothing is played.
        if (soundPlayer == null) {
            u.p.c.k.j("soundPlayer");
            throw null;
        }
        ChimePlayer.playWithDefaults(soundPlayer, ((AppSound) appSounds.get(index)).getUriString(), true, 0, 0, null, 28);
        return u.l.a;
    }
}
