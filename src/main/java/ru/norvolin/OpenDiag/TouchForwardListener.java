/*
 * Replays only ACTION_DOWN and ACTION_UP events onto the fragment's scrollDownLeftButton, so that
 * button reacts to presses. It returns true, which consumes every event, moves included.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {
    final RadioOwnerScreen fragment;

    TouchForwardListener(RadioOwnerScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.fragment.scrollDownLeftButton.onTouchEvent(event);
        }
        return true;
    }
}
