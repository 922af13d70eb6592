package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;

import model.LabelFormatter;
import model.MutablePoint;
import series.BarSeries;
import series.ChartSeries;
import series.DataPoint;
import series.Orientation;

/**
 * An abstract base class of the chart renderers.
 */
public abstract class ChartRenderer implements Serializable {

    /**
     * Draw the series in the given bounds
     *
     * @param canvas
     */
    public abstract void drawSeries(Canvas canvas, int left, int right, int top, int bottom,
                                    Paint paint);

    /**
     * Fill the background of the given area, either with the given color or with the series'
     * background color
     */
    protected void drawBackground(ChartSeries series, Canvas canvas, int x, int y, int width,
                                  int height, Paint paint, boolean newColor, int color) {
        // A true newColor fills even when the series background is disabled, and the given color
        // wins over the series color.
        if (series.isBackgroundEnabled() || newColor) {
            if (newColor) {
                paint.setColor(color);
            } else {
                paint.setColor(series.getBackgroundColor());
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
    }

    /**
     * Draw a single {@link DataPoint} of a series in the canvas
     *
     * @param index
     */
    public abstract void drawPoint(Canvas canvas, DataPoint dataPoint, float x, float y,
                                   int index, Paint paint);

    /**
     * Return the item size in pixels of a series represented by this renderer
     *
     * @param index
     * @return
     */
    public abstract int getItemSize(int index);

    /**
     * Returns whether a value is invalid to be rendered
     *
     * @param value
     * @return
     */
    public boolean isInvalidValue(double value) {
        // Double.MAX_VALUE is rejected alongside NaN and both infinities.
        return Double.isNaN(value) || Double.isInfinite(value) || value == Double.MAX_VALUE;
    }

    /**
     * Clip the segment vertically to the canvas bounds
     *
     * @return
     */
    private static float[] clipSegment(float x0, float y0, float x1, float y1,
                                       int height, int width) {
        // An end point outside the range 0..height is moved along the line to where it crosses the
        // nearer bound. If that crossing falls left of 0 or right of width, x is clamped there and
        // y is taken from the line instead. Points already inside are kept. For example, with
        // height 100 and width 200, the segment (0,150)-(100,50) has m = -1, and the start moves
        // to ((100-150+0)/-1, 100) = (50,100). A horizontal segment (m = 0) divides to an
        // infinity, which the clamps turn into x = 0 or width with y unchanged.
        float a, b, c, d;
        if (y0 > height) {
            float m = (y1 - y0) / (x1 - x0);
            float x0m = x0 * m;
            a = (height - y0 + x0m) / m;
            if (x1 == x0) {
                a = x0;
                b = height;
            } else if (a < 0) {
                a = 0;
                b = y0 - x0m;
            } else if (a > width) {
                a = width;
                b = m * a + y0 - x0m;
            } else {
                b = height;
            }
        } else if (y0 < 0) {
            float m = (y1 - y0) / (x1 - x0);
            float x0m = x0 * m;
            a = (0 - y0 + x0m) / m;
            if (x1 == x0) {
                a = x0;
                b = 0;
            } else if (a < 0) {
                a = 0;
                b = y0 - x0m;
            } else if (a > width) {
                a = width;
                b = m * a + y0 - x0m;
            } else {
                b = 0;
            }
        } else {
            a = x0;
            b = y0;
        }

        // The same rule applies to the end point. Slope and intercept still come from the original
        // start point, so both ends stay on one line.
        if (y1 > height) {
            float m = (y1 - y0) / (x1 - x0);
            float x0m = x0 * m;
            c = (height - y0 + x0m) / m;
            if (x1 == x0) {
                c = x1;
                d = height;
            } else if (c < 0) {
                c = 0;
                d = y0 - x0m;
            } else if (c > width) {
                c = width;
                d = m * c + y0 - x0m;
            } else {
                d = height;
            }
        } else if (y1 < 0) {
            float m = (y1 - y0) / (x1 - x0);
            float x0m = x0 * m;
            c = (0 - y0 + x0m) / m;
            if (x1 == x0) {
                c = x1;
                d = 0;
            } else if (c < 0) {
                c = 0;
                d = y0 - x0m;
            } else if (c > width) {
                c = width;
                d = m * c + y0 - x0m;
            } else {
                d = 0;
            }

        } else {
            c = x1;
            d = y1;
        }
        // The result is {startX, startY, endX, endY}.
        return new float[]{a, b, c, d};
    }

    /**
     * Draws a polyline from a series of vertices to a Path and render it to the
     * canvas
     *
     * @param points a list of points with float x, float y as values in turn
     */
    protected void drawPolyline(Canvas canvas, List points, Paint paint, boolean isClosed) {
        // Points form a flat list of x,y pairs. With fewer than two vertices, nothing is drawn.
        Path path = new Path();
        // Canvas width and height are the clip bounds. Note that clipSegment takes them as
        // (height, width).
        float lastX = canvas.getWidth();
        float lastY = canvas.getHeight();
        int count = points.size();
        if (count < 4) {
            return;
        }
        // The first segment is always added, without the skip test applied to later ones.
        float[] clipped = clipSegment(
                (Float) points.get(0),
                (Float) points.get(1),
                (Float) points.get(2),
                (Float) points.get(3),
                (int) lastY,
                (int) lastX);
        path.moveTo(clipped[0], clipped[1]);
        path.lineTo(clipped[2], clipped[3]);
        count = points.size();
        // Expects an even count. Here j-2, j-1 is the previous vertex and j, j+1 the current one.
        for (int j = 4; j < count; j += 2) {
            // Segments lying wholly above or wholly below the canvas are skipped.
            if ((Float) points.get(j - 1) < 0 && (Float) points.get(j + 1) < 0) {
                continue;
            }
            if ((Float) points.get(j - 1) > lastY && (Float) points.get(j + 1) > lastY) {
                continue;
            }
            clipped = clipSegment(
                    (Float) points.get(j - 2),
                    (Float) points.get(j - 1),
                    (Float) points.get(j),
                    (Float) points.get(j + 1),
                    (int) lastY,
                    (int) lastX);

            // An open polyline restarts at each clipped start, so skipped or clipped stretches
            // leave gaps. A closed one stays one continuous outline.
            if (!isClosed) {
                path.moveTo(clipped[0], clipped[1]);
            }
            path.lineTo(clipped[2], clipped[3]);
        }

        if (isClosed) {
            // Closes back to the first vertex, without clipping it.
            path.lineTo((Float) points.get(0), (Float) points.get(1));
        }
        canvas.drawPath(path, paint);

    }

    /**
     * Same algorithm as drawPolyline, over a primitive array. CurveRenderer overrides only the
     * List version, so this one always draws straight, clipped segments.
     */
    protected void drawPolylineArray(Canvas canvas, float[] points, Paint paint, boolean isClosed) {
        Path path = new Path();
        float lastX = canvas.getWidth();
        float lastY = canvas.getHeight();
        int count = points.length;
        if (count < 4) {
            return;
        }
        float[] clipped = clipSegment(
                points[0],
                points[1],
                points[2],
                points[3],
                (int) lastY,
                (int) lastX);
        path.moveTo(clipped[0], clipped[1]);
        path.lineTo(clipped[2], clipped[3]);
        count = points.length;
        for (int j = 4; j < count; j += 2) {
            if (points[j - 1] < 0 && points[j + 1] < 0) {
                continue;
            }
            if (points[j - 1] > lastY && points[j + 1] > lastY) {
                continue;
            }
            clipped = clipSegment(
                    points[j - 2],
                    points[j - 1],
                    points[j],
                    points[j + 1],
                    (int) lastY,
                    (int) lastX);

            if (!isClosed) {
                path.moveTo(clipped[0], clipped[1]);
            }
            path.lineTo(clipped[2], clipped[3]);
        }

        if (isClosed) {
            path.lineTo(points[0], points[1]);
        }
        canvas.drawPath(path, paint);

    }

    /**
     * Draw a String, supports multiple line
     *
     * @param canvas
     * @param text
     * @param startX
     * @param startY
     * @param paint
     */
    protected void drawText(Canvas canvas, String text, float startX,
                            float startY, Paint paint) {

        // A null text draws nothing. Each line is drawn below the previous one by its measured
        // height plus 5 px.
        if (text != null) {
            String[] lines = text.split("\n");
            Rect bound = new Rect();
            int bottom = 0;
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], startX, startY + bottom, paint);
                paint.getTextBounds(lines[i], 0, lines[i].length(), bound);
                bottom += 5 + bound.height();
            }
        }
    }

    /**
     * Draw the legend of a series
     *
     * @param canvas
     * @param series
     * @param labels
     * @param startX
     * @param maxWidth  the maximum width of the canvas
     * @param startY
     * @param maxHeight the maximum height of the canvas
     * @param itemSize  the size of vertical item
     * @param height    the height of a item
     * @param p
     * @param simResult only measure, draw nothing
     * @return the height taken by the legend
     */
    protected int drawLabels(Canvas canvas, ChartSeries series, String[] labels,
                             int startX, int maxWidth, int startY, int maxHeight, int itemSize,
                             int height, Paint p, boolean simResult) {
        // Starts at 32 px for the first row and grows by the text size on each wrap. The text size
        // is added once more on return. For example, text size 20 with one wrap returns round(32 +
        // 20 + 20) = 72, and a series without labels returns 52.
        float result = 32;
        if (series.hasLabels()) {
            float x = startX;
            float y = startY + itemSize - height + 32;
            p.setTextAlign(Paint.Align.LEFT);
            p.setTextSize(series.getTextSize());
            // Only as many labels as both the array and the series hold are laid out.
            int length = Math.min(labels.length, series.getPointCount());
            for (int j = 0; j < length; j++) {
                DataPoint dataPoint = series.getDataPoint(j);
                float pSize = getItemSize(j);
                if (dataPoint.isVisible()) {
                    String label = labels[j];
                    int cl = Color.LTGRAY;
                    // Per-point colors are used only when the label and point counts match
                    // exactly; otherwise the label is light gray.
                    if (labels.length == series.getPointCount()) {
                        cl = dataPoint.getColor();
                    }
                    p.setColor(cl);
                    int characters = label.length();
                    float[] widths = new float[characters];
                    p.getTextWidths(label, widths);
                    float textWidth = 0;
                    for (int k = 0; k < characters; k++) {
                        textWidth += widths[k];
                    }
                    // The item width is the marker size plus 10 px plus the summed glyph widths.
                    // Text starts 5 px after the marker.
                    float width = pSize + 10 + textWidth;
                    float end = x + width;
                    // wrap to a new line when the item does not fit
                    if (j > 0 && isBeyondLimit(end, series, maxWidth, maxHeight)) {
                        y += series.getTextSize();
                        result += series.getTextSize();
                        end = startX + width;
                        x = startX;
                    }
                    // An item still too wide after wrapping, or the first item, is truncated to
                    // the remaining space and "..." is appended.
                    if (isBeyondLimit(end, series, maxWidth, maxHeight)) {
                        // For vertical bar series the limit is maxHeight, but the used space is
                        // still measured from x.
                        float max = maxWidth - x - pSize - 10;
                        if (isVertical(series)) {
                            max = maxHeight - x - pSize - 10;
                        }
                        int count = p.breakText(label, true, max, widths);
                        label = label.substring(0, count) + "...";
                    }
                    // With simResult, only the layout and the returned height are computed.
                    if (!simResult) {
                        drawPoint(canvas, dataPoint, x, y, j, p);
                        drawText(canvas, label, x + pSize + 5, y + 5, p);
                    }
                    // Invisible points take no horizontal space.
                    x += width;
                }
            }
        }
        return Math.round(result + series.getTextSize());
    }

    /**
     * Whether the item is beyond the border
     *
     * @param value
     * @param series
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    protected boolean isBeyondLimit(float value, ChartSeries series, int maxWidth, int maxHeight) {
        // Vertical bar series compare against maxHeight instead of maxWidth.
        boolean beyond = value > maxWidth;
        if (isVertical(series)) {
            beyond = value > maxHeight;
        }
        return beyond;
    }

    /**
     * Format the double value as string
     *
     * @param format
     * @param value
     * @return
     */
    protected String formatValue(NumberFormat format, double value) {
        // Without a format, whole values print with no fraction: 3.0 gives "3", and 2.5 stays
        // "2.5".
        if (format != null) {
            return format.format(value);
        }
        if (value == Math.round(value)) {
            return Math.round(value) + "";
        }
        return value + "";
    }

    /**
     * Get the renderer's height with additional space if needed
     *
     * @param series
     * @param validSize
     * @param thickness
     * @return
     */
    protected int computeLabelHeight(ChartSeries series, int validSize, float thickness) {
        // A fixed size of 0 on a labeled series falls back to validSize. An unlabeled rotated
        // series overrides everything with 4/3 of the base size plus the thickness, so base 30 and
        // thickness 5 give 45.
        int size = series.getFixedSize();
        if (series.hasLabels() && size == 0) {
            size = validSize;
        }
        if (!series.hasLabels() && series.isRotated()) {
            size = (int) (series.getBaseSize() * 4.0f / 3 + thickness);
        }
        return size;
    }

    /**
     * Whether the bar series is drawn vertically
     *
     * @param series
     * @return
     */
    public boolean isVertical(ChartSeries series) {
        return series instanceof BarSeries
                && ((BarSeries) series).getOrientation() == Orientation.VERTICAL;
    }

    /**
     * Create a value labeler for the given point
     *
     * @param origin
     * @return null by default
     */
    public LabelFormatter createValueLabeler(MutablePoint origin) {
        return null;
    }
}
