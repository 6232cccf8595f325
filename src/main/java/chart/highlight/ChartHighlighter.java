package chart.highlight;

import app.chart.ChartDataProvider;

import java.util.ArrayList;

/**
 * Only the static findMinDistance is defined here; the two fields are plain public references.
 */
public final class ChartHighlighter implements Highlighter
{
    
    public ArrayList mHighlightBuffer;
    
    public ChartDataProvider mChart;
    
    /**
     * Returns the smallest distance between the given position and the pixel y of the
     * highlights in the list that belong to the given axis.
     *
     * @param list highlights to search
     * @param y    position to measure from
     * @param axis axis the highlights must belong to
     * @return the smallest distance, or {@link Float#MAX_VALUE} if no highlight matches
     */
    public static float findMinDistance(ArrayList list, float y, int axis)
    {
        // Starting at MAX_VALUE means an empty list, or one with no highlight on the axis, returns
        // MAX_VALUE.
        float dist = Float.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            // Every element must be a Highlight, or the cast throws.
            Highlight high = (Highlight) list.get(i);
            if (high.axis == axis) {
                // For example, y 10 with pixelY values 4 and 13 gives distances 6 and 3, so the
                // result is 3.
                float tempDist = Math.abs(high.pixelY - y);
                if (tempDist < dist) {
                    dist = tempDist;
                }
            }
        }
        return dist;
    }
    
}
