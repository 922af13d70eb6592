package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pauses TableMainLayout while a finger is down and resumes it when the finger lifts.
 */
class PressTouchListener implements View.OnTouchListener {
    final ScrollSyncView owner;
    final TableMainLayout target;

    PressTouchListener(ScrollSyncView listener, TableMainLayout layout) {
        this.owner = listener;
        this.target = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The gesture detector sees each event first; when it consumes one, the shared stopped
        // flag is left untouched.
        if (this.owner.gestureDetector.onTouchEvent(event)) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TableMainLayout.stopped = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TableMainLayout.stopped = false;
        }
        // Returning false lets the view go on handling the touch itself.
        return false;
    }
}
