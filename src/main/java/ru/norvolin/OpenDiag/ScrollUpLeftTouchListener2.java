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
        if (event.getAction() == 0 || event.getAction() == 1) {
            target.scrollUpRightButton.onTouchEvent(event);
            return true;
        }
        return true;
    }
}
