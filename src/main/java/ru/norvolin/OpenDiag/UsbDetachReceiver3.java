/*
 * On a USB detach broadcast, shows a not-connected toast through the service and then reports the
 * connection lost. Attach broadcasts are matched but trigger nothing.
 */
package ru.norvolin.OpenDiag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

class UsbDetachReceiver3 extends BroadcastReceiver {
    final SerialChatService service;
    UsbDetachReceiver3(SerialChatService serial){
        super();
        service=serial;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
        }
        if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            service.sendToast(context.getString(R.string.usb_not_connect));
            service.onConnectionLost();
        }
    }

}
