/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * the point markers the app uses.
 */
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE, DIAMOND
}
