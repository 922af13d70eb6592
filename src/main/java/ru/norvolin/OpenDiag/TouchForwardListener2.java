package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that passes only press and release events to the owner's scrollUpLeftButton; it
 * returns true for every event, so the gesture is never handed on to the touched view.
 */
class TouchForwardListener2 implements View.OnTouchListener {
    final ParamsFragment13 owner;

    TouchForwardListener2(ParamsFragment13 paramsFragment13) {
        this.owner = paramsFragment13;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN (0) and ACTION_UP (1) reach scrollUpLeftButton.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.scrollUpLeftButton.onTouchEvent(motionEvent);
        }
        return true;
    }
}
