/*
 * Read-only view of chart data, value range and highlight limits.
 */
package app.chart;

import data.ChartData;

public interface ChartConfig {
    float getMaxHighlightDistance();

    ChartData getData();

    float getYChartMin();

    float getYChartMax();

    int getMaxVisibleCount();
}
