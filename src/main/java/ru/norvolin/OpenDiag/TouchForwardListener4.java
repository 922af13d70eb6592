/*
 * Relays press and release touches from the bound view to the target's upper right scroll button.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener4 implements android.view.View.OnTouchListener {
    final ParamListFragment target;

    TouchForwardListener4(ParamListFragment fragment) {
        this.target = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            target.scrollUpRightButton.onTouchEvent(event);
        }

        // Every event is consumed, including moves that are not forwarded.
        return true;
    }
}
