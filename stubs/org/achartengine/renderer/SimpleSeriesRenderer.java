/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * how one series (or one dial needle) is drawn.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {

    private int color = Color.BLUE;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Accepted with no effect: points just outside the X range are always drawn here, clipped at
     * the plot's edge, so lines reach the edge anyway.
     */
    public void setDisplayBoundingPoints(boolean display) {
    }
}
