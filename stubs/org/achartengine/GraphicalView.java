/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * the view that shows a chart. It draws the chart over its whole area.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.AbstractChart;

public class GraphicalView extends View {

    private final AbstractChart chart;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, AbstractChart chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        chart.draw(canvas, 0, 0, getWidth(), getHeight(), paint);
    }

    /** Draws again with the current data; callable from any thread. */
    public void repaint() {
        postInvalidate();
    }
}
