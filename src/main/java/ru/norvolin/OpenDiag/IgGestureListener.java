/*
 * Touch handler that passes only press and release events on to the owning screen's
 * scrollDownRightButton. It returns true for every touch, so moves and all other actions are
 * consumed and dropped.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class IgGestureListener implements View.OnTouchListener {
	final RadioOwnerScreen owner;
	IgGestureListener(RadioOwnerScreen fragment) {
		this.owner = fragment;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			this.owner.scrollDownRightButton.onTouchEvent(event);
		}
		return true;
	}
}
