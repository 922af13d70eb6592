/*
 * Hands ACTION_DOWN and ACTION_UP to the owner's scrollDownRightButton and consumes every touch,
 * so other actions go nowhere.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class HolderTouchListener implements View.OnTouchListener {
    final M86ParamsFragment owner;

    HolderTouchListener(M86ParamsFragment owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.scrollDownRightButton.onTouchEvent(event);
        }
        return true;
    }
}
