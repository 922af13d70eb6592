package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class WrapperTouchListener implements View.OnTouchListener {
    final TouchOwnerScreen owner;

    WrapperTouchListener(TouchOwnerScreen screen) {
        owner = screen;
    }

    /**
     * Only presses and releases reach scrollDownLeftButton; returning true consumes every event, moves
     * included.
     */
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if(arg1.getAction() == MotionEvent.ACTION_DOWN || arg1.getAction() == MotionEvent.ACTION_UP) {
            owner.scrollDownLeftButton.onTouchEvent(arg1);
        };

        return true;
    }
}
