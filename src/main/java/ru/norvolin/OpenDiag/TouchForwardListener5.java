/*
 * Touch handler that consumes every event on its view and passes only press and release events to
 * the owner's scrollDownRightButton, so moves and cancels never reach that button.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener5 implements View.OnTouchListener {
    final ParamListFragment owner;

    TouchForwardListener5(ParamListFragment hl1) {
        this.owner = hl1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.scrollDownRightButton.onTouchEvent(event);
        }
        return true;
    }
}
