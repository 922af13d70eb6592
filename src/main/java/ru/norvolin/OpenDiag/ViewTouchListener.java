/*
 * Passes only down and up touch events to host.scrollUpRightButton and returns true for every
 * event, so moves and other actions are consumed without reaching the view.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ViewTouchListener implements View.OnTouchListener {
    final ParamsM86Fragment host;

    ViewTouchListener(ParamsM86Fragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent m) {
        if (m.getAction() == MotionEvent.ACTION_DOWN
                || m.getAction() == MotionEvent.ACTION_UP) {
            host.scrollUpRightButton.onTouchEvent(m);
        }
        
        return true;
    }
}
