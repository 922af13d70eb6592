/*
 * Resets the service's receive state: it zeroes the received length, clears both waiting flags and
 * cancels the pending response timeout on handler2. It then sends Main.elmVersion as message 21,
 * together with its byte length.
 */
package ru.norvolin.OpenDiag;

import android.os.Handler;

class SerialResetRunnable
implements Runnable
{
    final SerialChatService service;
    
    SerialResetRunnable(SerialChatService a)
    {
        service = a;
    }
    
    @Override
    public void run()
    {
        service.rxLength = 0;
        service.echoWaiting = false;
        service.waitingResponse = false;
        Handler handler;
        
        handler = service.handler2;
        handler.removeCallbacks(service.responseTimeoutTask);
        byte[] data = Main.elmVersion.getBytes();
        service.sendMessage(21,data.length,-1,Main.elmVersion.getBytes());
    }
}
