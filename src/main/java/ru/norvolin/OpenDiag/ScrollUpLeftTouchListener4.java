/*
 * Replays only press and release events onto the owner's scrollUpRightButton, so touching this
 * view acts like touching that button; every touch event is consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollUpLeftTouchListener4 implements View.OnTouchListener {
	final EcuParamsFragment owner;

	ScrollUpLeftTouchListener4 (EcuParamsFragment parent) {
		owner = parent;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			owner.scrollUpRightButton.onTouchEvent(event);
		}
		return true;
	}
	
}
