/*
 * Passes only press and release events to the screen's scrollDownRightButton; since true is always
 * returned, every event, moves included, stops here.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollDownTouchListener implements View.OnTouchListener {
	final ParamsFragment13 screen;

	ScrollDownTouchListener(ParamsFragment13 configScreen) {
		this.screen = configScreen;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		/* обработка нажатия и отпускания кнопки мыши или пальца */
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN ||
				motionEvent.getAction() == MotionEvent.ACTION_UP)
			this.screen.scrollDownRightButton.onTouchEvent(motionEvent);
		return true;
	}
}
