/*
 * Callback passed to G for the app-sound list dialog; it calls release() on the activity's
 * soundPlayer. It keeps the sound and name lists it is given, but does not keep the selected-sound
 * holder.
 */
package app.countdown;

import java.util.List;

import net.zalrenor.app.features.countdown.CountdownActivity;

import app.ads.ChimePlayer;

import u.p.c.k;
import u.p.c.l;
import u.p.c.v_2;

public final class SoundStopListener extends l implements u.p.b.l {
    public final CountdownActivity activity;
    public final List $soundList;
    public final List $soundNames;


    public SoundStopListener(CountdownActivity countdownActivity,
                                   List soundNames, v_2 selectedSoundRef,
                                   List sounds) {
        super(1);
        this.activity = countdownActivity;
        this.$soundNames = soundNames;
        this.$soundList = sounds;
    }

    @Override
    public Object a(Object it) {
        k.e((d.a.a.e) it, "it");
        // A null soundPlayer never reaches release(): k.j is called with the field name and throw
        // null ends the call with an exception.
        ChimePlayer soundPlayer = activity.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.release();
            return u.l.a;
        }
        k.j("soundPlayer");
        throw null;

    }
}
