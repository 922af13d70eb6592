package series;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a chart and its points, as ChartRenderer reads them.
 */
public class ChartSeries {

    protected boolean backgroundEnabled;
    protected int backgroundColor;
    protected boolean labels = true;
    protected float textSize = 12;
    protected final List<DataPoint> points = new ArrayList<>();
    protected int fixedSize;
    protected boolean rotated;
    protected float baseSize = 12;

    public boolean isBackgroundEnabled() {
        return backgroundEnabled;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Whether a legend of the points is drawn
     */
    public boolean hasLabels() {
        return labels;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getPointCount() {
        return points.size();
    }

    public DataPoint getDataPoint(int index) {
        return points.get(index);
    }

    /**
     * Height of the legend in pixels, 0 when it follows its content
     */
    public int getFixedSize() {
        return fixedSize;
    }

    public boolean isRotated() {
        return rotated;
    }

    public float getBaseSize() {
        return baseSize;
    }
}
