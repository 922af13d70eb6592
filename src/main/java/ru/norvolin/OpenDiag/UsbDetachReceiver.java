/*
 * Receives USB broadcasts and, on a detach, shows a not-connected toast and tells the service the
 * connection is lost; attach and other actions do nothing.
 */
package ru.norvolin.OpenDiag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

class UsbDetachReceiver extends BroadcastReceiver {

	final KCanChatService host;

	UsbDetachReceiver(KCanChatService param) {
		super();
		host = param;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	    // The action may be null; calling equals on the constant handles that without throwing.
	    String action = intent.getAction();
	    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
	    	// attaching needs no handling here
	    }
	    else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
	    	host.showToast(context.getString(R.string.usb_not_connect));
	    	host.onConnectionLost();
	    }
	  }
}
