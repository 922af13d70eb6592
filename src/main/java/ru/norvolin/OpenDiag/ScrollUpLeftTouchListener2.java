/*
 * Mirrors press and release on the view it is attached to onto the target fragment's
 * scrollUpRightButton, so that button reacts as if touched directly.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards only ACTION_DOWN (0) and ACTION_UP (1) to scrollUpRightButton. Every event is consumed.
 */
class ScrollUpLeftTouchListener2 implements View.OnTouchListener {
    final B18ParamsFragment target;

    ScrollUpLeftTouchListener2(B18ParamsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            // The same event object is passed on, so its coordinates stay those of the attached
            // view.
            target.scrollUpRightButton.onTouchEvent(event);
            return true;
        }
        return true;
    }
}
