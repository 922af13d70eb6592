/*
 * Forwards only down and up events to the owner's scrollUpLeftButton. It returns true, so every
 * touch on this view is consumed, moves included.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchGestureListener2 implements View.OnTouchListener{
    final ParamsM86Fragment owner;
    TouchGestureListener2(ParamsM86Fragment owner){
        this.owner=owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction()== MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_UP){
            owner.scrollUpLeftButton.onTouchEvent(event);
        }
        return true;
    }
}
