/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver): the driver found for
 * FTDI chips (vendor 0x0403).
 * Its port carries the bytes over TCP to the adapter stand-in, not to the device.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public final class FtdiSerialDriver extends TcpSerialDriver {

    FtdiSerialDriver(UsbDevice device) {
        super(device);
    }
}
