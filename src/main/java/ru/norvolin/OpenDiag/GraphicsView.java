/*
 * Custom view that draws up to sixteen indicator bitmaps, each gated by one entry of indicators,
 * at fixed base coordinates multiplied by Main.scaleFactor. Callers set flags in the array and
 * then call refresh so that onDraw runs again with the new state.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public
class GraphicsView extends View {
	/**
	 * Decoded once in the constructor and reused on every draw; upMirror and downMirror are each
	 * drawn at five positions.
	 */
	Bitmap leftMirror, rightMirror, upMirror, downMirror, lMirror, rMirror, keyImage, blockImage;
	/**
	 * Index i decides whether the i-th bitmap in onDraw is drawn; all entries start false, so the
	 * view is blank until flags are set.
	 */
	boolean[] indicators = new boolean[16];

	public GraphicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadBitmaps();
	}

	private void loadBitmaps() {
		leftMirror = BitmapFactory.decodeResource(getResources(), R.drawable.left_mirror);
		rightMirror = BitmapFactory.decodeResource(getResources(), R.drawable.right_mirror);
		upMirror = BitmapFactory.decodeResource(getResources(), R.drawable.up_mirror);
		downMirror = BitmapFactory.decodeResource(getResources(), R.drawable.down_mirror);
		lMirror = BitmapFactory.decodeResource(getResources(), R.drawable.l_mirror);
		rMirror = BitmapFactory.decodeResource(getResources(), R.drawable.r_mirror);
		keyImage = BitmapFactory.decodeResource(getResources(), R.drawable.key);
		blockImage = BitmapFactory.decodeResource(getResources(), R.drawable.blok);
	}

	/**
	 * invalidate only schedules onDraw, so changes to indicators become visible only after this
	 * call.
	 */
	public void refresh() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Positions are base units times scaleFactor; for example, with scaleFactor 2, leftMirror
		// is drawn at (64, 86).
		if (indicators[0])
			canvas.drawBitmap(leftMirror, (32)*Main.scaleFactor, (43)*Main.scaleFactor, null);
		if (indicators[1])
			canvas.drawBitmap(rightMirror, (64)*Main.scaleFactor, (44)*Main.scaleFactor, null);
			// Indices 2 to 13 reuse the up and down bitmaps in pairs, the down image 12 units
			// below its up image for indices 6 to 13.
			if (indicators[2])
				canvas.drawBitmap(upMirror, (49)*Main.scaleFactor, (28)*Main.scaleFactor, null);
		if (indicators[3])
				canvas.drawBitmap(downMirror, (49)*Main.scaleFactor, (59)*Main.scaleFactor, null);
		if (indicators[4])
			canvas.drawBitmap(lMirror, (2)*Main.scaleFactor, (85)*Main.scaleFactor, null);
		if (indicators[5])
			canvas.drawBitmap(rMirror, (96)*Main.scaleFactor, (84)*Main.scaleFactor, null);
		if (indicators[6])
			canvas.drawBitmap(upMirror, (17)*Main.scaleFactor, (184)*Main.scaleFactor, null);
		if (indicators[7])
			canvas.drawBitmap(downMirror, (16)*Main.scaleFactor, (196)*Main.scaleFactor, null);
		if (indicators[8])
			canvas.drawBitmap(upMirror, (80)*Main.scaleFactor, (184)*Main.scaleFactor, null);
		if (indicators[9])
			canvas.drawBitmap(downMirror, (79)*Main.scaleFactor, (196)*Main.scaleFactor, null);
		if (indicators[10])
			canvas.drawBitmap(upMirror, (17)*Main.scaleFactor, (303)*Main.scaleFactor, null);
		if (indicators[11])
			canvas.drawBitmap(downMirror, (16)*Main.scaleFactor, (315)*Main.scaleFactor, null);
		if (indicators[12])
			canvas.drawBitmap(upMirror, (80)*Main.scaleFactor, (303)*Main.scaleFactor, null);
		if (indicators[13])
			canvas.drawBitmap(downMirror, (79)*Main.scaleFactor, (315)*Main.scaleFactor , null);
		// Indices 14 and 15 draw the key and block images side by side on the bottom row at y 372.
		if (indicators[14])
			canvas.drawBitmap(keyImage, (19)*Main.scaleFactor, (372)*Main.scaleFactor, null);
		if (indicators[15])
			canvas.drawBitmap(blockImage, (79)*Main.scaleFactor, (372)*Main.scaleFactor, null);
	}

}
