/*
 * Forwards only down and up events to the owner's scrollUpRightButton. It returns true, so every
 * touch on this view is consumed, moves included.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchGestureListener implements View.OnTouchListener {
    final ParamFragment3 owner;
    TouchGestureListener(ParamFragment3 parent){
        owner =parent;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_UP){
            owner.scrollUpRightButton.onTouchEvent(event);
        }
        return true;
    }
}
