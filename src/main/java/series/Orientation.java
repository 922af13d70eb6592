/*
 * The two directions a BarSeries can take; HORIZONTAL is its default.
 */
package series;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
