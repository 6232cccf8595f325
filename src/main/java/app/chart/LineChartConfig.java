/*
 * Adds access to line data on top of a chart data provider.
 */
package app.chart;

import data.LineData;

public interface LineChartConfig extends ChartDataProvider {
    LineData getLineData();
}
