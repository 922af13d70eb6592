package series;

/**
 * Chart settings with an orientation.
 */
public class BarSeries extends ChartSeries {

    protected Orientation orientation = Orientation.HORIZONTAL;

    public Orientation getOrientation() {
        return orientation;
    }
}
