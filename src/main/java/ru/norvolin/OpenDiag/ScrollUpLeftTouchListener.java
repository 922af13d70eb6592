/*
 * Passes only press and release events to the owner's scrollUpRightButton and consumes every
 * touch, so moves and cancels reach neither view.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollUpLeftTouchListener implements View.OnTouchListener {
    final B18cParamsFragment owner;

    ScrollUpLeftTouchListener(B18cParamsFragment owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.scrollUpRightButton.onTouchEvent(event);
        }
        return true;
    }
}
