/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver): what the drivers of
 * this stand-in share, the USB device they were found for and one port that carries the bytes
 * over TCP to the adapter stand-in. The subclasses differ only in name, which the app shows.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.Collections;
import java.util.List;

abstract class TcpSerialDriver implements UsbSerialDriver {

    private final UsbDevice device;
    private final List<UsbSerialPort> ports;

    TcpSerialDriver(UsbDevice device) {
        this.device = device;
        this.ports = Collections.<UsbSerialPort>singletonList(new TcpSerialPort(this));
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return ports;
    }
}
