/*
 * Forwards only press and release touches to the owner's scrollUpLeftButton, so that button reacts
 * as if it were touched directly. Moves and all other actions are dropped.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener2
        implements View.OnTouchListener {
    final RadioOwnerScreen owner;

    GestureTouchListener2(RadioOwnerScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN) || (motionEvent.getAction() == MotionEvent.ACTION_UP)) {
            owner.scrollUpLeftButton.onTouchEvent(motionEvent);
        }
        // Returning true consumes every event, including dropped ones, so the touched view gets no
        // handling of its own.
        return true;
    }
}
