package model;

/**
 * The data a renderer draws.
 */
public class ChartContext {
}
