/*
 * Tests whether a point lies inside a polygon that PolygonBuilder builds from edge segments and a
 * bounding box. contains rejects points outside the box, then counts the edges crossed by a
 * segment from just left of the box to the point.
 */
package geometry;

import java.util.List;

public class Polygon {
    private final List edges;
    private final Bounds bounds;

    Polygon(List edges, Bounds bounds){
        this.edges = edges;
        this.bounds = bounds;
    }

    public static PolygonBuilder builder() {
        return new PolygonBuilder();
    }

    // Ray from a point just left of the bounding box to the given point.
    private Segment createRayTo(Point p){
        // Offsets left by a ten-millionth of the width: with minX 0 and maxX 10, sx is -0.000001;
        // a zero-width box gives sx equal to minX.
        double sx = bounds.minX - (bounds.maxX - bounds.minX) / 10000000.0;
        Point first = new Point(sx, bounds.minY);
        return new Segment(first, p);
    }

    private boolean isWithinBounds(Point p){
        if (p.x < bounds.minX || p.x > bounds.maxX){
            return false;
        }
        if (p.y < bounds.minY || p.y > bounds.maxY){
            return false;
        }
        return true;
    }

    private boolean intersects(Segment s1, Segment s2){
        Point common;
        double x, y;
        if (!s1.isVertical() && !s2.isVertical()){
            // Equal slopes mean parallel or collinear lines, counted as no crossing even when the
            // segments overlap.
            if (s1.getSlope() - s2.getSlope() == 0){
                return false;
            } else {
                // Solves s1.slope*x+s1.intercept = s2.slope*x+s2.intercept; slopes 1 and -1 with
                // intercepts 0 and 2 give x 1, y 1.
                x = (s2.getIntercept() - s1.getIntercept()) / (s1.getSlope() - s2.getSlope());
                y = s2.getSlope() * x + s2.getIntercept();
                common = new Point(x, y);
            }
        } else if (s1.isVertical() && !s2.isVertical()) {
            x = s1.getStart().x;
            y = s2.getSlope() * x + s2.getIntercept();
            common = new Point(x, y);
        } else if (!s1.isVertical() && s2.isVertical()) {
            x = s2.getStart().x;
            y = s1.getSlope() * x + s1.getIntercept();
            common = new Point(x, y);
        } else {
            return false;
        }
        // The point already lies on both lines, so the bounding-box checks decide whether it lies
        // on both segments.
        return s2.containsPoint(common) && s1.containsPoint(common);
    }

    // Ray casting: an odd number of edge crossings means the point is inside.
    public boolean contains(Point p){
        if (!isWithinBounds(p)){
            return false;
        }
        int count = 0;
        Segment ray = createRayTo(p);
        for (Segment s : (List<Segment>) edges) {
            if (intersects(ray, s)){
                count++;
            }
        }
        return count % 2 != 0;
    }

}
