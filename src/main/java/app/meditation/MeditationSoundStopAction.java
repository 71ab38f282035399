/*
 * Given to d.a.a.f.G for the app-sound dialog built in MeditationSoundChoiceAction; when invoked,
 * it calls release on the activity's soundPlayer.
 */
package app.meditation;

import java.util.List;

import app.ads.ChimePlayer;
import net.zalrenor.app.features.meditation.MeditationActivity;

import u.p.c.v_2;

public final class MeditationSoundStopAction extends u.p.c.l implements u.p.b.l {
    public final MeditationActivity activity;
    public final List names;
    public final List appSounds;

    public MeditationSoundStopAction(MeditationActivity activity, List names, v_2 selectedSound, List appSounds) {
        super(1);
        this.activity = activity;
        this.names = names;
        this.appSounds = appSounds;
    }

    @Override
    public Object a(Object o) {
        u.p.c.k.e((d.a.a.e) o, "it");
        ChimePlayer soundPlayer = this.activity.soundPlayer;
        // With no soundPlayer set, u.p.c.k.j is called and throw null ends the call, so release is
        // never reached.
        if (soundPlayer == null) {
            u.p.c.k.j("soundPlayer");
            throw null;
        }
        soundPlayer.release();
        return u.l.a;
    }
}
