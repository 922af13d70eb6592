/*
 * Handler that refreshes the chart adapter, reached through the poll runnable, for every message
 * whatever its content.
 */
package ru.norvolin.OpenDiag;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler
{
    final PollRunnable pollRunnable;

    ServiceHandler(PollRunnable pollRunnable)
    {
        super();
        this.pollRunnable = pollRunnable;
    }

    @Override
    public void handleMessage(Message msg)
    {
        pollRunnable.dial.chartAdapter.refresh();
    }
}
