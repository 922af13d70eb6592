package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.List;

import model.ChartContext;
import model.MutablePoint;
import series.BarSeries;
import series.ChartStyle;

/**
 * This renderer draws all values of a series as a Cubic Bezier curve
 * with a tension parameter for the curve fitting.
 *
 */
public class CurveRenderer extends LineRenderer {
	/**
	 * The tension of this curve.
	 */
	private float tension;
	/** Inverse of tension */
	private float invT;
	/** The path measure used to draw nearest points */
	private PathMeasure measure;
	
	public CurveRenderer(ChartContext context,
						 BarSeries series,
						 float tension){
		super(context, series);
		this.tension = tension;
		// The first control point of each segment is placed at weight 1 - tension toward the next
		// vertex.
		invT = 1 - tension;
	}

	/**
	 * Linear interpolation between the vertices at list offsets start and end. A t of 0 gives the
	 * start vertex and 1 the end vertex.
	 */
	private void interpolatePoint(List points, MutablePoint result,
			int start, int end, float t){
		float x0 = (Float) points.get(start);
		float y0 = (Float) points.get(start + 1);
		
		float x1 = (Float) points.get(end);
		float y1 = (Float) points.get(end + 1);
		
		result.setX(x0 + (x1 - x0) * t);
		result.setY(y0 + (y1 - y0) * t);
	}
	
	@Override
	protected void drawPolyline(Canvas canvas, List points, Paint paint,
							   boolean isClosed){
		Path path = new Path();
		// adding the first point
		path.moveTo((Float) points.get(0), (Float) points.get(1));
		
		int count = points.size();
		// A closed list carries four trailing values (two vertices) that are joined with straight
		// lines, not curves.
		int range = isClosed ? count - 4 : count;
		
		// reused variables
		MutablePoint c1 = new MutablePoint();
		MutablePoint c2 = new MutablePoint();
		MutablePoint c3 = new MutablePoint();
		
		for (int i = 0; i < range; i = i + 2){
			// control points are interpolated toward the neighbouring vertices
			// by the tension, then inserted into the path as (cx1, cy1, cx2, cy2, x1, y1)
			int k1 = i + 2;
			// past the end, fall back to the last available vertex
			if (k1 >= range){
				k1 = i;
			}
			int k2 = i + 4;
			if (k2 >= range){
				k2 = k1;
			}
			interpolatePoint(points, c1, i, k1, invT);
			
			// The middle control point is the next vertex itself.
			c2.setX((Float) points.get(k1));
			c2.setY((Float) points.get(k1 + 1));
			
			interpolatePoint(points, c3, k1, k2, tension);
			
			path.cubicTo(c1.getX(), c1.getY(), c2.getX(), c2.getY(),
					c3.getX(), c3.getY());
		}

		// Measured before the closing lines are added, so drawNearestPoints follows only the
		// curve.
		measure = new PathMeasure(path, false);

		if (isClosed){
			// adding other points if it is enclosed
			for (int i = range; i < range + 4; i = i + 2){
				path.lineTo((Float) points.get(i), (Float) points.get(i + 1));
			}
			path.lineTo((Float) points.get(0), (Float) points.get(1));
		}
		canvas.drawPath(path, paint);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void drawNearestPoints(Canvas canvas, Paint paint, List points,
									ChartStyle style, float pointSize, int labelsHeight, int bottom){
		// moves the y values of the points onto the drawn curve before delegating
		if (isStyleEnabled(style)){
			ChartDelegate delegate = getDelegate();
			if (delegate != null){
				// Walks the curve in 1 px steps. A point whose x lies within 1 px of a sampled
				// position takes that position's y, which changes the list in place.
				int pathLength = (int) measure.getLength();
				int pointsSize = points.size();
				float[] vector = new float[2];
				for (int i = 0; i < pathLength; i++){
					measure.getPosTan(i, vector, null);

					boolean found = true;
					double distance = Double.MAX_VALUE;
					for (int j = 0; j < pointsSize && found; j = j + 2){
						double d = Math.abs((Float) points.get(j) - vector[0]);
						if (d < 1){
							distance = d;
							points.set(j + 1, vector[1]);
						}
						// stop once a point within one pixel has been matched
						found = distance > d;
					}
				}
				delegate.drawDelegate(canvas, paint, points, style, pointSize,
						labelsHeight, bottom);
			}
		}
	}
}
