package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import series.ChartStyle;

/**
 * Draws the point markers of a line: a dot of the given size at each x, y pair.
 */
public class ChartDelegate {

	/**
	 * @param points a list of points with float x, float y as values in turn
	 */
	public void drawDelegate(Canvas canvas, Paint paint, List points, ChartStyle style,
							 float pointSize, int labelsHeight, int bottom) {
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i + 1 < points.size(); i = i + 2) {
			canvas.drawCircle((Float) points.get(i), (Float) points.get(i + 1), pointSize, paint);
		}
	}
}
