package series;

/**
 * The drawing style of a line's points; a renderer draws the points of a styled line.
 */
public class ChartStyle {
}
