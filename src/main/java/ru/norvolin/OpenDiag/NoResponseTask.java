package ru.norvolin.OpenDiag;

//====================================================================================================================================
class NoResponseTask   implements Runnable
{

    final ConnectedThread2 owner;
    NoResponseTask(final ConnectedThread2 connectedThread2)
    {
        owner = connectedThread2;
    }
//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void run()
    {
        // Reports a stalled input stream by logging it and sending message 21 to the service. The
        // message carries the bytes of Main.noResponseReply and their length.
        Main.writeLog2("Receive thread: InputStream is not responding.\n");
        owner.service.sendMessage(21, Main.noResponseReply.getBytes().length, -1, Main.noResponseReply.getBytes());
    }
//------------------------------------------------------------------------------------------------------------------------------------
}
