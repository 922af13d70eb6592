/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver), called members only:
 * a driver for one attached USB device. Its port carries bytes over TCP to the adapter
 * stand-in, not to the device.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
