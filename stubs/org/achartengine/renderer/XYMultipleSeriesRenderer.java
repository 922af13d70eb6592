/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * axes, labels, grid and X range of a line chart, with one Y scale per series scale number.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.util.Arrays;

public class XYMultipleSeriesRenderer extends DefaultRenderer {

    private float axisTitleTextSize = 12;
    private int gridColor = Color.argb(75, 200, 200, 200);
    /** 0 (transparent): the margins are not filled. */
    private int marginsColor = 0;
    private float pointSize = 3;
    private boolean showGrid = false;
    private int xAxisColor = Color.LTGRAY;
    private int yAxisColor = Color.LTGRAY;
    /** NaN: taken from the data. */
    private double xAxisMin = Double.NaN;
    private double xAxisMax = Double.NaN;
    private Align xLabelsAlign = Align.CENTER;
    private int xLabelsColor = Color.LTGRAY;
    private String xTitle = "";
    private final Align[] yAxisAlign;
    private final Align[] yLabelsAlign;
    private final int[] yLabelsColor;

    public XYMultipleSeriesRenderer(int scaleNumber) {
        int n = Math.max(1, scaleNumber);
        yAxisAlign = new Align[n];
        yLabelsAlign = new Align[n];
        yLabelsColor = new int[n];
        Arrays.fill(yAxisAlign, Align.LEFT);
        Arrays.fill(yLabelsAlign, Align.RIGHT);
        Arrays.fill(yLabelsColor, Color.LTGRAY);
    }

    public float getAxisTitleTextSize() {
        return axisTitleTextSize;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getMarginsColor() {
        return marginsColor;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public float getPointSize() {
        return pointSize;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
    }

    public int getXAxisColor() {
        return xAxisColor;
    }

    public void setXAxisColor(int color) {
        xAxisColor = color;
    }

    public int getYAxisColor() {
        return yAxisColor;
    }

    public void setYAxisColor(int color) {
        yAxisColor = color;
    }

    public double getXAxisMin() {
        return xAxisMin;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public double getXAxisMax() {
        return xAxisMax;
    }

    public void setXAxisMax(double max) {
        xAxisMax = max;
    }

    public Align getXLabelsAlign() {
        return xLabelsAlign;
    }

    public void setXLabelsAlign(Align align) {
        xLabelsAlign = align;
    }

    public int getXLabelsColor() {
        return xLabelsColor;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    public String getXTitle() {
        return xTitle;
    }

    public void setXTitle(String title) {
        xTitle = title;
    }

    /**
     * A scale number past the array's length wraps around here by modulo, so these getters never
     * throw; AChartEngine indexes its per-scale arrays directly, so such a scale throws there.
     */
    public Align getYAxisAlign(int scale) {
        return yAxisAlign[scale % yAxisAlign.length];
    }

    public void setYAxisAlign(Align align, int scale) {
        yAxisAlign[scale] = align;
    }

    public Align getYLabelsAlign(int scale) {
        return yLabelsAlign[scale % yLabelsAlign.length];
    }

    public void setYLabelsAlign(Align align, int scale) {
        yLabelsAlign[scale] = align;
    }

    public int getYLabelsColor(int scale) {
        return yLabelsColor[scale % yLabelsColor.length];
    }

    public void setYLabelsColor(int scale, int color) {
        yLabelsColor[scale] = color;
    }

    // Accepted with no effect: this stand-in has no touch pan or zoom, no zoom buttons, and
    // always lays the legend out on one line.

    public void setPanEnabled(boolean x, boolean y) {
    }

    public void setZoomEnabled(boolean x, boolean y) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setFitLegend(boolean fit) {
    }
}
