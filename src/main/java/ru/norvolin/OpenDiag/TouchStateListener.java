package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class TouchStateListener implements View.OnTouchListener
{
    final SyncScrollView syncScrollView;
    final FuelsPanel fuelsPanel;

    TouchStateListener(SyncScrollView syncScrollView, FuelsPanel holder)
    {
        this.syncScrollView = syncScrollView;
        this.fuelsPanel = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only events the gesture detector ignores toggle the shared FuelsPanel.stopped flag: set
        // on press, cleared on release. Returning false lets the view keep handling touches.
        if (!syncScrollView.gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                FuelsPanel.stopped = true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                FuelsPanel.stopped = false;
            }
            return false;
        }
        return false;
    }
}
