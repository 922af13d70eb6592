package ru.norvolin.OpenDiag;

/**
 * A J2534 pass-thru message: protocol ID, receive status, transmit flags, timestamp, data size,
 * extra data index and a fixed 4128-byte data buffer that is allocated once in the constructor.
 */
class PassThruMsg
{
        long txFlags;
        long timestamp;
        long protocolId;
        long rxStatus;
        long dataSize;
        long extraDataIndex;
        byte[] buffer;

    final J2534ChatService service;
    PassThruMsg(final J2534ChatService iobdService)
    {
        service = iobdService;
        buffer = new byte[4128];

    }
}
