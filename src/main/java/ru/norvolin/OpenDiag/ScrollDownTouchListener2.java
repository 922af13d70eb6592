/*
 * Touch handler that forwards press and release events to the owner's scrollDownLeftButton and
 * consumes every event itself.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollDownTouchListener2 implements View.OnTouchListener {
    final ParamListFragment owner;

    ScrollDownTouchListener2(ParamListFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves and other actions are not forwarded, so the partner button receives only presses
        // and releases.
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN ||
                event.getAction() == android.view.MotionEvent.ACTION_UP) {
            owner.scrollDownLeftButton.onTouchEvent(event);
        }
        return true;
    }
}
