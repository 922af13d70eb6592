/*
 * Forwards only press and release events to owner.scrollDownRightButton. It returns true for every
 * event, moves included, so the view it is attached to treats all touches as consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder2 implements View.OnTouchListener {

    final ParamFragment3 owner;

    TouchForwarder2(ParamFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            owner.scrollDownRightButton.onTouchEvent(event);
        }

        return true;
    }

}
