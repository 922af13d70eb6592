package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ParamsTouchListener implements View.OnTouchListener {
    final ParamsM75Fragment owner;

    ParamsTouchListener(ParamsM75Fragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only press and release are passed to the touch view; returning true consumes every
        // event, moves included.
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN ||
                event.getAction() == android.view.MotionEvent.ACTION_UP) {
            owner.touchView.onTouchEvent(event);
        }
        return true;
    }
}
