/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver): the driver found for
 * WCH CH340/CH341 chips (vendor 0x1A86).
 * Its port carries the bytes over TCP to the adapter stand-in, not to the device.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public final class Ch34xSerialDriver extends TcpSerialDriver {

    Ch34xSerialDriver(UsbDevice device) {
        super(device);
    }
}
