/*
 * Mutable box whose four edges all start at negative infinity.
 */
package geometry;

class Bounds {
    public double maxX, minX, maxY, minY;

    Bounds() {
        maxX = minX = maxY = minY = Double.NEGATIVE_INFINITY;
    }
}
