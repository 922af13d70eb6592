package model;

/**
 * A label for the value under a point of the canvas.
 */
public interface LabelFormatter {
}
