/*
 * Row-tap callback for the app-sound list: stores the tapped AppSound in the holder shared with
 * SoundConfirmListener and plays its uri string through the activity's soundPlayer.
 */
package app.countdown;

import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.countdown.CountdownActivity;

import app.ads.ChimePlayer;

import u.p.b.q_2;
import u.p.c.k;
import u.p.c.l;
import u.p.c.v_2;

public final class SoundSelectListener extends l implements q_2 {
    public final CountdownActivity $activity;
    public final v_2 $selectedSoundRef;
    public final List $soundList;
    public final List $soundNames;

    public SoundSelectListener(CountdownActivity countdownActivity,
                                     List soundNames, v_2 selectedSoundRef,
                                     List sounds) {
        super(3);
        this.$activity = countdownActivity;
        this.$soundNames = soundNames;
        this.$selectedSoundRef = selectedSoundRef;
        this.$soundList = sounds;
    }

    @Override
    public Object i(Object dialogArg, Object entryArg, Object textArg) {
        d.a.a.e dialog = (d.a.a.e) dialogArg;
        int entry = ((Number) entryArg).intValue();
        CharSequence text = (CharSequence) textArg;
        k.e(dialog, "<anonymous parameter 0>");
        k.e(text, "<anonymous parameter 2>");
        // entry is the row index and indexes $soundList directly, which holds because the
        // displayed names were built from this list in the same order. The holder is written
        // before playback, so the choice is kept even if playing fails.
        $selectedSoundRef.h = (AppSound)$soundList.get(entry);

        ChimePlayer soundPlayer = $activity.soundPlayer;
        if (soundPlayer != null) {
            // Mask 28 sets bits 2, 3 and 4, so the trailing 0, 0 and null take their declared
            // defaults and only the uri and true are passed through.
            ChimePlayer.play$default(soundPlayer, ((AppSound)$soundList.get(entry)).getUriString(), true,
                    0, 0, null, 28);
            return u.l.a;
        }
        // With a null soundPlayer, k.j is called with the field name and throw null follows, so
        // this path ends in an exception instead of returning Unit.
        k.j("soundPlayer");
        throw null;

    }
}
