/*
 * Forwards only press and release events to the owner's scroll-down-left button, so that button
 * reacts as if it had been touched directly. Every event is reported as consumed, so the touched
 * view never runs its own touch handling.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class TouchForwarderA
implements View.OnTouchListener
{
    final B18cParamsFragment owner;
    
    TouchForwarderA(B18cParamsFragment a1)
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
            Button button;
            
            button = owner.scrollDownLeftButton;
            button.onTouchEvent(motionEvent);
        }
        return true;
    }
}
