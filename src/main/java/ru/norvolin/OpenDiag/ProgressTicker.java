/*
 * Handler callback that shows a progress view during the first-run auto-connect delay and then
 * starts the connection. While Main.isFirstRun is set and no more than Main.autoConnectTime
 * seconds have passed since startTime, each message inflates the progress layout if it is absent,
 * sets its value to the tick count, and reposts itself one second later through Main.timerHandler.
 * After that, the layout is removed, and on the first such pass isFirstRun is cleared and
 * startConnection is called.
 */
package ru.norvolin.OpenDiag;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class ProgressTicker implements Handler.Callback {
    
    private final Main activity;
    private int tickCount;
    private final long startTime;
    
    ProgressTicker(Main activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.tickCount = 0;
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        if (Main.isFirstRun && (((System.currentTimeMillis() - startTime) <= (Main.autoConnectTime * 1000)))) {
            LinearLayout progressLayout = activity.findViewById(R.id.progress_layout);
            if (progressLayout == null) {
                FrameLayout container = activity.findViewById(R.id.container);
                container.addView(activity.getLayoutInflater().inflate(R.layout.progress, container, false));
            }

            Progress progress = activity.findViewById(R.id.progress_view);
            progress.setMaxValue(Main.autoConnectTime);
            progress.setValue(tickCount);
            tickCount++;
            Main.timerHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            View progressLayout = activity.findViewById(R.id.progress_layout);
            if (progressLayout != null) {
                ((ViewGroup) progressLayout.getParent()).removeView(progressLayout);
            }

            // The flag is cleared before connecting, so any later message only removes the layout
            // and never reconnects.
            if (Main.isFirstRun) {
                Main.isFirstRun = false;
                activity.startConnection();
            }
        }
        
        return true;
    }
}
