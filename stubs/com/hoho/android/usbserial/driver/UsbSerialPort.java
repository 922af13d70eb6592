/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver), called members only.
 * The ports of this stand-in carry their bytes over TCP to the adapter stand-in instead of to a
 * USB device (see TcpSerialPort). Beside the library's usual members the app calls three that
 * only its own copy of the library had: setBRK, setReadAtm and getReadAtm.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {

    UsbSerialDriver getDriver();

    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    /**
     * Waits up to timeoutMillis (0: without limit) for bytes and returns how many were put in
     * dest, at most getReadAtm() of them; 0 when none came in time.
     */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    /** Returns the number of bytes written. */
    int write(byte[] src, int timeoutMillis) throws IOException;

    /** parity 0 is none; stopBits 1, 2, or 3 for 1.5. */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    void setDTR(boolean value) throws IOException;

    void setRTS(boolean value) throws IOException;

    /** Drops received bytes not yet read (purgeRead); written bytes are never held back. */
    boolean purgeHwBuffers(boolean purgeRead, boolean purgeWrite) throws IOException;

    /**
     * Holds the TX line in break (state 1) or releases it (0): the app bit-bangs the K-line
     * 5-baud address with it. The app always passes 200, 8 first (taken to be the baud rate and
     * data bits of that bit timing); this stand-in carries only the state.
     */
    void setBRK(int baudRate, int dataBits, int state) throws IOException;

    /** The most bytes one read returns. */
    void setReadAtm(int size);

    int getReadAtm();
}
