/*
 * Stand-in for the usb-serial library (com.hoho.android.usbserial.driver), called members only:
 * finds a driver for each USB device the UsbManager lists (on Robolectric the host attaches them
 * with ShadowUsbManager). The drivers' ports carry bytes over TCP to the adapter stand-in.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {

    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = probe(device);
            if (driver != null) {
                drivers.add(driver);
            }
        }
        return drivers;
    }

    /**
     * By vendor and product id: any product of FTDI's vendor id (cables built on FTDI chips often
     * carry a product id of their own), the usual CP210x and CH340/CH341 ids; otherwise a device
     * of the communications class, or with an interface of it, is taken as CDC-ACM.
     */
    private static UsbSerialDriver probe(UsbDevice device) {
        int vid = device.getVendorId(), pid = device.getProductId();
        if (vid == 0x0403) {
            return new FtdiSerialDriver(device);
        }
        if (vid == 0x10C4 && (pid == 0xEA60 || pid == 0xEA70 || pid == 0xEA71)) {
            return new Cp21xxSerialDriver(device);
        }
        if (vid == 0x1A86 && (pid == 0x7523 || pid == 0x5523)) {
            return new Ch34xSerialDriver(device);
        }
        if (device.getDeviceClass() == UsbConstants.USB_CLASS_COMM) {
            return new CdcAcmSerialDriver(device);
        }
        try {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                    return new CdcAcmSerialDriver(device);
                }
            }
        } catch (RuntimeException e) {
            // A device made for a test may carry no configurations at all.
        }
        return null;
    }
}
