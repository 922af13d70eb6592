/*
 * Holds a bounds rectangle plus separate horizontal and vertical scale factors, all set once by
 * the constructor and read through getters.
 */
package chart;

import android.graphics.RectF;

public class ScaleState {
	private RectF bounds;
	private double scaleX;
	private double scaleY;
	
	public ScaleState(RectF bounds, double scaleX, double scaleY){
		this.bounds = bounds;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/**
	 * Returns the stored RectF itself, so a caller's edits to it change this state.
	 */
	public RectF getBounds(){
		return bounds;
	}
	
	public double getScaleX(){
		return scaleX;
	}
	
	public double getScaleY(){
		return scaleY;
	}
}
