/*
 * Watches USB broadcasts for the J2534 service. On a device-detached action it shows the
 * usb_not_connect string as a toast and calls service.onConnectionLost. Attach actions and any
 * other actions are ignored.
 */
package ru.norvolin.OpenDiag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

class UsbDetachReceiver2 extends BroadcastReceiver {

	final J2534ChatService service;

	UsbDetachReceiver2(J2534ChatService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
			// Устройство подключено
		} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
			// Устройство отключено
			service.toast(context.getString(R.string.usb_not_connect));
			service.onConnectionLost();
		}
	}
}
