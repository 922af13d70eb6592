/*
 * Touch handler that forwards only down and up events to the owner's scrollDownRightButton and
 * returns true, consuming every event, moves included.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
    private final EcuParamsFragment owner;

    TouchForwarder(EcuParamsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN)
                || (event.getAction() == MotionEvent.ACTION_UP)) {
            owner.scrollDownRightButton.onTouchEvent(event);
        }
        return true;
    }
}
