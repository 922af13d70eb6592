/*
 * Forwards only press and release events from the attached view to the target fragment's
 * scrollUpLeftButton, and consumes every touch event, forwarded or not.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollUpRightTouchListener3 implements View.OnTouchListener {
    final B18cParamsFragment target;

    ScrollUpRightTouchListener3(B18cParamsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            target.scrollUpLeftButton.onTouchEvent(event);
            return true;
        }
        return true;
    }
}
