/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * a chart that a GraphicalView draws on its canvas.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Locale;

public abstract class AbstractChart {

    /** Draws the chart into the rectangle (x, y, width, height) of the canvas. */
    public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

    /** Tick label: fewer decimals for wider tick steps. */
    static String label(double value, double step) {
        int decimals = step >= 1 ? 0 : step >= 0.1 ? 1 : 2;
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }
}
