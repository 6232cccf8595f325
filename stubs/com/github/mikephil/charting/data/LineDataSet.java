// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served by the registries):
// the points of one line with its drawing settings. Only the members the built code calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private List<Entry> mValues;
    private final String mLabel;
    private Mode mMode = Mode.LINEAR;
    /**
     * Starts empty, unlike the real set with its one default colour, so a set with no colour given
     * draws black here.
     */
    private List<Integer> mColors = new ArrayList<>();
    private Drawable mFillDrawable;
    private boolean mDrawFilled;
    private boolean mDrawValues = true;
    private boolean mDrawCircles = true;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private boolean mDrawVerticalHighlightIndicator = true;
    private float mLineWidth = 1f;

    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals == null ? new ArrayList<>() : yVals;
        mLabel = label;
    }

    public List<Entry> getValues() { return mValues; }
    public void setValues(List<Entry> values) { mValues = values == null ? new ArrayList<>() : values; }
    public String getLabel() { return mLabel; }
    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public List<Integer> getColors() { return mColors; }
    public void setColors(List<Integer> colors) { mColors = colors; }
    /** The first colour (the line's). */
    public int getColor() { return mColors.isEmpty() ? 0xFF000000 : mColors.get(0); }
    /** Draws the line in this one colour. */
    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }
    public Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlightIndicator = enabled; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { mDrawVerticalHighlightIndicator = enabled; }
    public float getLineWidth() { return mLineWidth; }
    /**
     * The real set clamps the width to 0 to 10 and converts dp to pixels; this stub stores the raw
     * value, which LineChart scales by density only when drawing.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
}
