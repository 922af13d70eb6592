/*
 * Replays down and up touches on the left scroll-down button, so pressing this view acts like
 * pressing that button.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollDownRightTouchListener2 implements View.OnTouchListener {
    final ParamsFragment13 target;

    ScrollDownRightTouchListener2(ParamsFragment13 target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            target.scrollDownLeftButton.onTouchEvent(event);
        }
        // Every event is consumed, so moves and cancels are dropped, not passed on.
        return true;
    }
}
