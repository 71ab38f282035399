// A stand-in for UltimateRingtonePicker (xyz.aprildown:UltimateRingtonePicker 3.x; its package is named
// xyz.meltavan.ultimateringtonepicker in this tree), written from this app's callers: the library is served
// only by JitPack, not by Maven Central.
// UltimateRingtonePicker: the picker's settings (which system sounds and device sounds to offer), the
// entry it hands back (name and URI) and the listener the host implements.
package xyz.meltavan.ultimateringtonepicker;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class UltimateRingtonePicker {
    private UltimateRingtonePicker() {
    }

    public static final class Settings implements Serializable {
        public final SystemRingtonePicker systemRingtonePicker;
        public final DeviceRingtonePicker deviceRingtonePicker;

        public Settings(SystemRingtonePicker systemRingtonePicker, DeviceRingtonePicker deviceRingtonePicker) {
            this.systemRingtonePicker = systemRingtonePicker;
            this.deviceRingtonePicker = deviceRingtonePicker;
        }
    }

    /** The system's sounds of the given RingtoneManager types (TYPE_RINGTONE, TYPE_NOTIFICATION, TYPE_ALARM). */
    public static final class SystemRingtonePicker implements Serializable {
        public final CustomSection customSection;
        public final DefaultSection defaultSection;
        public final ArrayList<Integer> ringtoneTypes;

        public SystemRingtonePicker(CustomSection customSection, DefaultSection defaultSection, List<Integer> ringtoneTypes) {
            this.customSection = customSection;
            this.defaultSection = defaultSection;
            this.ringtoneTypes = new ArrayList<>(ringtoneTypes);
        }

        /** The section of sounds the user added; the code asks for none of its options. */
        public static final class CustomSection implements Serializable {
        }

        /** The section of the default and silent entries; the code asks for none of its options. */
        public static final class DefaultSection implements Serializable {
        }
    }

    /** The sounds stored on the device, browsed by the given categories. */
    public static final class DeviceRingtonePicker implements Serializable {
        public final ArrayList<RingtoneCategoryType> deviceRingtoneTypes;

        public DeviceRingtonePicker(List<RingtoneCategoryType> deviceRingtoneTypes) {
            this.deviceRingtoneTypes = new ArrayList<>(deviceRingtoneTypes);
        }
    }

    public enum RingtoneCategoryType {
        All, Artist, Album, Folder
    }

    /** A picked sound: its URI and its name. */
    public static final class RingtoneEntry {
        private final Uri uri;
        private final String name;

        public RingtoneEntry(Uri uri, String name) {
            this.uri = uri;
            this.name = name;
        }

        public Uri getUri() {
            return uri;
        }

        public String getName() {
            return name;
        }
    }

    /** Implemented by the activity that shows a RingtonePickerDialog; told which sounds were picked. */
    public interface RingtonePickerListener {
        void onRingtonePicked(List<RingtoneEntry> ringtones);
    }
}
