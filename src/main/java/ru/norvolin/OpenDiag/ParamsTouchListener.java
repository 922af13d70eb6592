package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ParamsTouchListener implements View.OnTouchListener {
    final TouchOwnerScreen owner;

    ParamsTouchListener(TouchOwnerScreen fragment) {
        owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only press and release are passed to the partner scroll button (down-right); returning true consumes every
        // event, moves included.
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN ||
                event.getAction() == android.view.MotionEvent.ACTION_UP) {
            owner.scrollDownRightButton.onTouchEvent(event);
        }
        return true;
    }
}
