// A stand-in for TimeDurationPicker (mobi.upod:time-duration-picker), written from this app's callers: the
// library was served by JCenter only, not by Maven Central.
// TimeDurationUtil: the duration texts: "1:02:03" (or "2:03" under an hour) and the short chart label
// "1h 02m" (or "2m" under an hour).
package mobi.upod.timedurationpicker;

import java.util.Locale;

public final class TimeDurationUtil {
    private TimeDurationUtil() {
    }

    public static String formatHoursMinutesSeconds(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, totalSeconds / 60 % 60, totalSeconds % 60)
                : String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public static String formatHoursMinutes(long millis) {
        long totalMinutes = millis / 60000;
        return totalMinutes >= 60
                ? String.format(Locale.US, "%dh %02dm", totalMinutes / 60, totalMinutes % 60)
                : String.format(Locale.US, "%dm", totalMinutes);
    }
}
