/*
 * Touch handler for a ParamsM86Fragment that passes only press and release events on to the
 * owner's scrollDownRightButton.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ChartTouchListener3 implements View.OnTouchListener {

    final ParamsM86Fragment owner;

    ChartTouchListener3(ParamsM86Fragment screen) {
        owner = screen;
    }

    public boolean onTouch(View arg0, MotionEvent arg1) {
        if(arg1.getAction() == MotionEvent.ACTION_DOWN || arg1.getAction() == MotionEvent.ACTION_UP) {
            owner.scrollDownRightButton.onTouchEvent(arg1);
        };
        // Returning true consumes every event, moves included, so the touched view never handles
        // any of them itself.
        return true;

    }
}
