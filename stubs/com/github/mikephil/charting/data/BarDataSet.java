// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// BarDataSet: a labelled list of bars, with their colours and the colour and formatter of their value labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
        colors.add(Color.rgb(66, 133, 244));
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    /** The bars' colours, used in turn; the list itself, so callers may change it. */
    public List<Integer> getColors() {
        return colors;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /**
     * Null until one is set here; MPAndroidChart gives a default formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
