// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), written from this app's callers:
// the library is served only by JitPack, not by Maven Central.
// Description: the chart's description part; the code only ever disables it, and this chart draws no text for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
