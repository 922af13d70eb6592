/*
 * Stores a line segment between two points with its slope-intercept form precomputed, so Polygon
 * can intersect the lines and then check the result against each segment's box.
 */
package geometry;

public class Segment {
    private double slope, intercept;
    private final Point start, end;
    private boolean vertical;

    public Segment(Point s, Point e) {
        slope = Double.NaN;
        intercept = Double.NaN;
        vertical = false;
        start = s;
        end = e;
        // A zero x-difference, including a zero-length segment, marks it vertical and leaves slope
        // and intercept NaN.
        if (ex() - sx() == 0){
            vertical = true;
        } else {
            // From (0,1) to (2,5): slope is 4/2 = 2 and intercept is 1 - 2*0 = 1.
            slope = (ey() - sy()) / (ex() - sx());
            intercept = sy() - slope * sx();
        }
    }

    public double getSlope() {
        return slope;
    }

    public double getIntercept(){
        return intercept;
    }

    public Point getStart(){
        return start;
    }

    // True if the point lies inside the segment's axis-aligned bounding box.
    public boolean containsPoint(Point p){
        double bigX, bigY, smallX, smallY;
        bigX = sx() > ex() ? sx() : ex();
        smallX = sx() < ex() ? sx() : ex();
        bigY = sy() > ey() ? sy() : ey();
        smallY = sy() < ey() ? sy() : ey();
        // Bounds are inclusive, so endpoints and points on the box edges count as contained.
        return p.x >= smallX && p.x <= bigX && p.y >= smallY && p.y <= bigY;
    }

    public boolean isVertical(){
        return vertical;
    }

    @Override
    public String toString() {
        return String.format("%s-%s", start.toString(), end.toString());
    }

    private double ex(){
        return end.x;
    }

    private double ey(){
        return end.y;
    }

    private double sx(){
        return start.x;
    }

    private double sy(){
        return start.y;
    }
}
