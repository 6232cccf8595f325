// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served by the registries):
// the line data sets a line chart draws. Only the members the built code calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}
