// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// AxisBase: an axis: whether its line and grid lines are drawn, and the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private ValueFormatter valueFormatter;

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /**
     * Gives null until one is set here; MPAndroidChart returns a default formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
