package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards only ACTION_DOWN (0) and ACTION_UP (1) to scrollDownLeftButton. Every event is
 * consumed.
 */
class ThirdTouchListener implements View.OnTouchListener {
    final M86ParamsFragment target;

    ThirdTouchListener(M86ParamsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 0 || event.getAction() == 1) {
            target.scrollDownLeftButton.onTouchEvent(event);
            return true;
        }
        return true;
    }
}
