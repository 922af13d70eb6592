package series;

import android.graphics.Color;

/**
 * How one point of a series is shown.
 */
public class DataPoint {

    protected boolean visible = true;
    protected int color = Color.BLUE;

    public boolean isVisible() {
        return visible;
    }

    public int getColor() {
        return color;
    }
}
