package ru.norvolin.OpenDiag;

/**
 * Holds per-connection traffic counters and a fixed 4128-byte buffer that is allocated once in the
 * constructor.
 */
class ReceiveBuffer
{
        long rxBytes;
        long txBytes;
        long rxCount;
        long txCount;
        long errorCount;
        long timeoutMillis;
        byte[] buffer;

    final J2534ChatService service;
    ReceiveBuffer(final J2534ChatService iobdService)
    {
        service = iobdService;
        buffer = new byte[4128];

    }
}
