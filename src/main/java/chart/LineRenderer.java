package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import model.ChartContext;
import series.BarSeries;
import series.ChartStyle;
import series.DataPoint;

/**
 * Draws a series as a line through its points, with markers at the points of a styled line.
 */
public class LineRenderer extends ChartRenderer {
	/** The width of the legend item of a line, in pixels */
	private static final int ITEM_SIZE = 30;

	protected ChartContext context;
	protected BarSeries series;
	private ChartDelegate delegate = new ChartDelegate();

	public LineRenderer(ChartContext context, BarSeries series) {
		this.context = context;
		this.series = series;
	}

	/**
	 * The context holds no points of its own, so this fills the background only.
	 */
	@Override
	public void drawSeries(Canvas canvas, int left, int right, int top, int bottom, Paint paint) {
		drawBackground(series, canvas, left, top, right - left, bottom - top, paint, false, 0);
	}

	/**
	 * A short line in the point's color, as the legend shows a line
	 */
	@Override
	public void drawPoint(Canvas canvas, DataPoint dataPoint, float x, float y, int index,
						  Paint paint) {
		paint.setColor(dataPoint.getColor());
		canvas.drawLine(x, y, x + ITEM_SIZE, y, paint);
	}

	@Override
	public int getItemSize(int index) {
		return ITEM_SIZE;
	}

	/**
	 * Hands the points to the delegate, which draws their markers
	 */
	protected void drawNearestPoints(Canvas canvas, Paint paint, List points, ChartStyle style,
									 float pointSize, int labelsHeight, int bottom) {
		if (isStyleEnabled(style) && delegate != null) {
			delegate.drawDelegate(canvas, paint, points, style, pointSize, labelsHeight, bottom);
		}
	}

	/**
	 * Points are drawn for a line with a style
	 */
	public boolean isStyleEnabled(ChartStyle style) {
		return style != null;
	}

	public ChartDelegate getDelegate() {
		return delegate;
	}
}
