package app.countdown;

import com.afollestad.materialdialogs.MaterialDialog;
import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.countdown.CountdownActivity;

import app.ads.ChimePlayer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SoundSelectListener extends Lambda implements Function3 {
    public final CountdownActivity $activity;
    public final Ref.ObjectRef $selectedSoundRef;
    public final List $soundList;
    public final List $soundNames;

    public SoundSelectListener(CountdownActivity countdownActivity,
                                     List soundNames, Ref.ObjectRef selectedSoundRef,
                                     List sounds) {
        super(3);
        this.$activity = countdownActivity;
        this.$soundNames = soundNames;
        this.$selectedSoundRef = selectedSoundRef;
        this.$soundList = sounds;
    }

    /**
     * entry indexes $soundList directly. It matches the shown names only because both lists were
     * built in the same order. An entry outside 0..size-1 throws IndexOutOfBoundsException.
     */
    @Override
    public Object invoke(Object dialogArg, Object entryArg, Object textArg) {
        MaterialDialog dialog = (MaterialDialog) dialogArg;
        int entry = ((Number) entryArg).intValue();
        CharSequence text = (CharSequence) textArg;
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(text, "<anonymous parameter 2>");
        // The pick is stored before the player check, so SoundConfirmListener still sees it if
        // preview fails.
        $selectedSoundRef.element = (AppSound)$soundList.get(entry);

        ChimePlayer soundPlayer = $activity.soundPlayer;
        if (soundPlayer != null) {
            ChimePlayer.play$default(soundPlayer, ((AppSound)$soundList.get(entry)).getUriString(), true,
                    0, 0, null, 28);
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when soundPlayer is null; throw null raises a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
        throw null;

    }
}
