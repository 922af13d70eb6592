/*
 * Stand-in for the AChartEngine chart library (org.achartengine), written from the app's calls:
 * the value range of a dial chart.
 */
package org.achartengine.renderer;

public class DialRenderer extends DefaultRenderer {

    /** How a value is shown on the dial. */
    public enum Type {
        NEEDLE
    }

    private double minValue = 0;
    private double maxValue = 100;

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double value) {
        minValue = value;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double value) {
        maxValue = value;
    }

    /** Accepted with no effect: NEEDLE is the only type, and the dial always draws needles. */
    public void setVisualTypes(Type[] types) {
    }
}
