/*
 * Holds a mutable x, y pair of doubles; toString gives "(x, y)".
 */
package geometry;

public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return String.format("(%s, %s)", x, y);
    }
}
