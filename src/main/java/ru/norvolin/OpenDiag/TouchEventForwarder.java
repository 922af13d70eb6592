/*
 * Touch listener that replays only press and release events onto the owner's right down-scroll
 * button, so touching this view acts like pressing that button.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchEventForwarder implements View.OnTouchListener {
    final B18cParamsFragment owner;
     TouchEventForwarder(B18cParamsFragment fragment) { owner = fragment; }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
         if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
             owner.scrollDownRightButton.onTouchEvent(event);
         }
         // Returning true consumes every event, moves included, so the touched view never handles
         // them itself.
         return true;
    }
}
