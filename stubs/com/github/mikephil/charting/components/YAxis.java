// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// YAxis: the chart's left or right axis; this chart draws only its line.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
