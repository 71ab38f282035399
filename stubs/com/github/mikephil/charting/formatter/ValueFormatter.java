// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// ValueFormatter: turns a value (a bar's height or an x position) into the label the chart draws.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here; MPAndroidChart's version returns String.valueOf(value) by default.
     */
    public abstract String getFormattedValue(float value);
}
