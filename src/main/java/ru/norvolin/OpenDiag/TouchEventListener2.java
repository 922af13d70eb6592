package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchEventListener2   implements View.OnTouchListener
{
    final B18ParamsFragment owner;
    TouchEventListener2(final B18ParamsFragment b18ParamsFragment)
    {
        owner = b18ParamsFragment;
    }
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1)
    {
        // Only down and up reach the partner scroll button (down-right). Returning true consumes every event, including
        // moves, so the view receives none.
        if ((arg1.getAction() == MotionEvent.ACTION_DOWN) || (arg1.getAction() == MotionEvent.ACTION_UP)){
            owner.scrollDownRightButton.onTouchEvent(arg1);
        }
        return true;
    }
}
