// A stand-in for TimeDurationPicker (mobi.upod:time-duration-picker), written from this app's callers: the
// library was served by JCenter only, not by Maven Central.
// TimeDurationPicker: a row of three number pickers (hours, minutes, seconds) that shows, edits and
// returns a duration in milliseconds (whole seconds).
package mobi.upod.timedurationpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimeDurationPicker extends LinearLayout {
    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final NumberPicker seconds;

    public TimeDurationPicker(Context context) {
        this(context, null);
    }

    public TimeDurationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hours = addPicker(99);
        minutes = addPicker(59);
        seconds = addPicker(59);
    }

    private NumberPicker addPicker(int maxValue) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public long getDuration() {
        return ((hours.getValue() * 60L + minutes.getValue()) * 60 + seconds.getValue()) * 1000;
    }

    public void setDuration(long millis) {
        long totalSeconds = millis / 1000;
        hours.setValue((int) Math.min(totalSeconds / 3600, hours.getMaxValue()));
        minutes.setValue((int) (totalSeconds / 60 % 60));
        seconds.setValue((int) (totalSeconds % 60));
    }
}
