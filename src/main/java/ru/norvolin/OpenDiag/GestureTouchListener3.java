/*
 * Replays press and release events on owner.scrollUpLeftButton; returning true consumes all
 * touches, so moves and cancels are dropped.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener3 implements View.OnTouchListener {
    final ParamsFragment15 owner;

    GestureTouchListener3(ParamsFragment15 owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.scrollUpLeftButton.onTouchEvent(event);
        }
        return true;
    }
}
