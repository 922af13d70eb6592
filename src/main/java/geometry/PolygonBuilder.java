/*
 * Collects points in order, turning each consecutive pair into an edge and widening a bounding
 * box. build then adds the closing edge from the last point to the first and hands the edges and
 * box to a new Polygon. At least three points are needed before build.
 */
package geometry;

import java.util.ArrayList;
import java.util.List;

public class PolygonBuilder {

    private List points;
    private List segments;
    private Bounds bounds;
    private boolean first, closed;

    public PolygonBuilder() {
        points = new ArrayList();
        segments = new ArrayList();
        bounds = null;
        first = true;
        closed = false;
    }

    private void updateBounds(Point p) {
        // The first point seeds all four box edges; each later point can move at most one side per
        // axis, because a value above maxX cannot also be below minX.
        if (first) {
            bounds = new Bounds();
            bounds.minX = bounds.maxX = p.x;
            bounds.maxY = bounds.minY = p.y;
            first = false;
        } else {
            if (p.x > bounds.maxX) {
                bounds.maxX = p.x;
            } else if (p.x < bounds.minX) {
                bounds.minX = p.x;
            }
            if (p.y > bounds.maxY) {
                bounds.maxY = p.y;
            } else if (p.y < bounds.minY) {
                bounds.minY = p.y;
            }
        }
    }

    private void validatePointCount() {
        if (points.size() < 3) throw new RuntimeException("Polygon must have at least 3 points");
    }

    public PolygonBuilder addPoint(Point p) {
        // After build, the next point starts a new point list.
        if (closed) {
            points = new ArrayList();
            closed = false;
        }
        updateBounds(p);
        points.add(p);
        if (points.size() > 1) {
            segments.add(new Segment((Point) points.get(points.size() - 2), p));
        }
        return this;
    }

    public Polygon build() {
        validatePointCount();
        // closed keeps repeated build calls from appending the closing edge twice; the returned
        // Polygon shares this builder's segments list.
        if (!closed) {
            segments.add(new Segment((Point) points.get(points.size() - 1), (Point) points.get(0)));
            closed = true;
        }
        return new Polygon(segments, bounds);
    }
}
