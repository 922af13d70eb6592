/*
 * Touch listener that passes only press and release events on to the owning fragment's
 * scrollUpLeftButton.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ChartTouchListener implements View.OnTouchListener
{
    final ParamFragment3 logSettings;

    ChartTouchListener(ParamFragment3 owner)
    {
        logSettings = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Both branches return true, so moves, cancels and all other events are swallowed and the
        // touched view never handles any of them.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP)
        {
            return true;
        } else
        {
            logSettings.scrollUpLeftButton.onTouchEvent(event);
            return true;
        }
    }
}
