// A stand-in for UltimateRingtonePicker (xyz.aprildown:UltimateRingtonePicker 3.x; its package is named
// xyz.meltavan.ultimateringtonepicker in this tree), written from this app's callers: the library is served
// only by JitPack, not by Maven Central.
// RingtonePickerDialog: a dialog that lists the system sounds of the settings' types (RingtoneManager)
// and, with a device picker, the device's audio files (MediaStore, in one list: the All category; the
// other categories would only group the same files); the sound tapped goes, with its name and URI, to
// the host activity as its RingtonePickerListener.
package xyz.meltavan.ultimateringtonepicker;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RingtonePickerDialog extends DialogFragment {
    private static final String ARG_SETTINGS = "settings";
    private static final String ARG_TITLE = "title";

    public static RingtonePickerDialog createInstance(UltimateRingtonePicker.Settings settings, CharSequence dialogTitle) {
        RingtonePickerDialog dialog = new RingtonePickerDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SETTINGS, settings);
        args.putCharSequence(ARG_TITLE, dialogTitle);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        UltimateRingtonePicker.Settings settings =
                (UltimateRingtonePicker.Settings) requireArguments().getSerializable(ARG_SETTINGS);
        List<UltimateRingtonePicker.RingtoneEntry> sounds = new ArrayList<>();
        // Only the sound types are read from the system picker. Its custom and default sections
        // are ignored, so unlike the library no default, silent or user-added entries appear in
        // the list.
        if (settings.systemRingtonePicker != null) {
            addSystemSounds(requireContext(), settings.systemRingtonePicker, sounds);
        }
        // The device picker's categories are ignored. Every music file goes into one list sorted
        // by title, instead of the library's separate pages for each category.
        if (settings.deviceRingtonePicker != null) {
            addDeviceSounds(requireContext(), sounds);
        }
        CharSequence[] names = new CharSequence[sounds.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sounds.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getCharSequence(ARG_TITLE))
                .setItems(names, (dialog, which) -> ((UltimateRingtonePicker.RingtonePickerListener) requireActivity())
                        .onRingtonePicked(Collections.singletonList(sounds.get(which))))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static void addSystemSounds(Context context, UltimateRingtonePicker.SystemRingtonePicker picker,
            List<UltimateRingtonePicker.RingtoneEntry> sounds) {
        int types = 0;
        for (int type : picker.ringtoneTypes) {
            types |= type;
        }
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(types);
        Cursor cursor = manager.getCursor();
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            sounds.add(new UltimateRingtonePicker.RingtoneEntry(manager.getRingtoneUri(cursor.getPosition()),
                    cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)));
        }
        cursor.close();
    }

    private static void addDeviceSounds(Context context, List<UltimateRingtonePicker.RingtoneEntry> sounds) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            sounds.add(new UltimateRingtonePicker.RingtoneEntry(
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)),
                    cursor.getString(1)));
        }
        cursor.close();
    }
}
