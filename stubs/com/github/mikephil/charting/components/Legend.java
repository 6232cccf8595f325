// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served by the registries):
// the chart's Legend; the stand-in chart draws none of it, it only keeps whether it is enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
