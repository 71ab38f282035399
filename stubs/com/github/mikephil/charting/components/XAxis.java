// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// XAxis: the axis of the bars' x positions, with its labels above or below the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /**
     * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
