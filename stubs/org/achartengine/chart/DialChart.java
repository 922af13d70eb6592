/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * a dial (gauge) with a 270 degree scale from the renderer's minimum to its maximum, one needle
 * per value of the series in its renderer's colour, and the value's label and number under it.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DialRenderer;

/**
 * Draws a 270 degree dial into the given rectangle (the scale, eleven labelled ticks, then each
 * value's needle, label and number), reading the values under the series' lock.
 */
public class DialChart extends AbstractChart {

    private static final int TICKS = 10;
    private static final float START = 135, SWEEP = 270;

    private final CategorySeries dataset;
    private final DialRenderer renderer;

    public DialChart(CategorySeries dataset, DialRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        int[] m = renderer.getMargins();
        float left = x + m[1], top = y + m[0];
        float w = width - m[1] - m[3], h = height - m[0] - m[2];
        float radius = Math.min(w, h) / 2 * 0.9f;
        if (radius <= 0) {
            return;
        }
        float cx = left + w / 2, cy = top + h / 2;
        // Both limits come only from the renderer here, whereas the library's DialChart fills in a
        // limit left unset from the series' values.
        double min = renderer.getMinValue(), max = renderer.getMaxValue();
        double range = max > min ? max - min : 1;
        float textSize = renderer.getLabelsTextSize();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, radius / 60));
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), START, SWEEP,
                false, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= TICKS; i++) {
            double a = Math.toRadians(START + SWEEP * i / TICKS);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * radius * 0.9f,
                    cy + sin * radius * 0.9f, paint);
            paint.setStyle(Paint.Style.FILL);
            float r = radius * 0.9f - textSize;
            canvas.drawText(label(min + range * i / TICKS, range / TICKS), cx + cos * r,
                    cy + sin * r + textSize / 3, paint);
        }

        synchronized (dataset) {
            for (int i = 0; i < dataset.getItemCount(); i++) {
                double value = dataset.getValue(i);
                int renderers = renderer.getSeriesRendererCount();
                paint.setColor(renderers == 0 ? Color.BLUE
                        : renderer.getSeriesRendererAt(Math.min(i, renderers - 1)).getColor());
                double f = Math.max(0, Math.min(1, (value - min) / range));
                double a = Math.toRadians(START + SWEEP * f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(2, radius / 25));
                canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * radius * 0.8f,
                        cy + (float) Math.sin(a) * radius * 0.8f, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius / 12, paint);
                canvas.drawText(dataset.getCategory(i), cx, cy + radius * 0.45f + i * 2 * textSize,
                        paint);
                canvas.drawText(label(value, range / 1000), cx,
                        cy + radius * 0.45f + (i * 2 + 1) * textSize, paint);
            }
        }
    }
}
