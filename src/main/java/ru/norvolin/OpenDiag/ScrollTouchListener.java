/*
 * Passes only ACTION_DOWN and ACTION_UP events to the owner's scrollUpRightButton.onTouchEvent;
 * other actions are dropped, and returning true consumes every event for this view.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
	final M86ParamsFragment owner;
	
	ScrollTouchListener(M86ParamsFragment frag) {
		owner = frag;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP) owner.scrollUpRightButton.onTouchEvent(e);
		return true;
	}
}
