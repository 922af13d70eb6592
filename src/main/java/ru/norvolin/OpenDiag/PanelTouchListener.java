/*
 * Passes only ACTION_DOWN and ACTION_UP events to the owner's scrollDownRightButton.onTouchEvent;
 * moves and other actions are dropped, and returning true consumes every event for this view.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {
	final ParamsFragment15 owner;
	
	PanelTouchListener(ParamsFragment15 frag) {
		owner = frag;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP) owner.scrollDownRightButton.onTouchEvent(e);
		return true;
	}
}
