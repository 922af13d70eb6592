/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver): the driver found for
 * USB CDC-ACM (communications class) devices. Its port carries the bytes over TCP to the
 * adapter stand-in, not to the device.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public final class CdcAcmSerialDriver extends TcpSerialDriver {

    CdcAcmSerialDriver(UsbDevice device) {
        super(device);
    }
}
