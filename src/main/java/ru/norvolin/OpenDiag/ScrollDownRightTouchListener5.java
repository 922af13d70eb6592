/*
 * Touch handler that replays only ACTION_DOWN and ACTION_UP onto
 * chartOwnerScreen.scrollDownLeftButton, so touching this view presses that button. It returns
 * true, consuming every event, including moves.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class ScrollDownRightTouchListener5 implements View.OnTouchListener {
    final ParamsM86Fragment chartOwnerScreen;

    ScrollDownRightTouchListener5(ParamsM86Fragment chartOwnerScreen) {
        this.chartOwnerScreen = chartOwnerScreen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.chartOwnerScreen.scrollDownLeftButton.onTouchEvent(event);
        }
        return true;
    }
}
