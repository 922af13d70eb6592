/*
 * Polls until Bluetooth is enabled or Main reports closing, then resolves the saved device address
 * and hands the device to Main.chatService to connect.
 */
package ru.norvolin.OpenDiag;

import android.bluetooth.BluetoothDevice;

class BluetoothConnectRunnable implements Runnable {
    final Main main;

    BluetoothConnectRunnable(Main m) {
        this.main = m;
    }

    @Override
    public void run() {
        // Wait until Bluetooth is enabled, then connect to the selected device
        while (!this.main.isClosing()) {
            if (Main.bluetoothAdapter.isEnabled()) {
                BluetoothDevice device = Main.bluetoothAdapter.getRemoteDevice(Main.selectedBtDevice);
                // A null device shows the bad-address message and ends the runnable without
                // connecting.
                if (device == null) {
                    this.main.showMessageRes(R.string.bt_address_bad);
                    return;
                } else {
                    Main.chatService.onDeviceConnected(device);
                    return;
                }
            }
        }
    }
}
