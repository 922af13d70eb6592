package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Handler;

class PollRunnable implements Runnable {
    @SuppressLint({"HandlerLeak"})
    Handler handler;
    final AChartDial dial;

    PollRunnable(AChartDial dial) {
        this.dial = dial;
        handler = new ServiceHandler(this);
    }

    @Override
    public void run() {
        int count = 0;
        // Looks every 50 ms while the dial is visible and messages the handler only when the
        // logged float count grows; send failures are ignored.
        while (dial.visible) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            if (FloatArrayUtil.floatCount() > count) {
                count = FloatArrayUtil.floatCount();
                try {
                    handler.sendMessage(handler.obtainMessage());
                } catch (Throwable t) {
                }
            }
        }
    }
}
