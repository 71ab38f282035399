package app.countdown;

import com.afollestad.materialdialogs.MaterialDialog;
import java.util.List;

import net.zalrenor.app.data.models.AppSound;
import net.zalrenor.app.features.countdown.CountdownActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SoundConfirmListener extends Lambda implements Function1 {
    public final MaterialDialog $dialog;
    public final Ref.ObjectRef $selectedSoundRef;
    public final List $soundNames;
    public final CountdownActivity activity;
    public final List $soundList;

    public SoundConfirmListener(MaterialDialog dialog, CountdownActivity countdownActivity,
                                    List soundNames, Ref.ObjectRef selectedSoundRef,
                                    List sounds) {
        super(1);
        this.$dialog = dialog;
        this.activity = countdownActivity;
        this.$soundNames = soundNames;
        this.$selectedSoundRef = selectedSoundRef;
        this.$soundList = sounds;
    }

    /**
     * Reads the ref that SoundSelectListener writes, so the last previewed sound is the one saved.
     */
    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        AppSound selectedSound = (AppSound)$selectedSoundRef.element;
        // With the ref still null, OK saves nothing and only closes the dialog.
        if (selectedSound != null) {
            String name = selectedSound.getName();
            String uriString = selectedSound.getUriString();
            int defaultId = CountdownActivity.DEFAULT_ID;
            activity.saveSoundSelection(name, uriString);
        }
        // $dialog is the captured list dialog, dismissed whether or not anything was saved.
        $dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
