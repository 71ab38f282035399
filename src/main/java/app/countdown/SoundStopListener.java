package app.countdown;

import com.afollestad.materialdialogs.MaterialDialog;
import java.util.List;

import net.zalrenor.app.features.countdown.CountdownActivity;

import app.ads.ChimePlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SoundStopListener extends Lambda implements Function1 {
    public final CountdownActivity activity;
    public final List $soundList;
    public final List $soundNames;


    public SoundStopListener(CountdownActivity countdownActivity,
                                   List soundNames, Ref.ObjectRef selectedSoundRef,
                                   List sounds) {
        super(1);
        this.activity = countdownActivity;
        this.$soundNames = soundNames;
        this.$soundList = sounds;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        // Releases the same activity-owned soundPlayer that SoundSelectListener plays through.
        ChimePlayer soundPlayer = activity.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.release();
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when soundPlayer is null; throw null raises a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
        throw null;

    }
}
