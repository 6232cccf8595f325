/*
 * Holds one highlighted chart point: its data x and y, pixel position, data set index and axis.
 */
package chart.highlight;

public final class Highlight
{
    public float x, y;
    public float pixelX, pixelY;
    public int dataSetIndex;
    public int axis;
    
    @Override
    public final String toString()
    {
        // The stack index is always reported as -1.
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex
                + ", stackIndex (only stacked barentry): -1";
    }
    
    
}
