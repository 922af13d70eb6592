package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

// Forwards down and up events to the host's touch target and always consumes the touch.
class GestureTouchListener4
        implements View.OnTouchListener {
    final ParamsM75Fragment host;

    GestureTouchListener4(ParamsM75Fragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Other actions such as moves are dropped, yet true is still returned, so the touched view
        // never handles them.
        if (e.getAction() == MotionEvent.ACTION_DOWN
                || e.getAction() == MotionEvent.ACTION_UP) {
            host.touchTarget.onTouchEvent(e);
        }

        return true;
    }
}
