/*
 * Touch listener that replays only press and release events onto the owner's left up-scroll
 * button, so touching this view acts like pressing that button.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class SecondaryTouchForwarder implements View.OnTouchListener {
    final M86ParamsFragment owner;
     SecondaryTouchForwarder(M86ParamsFragment fragment) { owner = fragment; }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
             owner.scrollUpLeftButton.onTouchEvent(event);
        }
        // Returning true consumes every event, moves included, so the touched view never handles
        // them itself.
        return true;
    }
}
