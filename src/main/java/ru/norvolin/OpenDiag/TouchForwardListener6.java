/*
 * Passes only ACTION_DOWN and ACTION_UP events on to ParamsFragment15's scrollDownLeftButton, so
 * that button sees presses and releases; returning true consumes every event, including moves that
 * are never forwarded.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener6 implements View.OnTouchListener {
    final ParamsFragment15 target;

    TouchForwardListener6(ParamsFragment15 target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN)
                || (event.getAction() == MotionEvent.ACTION_UP)) {
            target.scrollDownLeftButton.onTouchEvent(event);
        }
        return true;
    }
}
