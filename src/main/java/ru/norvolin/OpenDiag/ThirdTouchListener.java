/*
 * Forwards only press and release events from the attached view to the target fragment's
 * scrollDownLeftButton, and consumes every touch event, forwarded or not.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ThirdTouchListener implements View.OnTouchListener {
    final M86ParamsFragment target;

    ThirdTouchListener(M86ParamsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            target.scrollDownLeftButton.onTouchEvent(event);
            return true;
        }
        return true;
    }
}
