/*
 * Returning true for every event means the view carrying this listener never handles touches
 * itself; moves and cancels are neither forwarded nor handled.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands only press and release events to the partner scroll button (down-left).
 */
class TouchForwarderB
implements View.OnTouchListener
{
    final B18ParamsFragment owner;
    
    TouchForwarderB(B18ParamsFragment a1)
    {
        super();
        owner = a1;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        int action;
        
        action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
        {
            owner.scrollDownLeftButton.onTouchEvent(motionEvent);
        }
        return true;
    }
}
