package model;

/**
 * A point on the canvas whose coordinates can be changed.
 */
public class MutablePoint {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
