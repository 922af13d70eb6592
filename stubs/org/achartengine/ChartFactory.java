/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * makes the chart views.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.DialChart;
import org.achartengine.chart.LineChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DialRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    private ChartFactory() {
    }

    /**
     * AChartEngine throws IllegalArgumentException when the series and renderer counts differ;
     * this stub checks nothing.
     */
    public static GraphicalView getLineChartView(Context context,
            XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        return new GraphicalView(context, new LineChart(dataset, renderer, 0));
    }

    public static GraphicalView getCubeLineChartView(Context context,
            XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, float smoothness) {
        return new GraphicalView(context, new LineChart(dataset, renderer, smoothness));
    }

    public static GraphicalView getDialChartView(Context context, CategorySeries dataset,
            DialRenderer renderer) {
        return new GraphicalView(context, new DialChart(dataset, renderer));
    }
}
