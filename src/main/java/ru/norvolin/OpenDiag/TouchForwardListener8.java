package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener8 implements View.OnTouchListener {
    final B18ParamsFragment owner;

    TouchForwardListener8(B18ParamsFragment b18ParamsFragment) {
        this.owner = b18ParamsFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN (0) and ACTION_UP (1) reach the partner scroll button
        // (up-left). Returning true consumes every touch event.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.scrollUpLeftButton.onTouchEvent(event);
        }
        return true;
    }
}
