/*
 * Gesture listener whose only effect is setting the static TableMainLayout.stopped once a scroll
 * is detected. It keeps both constructor arguments as fields.
 */
package ru.norvolin.OpenDiag;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TableMainLayout layout;
    final SyncScrollView syncScrollView;

    ScrollGestureListener(final SyncScrollView syncScrollView, final TableMainLayout tableMainLayout) {
        this.syncScrollView = syncScrollView;
        this.layout = tableMainLayout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true marks the down event handled, the usual precondition for receiving the
        // rest of the gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        TableMainLayout.stopped = true;
        return false;
    }
}
