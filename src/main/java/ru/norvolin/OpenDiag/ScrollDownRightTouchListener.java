/*
 * Forwards only press and release events from the attached view to the fragment's
 * scrollDownLeftButton. Returning true consumes every event, moves included, so the attached
 * view's own touch handling never sees them.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollDownRightTouchListener implements View.OnTouchListener {
	final EcuParamsFragment screen;

	ScrollDownRightTouchListener(EcuParamsFragment ecuParamsFragment) {
		this.screen = ecuParamsFragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		/* обработка нажатия и отпускания кнопки мыши или пальца */
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN ||
				motionEvent.getAction() == MotionEvent.ACTION_UP)
			this.screen.scrollDownLeftButton.onTouchEvent(motionEvent);
		return true;
	}
}
