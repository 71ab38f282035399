// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// Legend: when enabled, the chart draws each data set's label in its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
