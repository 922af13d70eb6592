/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * a line chart. Each series is a line in its renderer's colour and width, with point markers,
 * against its own Y scale (range taken from that scale's data); the X range is the renderer's
 * when set, else the data's. Margins, grid, axes, tick labels, X title and legend follow the
 * renderer. A smoothness above 0 bends the lines into cubic curves.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Arrays;

/**
 * Fits the plot inside margins grown to hold the X labels, X title and legend, and copies each
 * series' points under that series' lock. It then works out the ranges and draws, in this order:
 * the filled margins when a colour is set, the grid, the axes, the tick labels, the X title, the
 * series clipped to the plot, and the legend.
 */
public class LineChart extends AbstractChart {

    private static final int TICKS = 5;

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final float smoothness;

    /**
     * The library's LineChart takes no smoothness, and curved lines there come from its
     * CubicLineChart, while this one class draws both kinds.
     */
    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
            float smoothness) {
        this.dataset = dataset;
        this.renderer = renderer;
        this.smoothness = smoothness;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        XYMultipleSeriesRenderer r = renderer;
        int[] m = r.getMargins();
        // Under the plot: the X labels, the X title, then the legend; the bottom margin grows
        // to hold them.
        float legend = r.isShowLegend() ? r.getLegendTextSize() * 1.5f : 0;
        String title = r.getXTitle();
        boolean hasTitle = title != null && !title.isEmpty();
        float under = r.getLabelsTextSize() * 1.3f
                + (hasTitle ? r.getAxisTitleTextSize() * 1.3f : 0);
        float left = x + m[1], top = y + m[0];
        float right = x + width - m[3], bottom = y + height - Math.max(m[2], under) - legend;
        if (right <= left || bottom <= top) {
            return;
        }
        if (r.getMarginsColor() != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(r.getMarginsColor());
            canvas.drawRect(x, y, x + width, top, paint);
            canvas.drawRect(x, bottom, x + width, y + height, paint);
            canvas.drawRect(x, top, left, bottom, paint);
            canvas.drawRect(right, top, x + width, bottom, paint);
        }

        // Snapshot of the points, taken under each series' lock (other threads add points).
        int count = dataset.getSeriesCount();
        XYSeries[] series = new XYSeries[count];
        double[][] xs = new double[count][], ys = new double[count][];
        int scales = 1;
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            series[i] = dataset.getSeriesAt(i);
            synchronized (series[i]) {
                int n = series[i].getItemCount();
                xs[i] = new double[n];
                ys[i] = new double[n];
                for (int k = 0; k < n; k++) {
                    xs[i][k] = series[i].getX(k);
                    ys[i][k] = series[i].getY(k);
                    minX = Math.min(minX, xs[i][k]);
                    maxX = Math.max(maxX, xs[i][k]);
                }
            }
            scales = Math.max(scales, series[i].getScaleNumber() + 1);
        }
        // Y ranges always come from the data here, whereas the library's XY charts use a scale's Y
        // minimum or maximum wherever the renderer has one set.
        double[] minY = new double[scales], maxY = new double[scales];
        Arrays.fill(minY, Double.MAX_VALUE);
        Arrays.fill(maxY, -Double.MAX_VALUE);
        for (int i = 0; i < count; i++) {
            int s = series[i].getScaleNumber();
            for (double v : ys[i]) {
                minY[s] = Math.min(minY[s], v);
                maxY[s] = Math.max(maxY[s], v);
            }
        }
        if (!Double.isNaN(r.getXAxisMin())) {
            minX = r.getXAxisMin();
        }
        if (!Double.isNaN(r.getXAxisMax())) {
            maxX = r.getXAxisMax();
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
        } else if (minX == maxX) {
            minX -= 0.5;
            maxX += 0.5;
        }
        for (int s = 0; s < scales; s++) {
            if (minY[s] > maxY[s]) {
                minY[s] = 0;
                maxY[s] = 1;
            } else if (minY[s] == maxY[s]) {
                minY[s] -= 0.5;
                maxY[s] += 0.5;
            }
        }

        // Grid and axes.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        if (r.isShowGrid()) {
            paint.setColor(r.getGridColor());
            for (int t = 1; t < TICKS; t++) {
                float gx = left + (right - left) * t / TICKS;
                float gy = bottom - (bottom - top) * t / TICKS;
                canvas.drawLine(gx, top, gx, bottom, paint);
                canvas.drawLine(left, gy, right, gy, paint);
            }
        }
        paint.setColor(r.getXAxisColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setColor(r.getYAxisColor());
        canvas.drawLine(left, top, left, bottom, paint);

        // Tick labels: X under the plot, Y per scale on the side its axis is aligned to.
        paint.setStyle(Paint.Style.FILL);
        float textSize = r.getLabelsTextSize();
        paint.setTextSize(textSize);
        paint.setColor(r.getXLabelsColor());
        paint.setTextAlign(r.getXLabelsAlign());
        // Labels sit at five equal steps of the range, not at the rounded values the library's XY
        // charts choose.
        for (int t = 0; t <= TICKS; t++) {
            canvas.drawText(label(minX + (maxX - minX) * t / TICKS, (maxX - minX) / TICKS),
                    left + (right - left) * t / TICKS, bottom + textSize * 1.2f, paint);
        }
        boolean[] drawn = new boolean[scales];
        for (int i = 0; i < count; i++) {
            int s = series[i].getScaleNumber();
            if (drawn[s]) {
                continue;
            }
            drawn[s] = true;
            Paint.Align axis = r.getYAxisAlign(s);
            float ax = axis == Paint.Align.LEFT ? left : axis == Paint.Align.RIGHT ? right
                    : (left + right) / 2;
            paint.setColor(r.getYLabelsColor(s));
            paint.setTextAlign(r.getYLabelsAlign(s));
            for (int t = 0; t <= TICKS; t++) {
                canvas.drawText(label(minY[s] + (maxY[s] - minY[s]) * t / TICKS,
                        (maxY[s] - minY[s]) / TICKS), ax,
                        bottom - (bottom - top) * t / TICKS + textSize / 3, paint);
            }
        }
        if (hasTitle) {
            paint.setColor(r.getXLabelsColor());
            paint.setTextSize(r.getAxisTitleTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, (left + right) / 2,
                    bottom + textSize * 1.3f + r.getAxisTitleTextSize() * 1.1f, paint);
        }

        // Series, clipped to the plot.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        int renderers = r.getSeriesRendererCount();
        for (int i = 0; i < count && i < renderers; i++) {
            XYSeriesRenderer sr = (XYSeriesRenderer) r.getSeriesRendererAt(i);
            int s = series[i].getScaleNumber();
            int n = xs[i].length;
            float[] px = new float[n], py = new float[n];
            for (int k = 0; k < n; k++) {
                px[k] = (float) (left + (xs[i][k] - minX) / (maxX - minX) * (right - left));
                py[k] = (float) (bottom - (ys[i][k] - minY[s]) / (maxY[s] - minY[s])
                        * (bottom - top));
            }
            paint.setColor(sr.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(sr.getLineWidth());
            canvas.drawPath(path(px, py), paint);
            if (sr.getPointStyle() != null) {
                float size = r.getPointSize();
                paint.setStrokeWidth(sr.getPointStrokeWidth());
                for (int k = 0; k < n; k++) {
                    if (sr.getPointStyle() == PointStyle.CIRCLE) {
                        canvas.drawCircle(px[k], py[k], size, paint);
                    } else {
                        Path d = new Path();
                        d.moveTo(px[k], py[k] - size);
                        d.lineTo(px[k] + size, py[k]);
                        d.lineTo(px[k], py[k] + size);
                        d.lineTo(px[k] - size, py[k]);
                        d.close();
                        canvas.drawPath(d, paint);
                    }
                }
            }
        }
        canvas.restore();

        if (legend > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(r.getLegendTextSize());
            paint.setTextAlign(Paint.Align.LEFT);
            float lx = left, ly = y + height - paint.descent();
            for (int i = 0; i < count && i < renderers; i++) {
                String text = series[i].getTitle() == null ? "" : series[i].getTitle();
                paint.setColor(r.getSeriesRendererAt(i).getColor());
                canvas.drawRect(lx, ly - legend / 3, lx + legend, ly - legend / 3 + 3, paint);
                canvas.drawText(text, lx + legend * 1.3f, ly, paint);
                lx += legend * 2 + paint.measureText(text);
            }
        }
    }

    /** The polyline through the points, or a cubic curve when smoothness is above 0. */
    private Path path(float[] px, float[] py) {
        Path p = new Path();
        for (int k = 0; k < px.length; k++) {
            if (k == 0) {
                p.moveTo(px[k], py[k]);
            } else if (smoothness <= 0) {
                p.lineTo(px[k], py[k]);
            } else {
                int prev = Math.max(0, k - 2), next = Math.min(px.length - 1, k + 1);
                p.cubicTo(px[k - 1] + (px[k] - px[prev]) * smoothness,
                        py[k - 1] + (py[k] - py[prev]) * smoothness,
                        px[k] - (px[next] - px[k - 1]) * smoothness,
                        py[k] - (py[next] - py[k - 1]) * smoothness, px[k], py[k]);
            }
        }
        return p;
    }
}
