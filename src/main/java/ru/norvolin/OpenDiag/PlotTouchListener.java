/*
 * Touch listener that passes only press and release events on to the owner's scrollUpRightButton.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class PlotTouchListener implements View.OnTouchListener
{
    final RadioOwnerScreen owner;

    PlotTouchListener(RadioOwnerScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Both branches return true, so every event counts as consumed and the touched view never
        // handles any of them.
        if (event.getAction() != MotionEvent.ACTION_DOWN &&
                event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        else {
            owner.scrollUpRightButton.onTouchEvent(event);
            return true;
        }
    }
}
