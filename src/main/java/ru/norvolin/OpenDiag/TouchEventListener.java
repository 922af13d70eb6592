/*
 * Touch listener that passes only press and release events to the owner's scrollUpRightButton, so
 * moves and cancels never reach it; returning true on the press keeps the rest of the gesture
 * coming here.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchEventListener implements View.OnTouchListener {
    final ParamsFragment15 owner;

    TouchEventListener(ParamsFragment15 paramsFragment15) {
        owner = paramsFragment15;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN (0) and ACTION_UP (1) reach scrollUpRightButton. Every event is reported as
        // consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            owner.scrollUpRightButton.onTouchEvent(motionEvent);
        }
        return true;
    }
}
