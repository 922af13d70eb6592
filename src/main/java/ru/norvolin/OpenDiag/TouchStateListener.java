package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchStateListener implements View.OnTouchListener
{
    final SyncScrollView syncScrollView;
    final TableMainLayout fuelsPanel;

    TouchStateListener(SyncScrollView syncScrollView, TableMainLayout holder)
    {
        this.syncScrollView = syncScrollView;
        this.fuelsPanel = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only events the gesture detector ignores toggle the shared TableMainLayout.stopped flag: set
        // on press, cleared on release. Returning false lets the view keep handling touches.
        if (!syncScrollView.gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TableMainLayout.stopped = true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                TableMainLayout.stopped = false;
            }
            return false;
        }
        return false;
    }
}
