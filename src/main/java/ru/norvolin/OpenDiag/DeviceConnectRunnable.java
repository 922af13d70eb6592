/*
 * Runnable that, when run, passes its stored Bluetooth device to onDeviceConnected on the static
 * Main.chatService.
 */
package ru.norvolin.OpenDiag;

import android.bluetooth.BluetoothDevice;

class DeviceConnectRunnable implements Runnable {
	final Main owner;
	final BluetoothDevice device;

	DeviceConnectRunnable(Main act, BluetoothDevice dev) {
		owner = act;
		device = dev;
	}
	
	@Override
	public void run() {
		Main.chatService.onDeviceConnected(device);
	}
}
