/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * a titled list of (x, y) points on one Y scale. The app's refresh threads add points while the
 * UI thread draws, so every method locks the series; the drawing code locks it for a whole pass.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {

    private String title;
    private final int scaleNumber;
    private final List<double[]> points = new ArrayList<>();

    public XYSeries(String title, int scaleNumber) {
        this.title = title;
        this.scaleNumber = scaleNumber;
    }

    public synchronized void add(double x, double y) {
        points.add(new double[] { x, y });
    }

    public synchronized void clear() {
        points.clear();
    }

    public synchronized int getItemCount() {
        return points.size();
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized void setTitle(String title) {
        this.title = title;
    }

    public synchronized double getX(int index) {
        return points.get(index)[0];
    }

    public synchronized double getY(int index) {
        return points.get(index)[1];
    }

    public synchronized void remove(int index) {
        points.remove(index);
    }

    /** The Y scale (axis) the series is drawn against. */
    public int getScaleNumber() {
        return scaleNumber;
    }
}
