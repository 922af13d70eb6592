package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

// Forwards down and up events to the host's up-left scroll button and always consumes the touch.
class GestureTouchListener4
        implements View.OnTouchListener {
    final TouchOwnerScreen host;

    GestureTouchListener4(TouchOwnerScreen host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Other actions such as moves are dropped, yet true is still returned, so the touched view
        // never handles them.
        if (e.getAction() == MotionEvent.ACTION_DOWN
                || e.getAction() == MotionEvent.ACTION_UP) {
            host.scrollUpLeftButton.onTouchEvent(e);
        }

        return true;
    }
}
