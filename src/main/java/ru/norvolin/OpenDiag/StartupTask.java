/*
 * Task that sets the activity to connection state 0 and not busy, tells the chat service the
 * connection is lost and unchecks the protocol group.
 */
package ru.norvolin.OpenDiag;

import android.os.Handler;

class StartupTask implements Runnable
{
    final Main activity;

    StartupTask(Main context)
    {
        activity = context;
    }

    @Override
    public void run()
    {
        activity.setConnectionState(0);
        activity.setBusy2(false);
        Handler handler = Main.handler;
        if (handler != null)
        {
            // Passing null removes every callback and message queued on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        if (Main.chatService != null)
        {
            Main.chatService.onConnectionLost();
        }
        if (activity.protocolGroup != null)
        {
            activity.protocolGroup.clearCheck();
        }
    }
}
