/*
 * Gesture callbacks that claim each down event and, on any scroll, set the static
 * TableMainLayout.stopped flag.
 */
package ru.norvolin.OpenDiag;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollFlagListener extends GestureDetector.SimpleOnGestureListener{

    final ScrollSyncView owner;
    final TableMainLayout state;

    ScrollFlagListener(ScrollSyncView sync, TableMainLayout statito) {
        owner=sync;
        state=statito;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A GestureDetector reports the later scroll only if onDown returns true.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        TableMainLayout.stopped=true;
        // Returns false, so the scroll is not marked as handled.
        return false;
    }
}
