// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served by the registries):
// a view that draws its line data sets as lines scaled to the view (with the fill under a line
// when the set asks for it). Touch, markers, offsets and animation are kept as settings only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final Description mDescription = new Description();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDrawMarkers = true;
    private final float[] mOffsets = new float[4];

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Description getDescription() { return mDescription; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public LineData getData() { return mData; }
    public void setData(LineData data) { mData = data; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mOffsets[0] = left;
        mOffsets[1] = top;
        mOffsets[2] = right;
        mOffsets[3] = bottom;
    }

    /**
     * The real chart animates both axes over these durations; this stub ignores them and only
     * requests a redraw.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the real chart draws its no-data text; this stub draws nothing.
        if (mData == null) return;
        float left = mOffsets[0];
        float top = mOffsets[1];
        float width = getWidth() - mOffsets[0] - mOffsets[2];
        float height = getHeight() - mOffsets[1] - mOffsets[3];
        // Each set is scaled to its own minimum and maximum, whereas the real chart maps every set
        // onto the shared axis ranges.
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.size() < 2) continue;
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (Entry e : values) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
            float spanX = maxX - minX == 0f ? 1f : maxX - minX;
            float spanY = maxY - minY == 0f ? 1f : maxY - minY;
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = left + (e.getX() - minX) / spanX * width;
                float y = top + height - (e.getY() - minY) / spanY * height;
                // Straight segments are drawn whatever the set's Mode, while the real chart draws
                // stepped and Bézier curves for those modes.
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(left + width, top + height);
                fill.lineTo(left, top + height);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) left, (int) top, (int) (left + width), (int) (top + height));
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            List<Integer> colors = set.getColors();
            mLinePaint.setColor(colors == null || colors.isEmpty() ? 0xFF000000 : colors.get(0));
            mLinePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(line, mLinePaint);
        }
    }
}
