/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver): the driver found for
 * Silicon Labs CP210x chips (vendor 0x10C4).
 * Its port carries the bytes over TCP to the adapter stand-in, not to the device.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public final class Cp21xxSerialDriver extends TcpSerialDriver {

    Cp21xxSerialDriver(UsbDevice device) {
        super(device);
    }
}
