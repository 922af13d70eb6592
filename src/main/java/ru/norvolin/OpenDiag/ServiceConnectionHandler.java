/*
 * Connection callbacks that publish the chat service and a bound flag in static fields of Main. On
 * connect, the binder is cast to ChatServiceBinder to get the service, and the activity's logging
 * setting is applied to it; on disconnect, both fields are cleared.
 */
package ru.norvolin.OpenDiag;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectionHandler implements ServiceConnection {
    final Main mainActivity;

    ServiceConnectionHandler(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Main.writeLog2("Service is connected\n");
        Main.chatService = ((ChatServiceBinder) iBinder).getService();
        Main.serviceBound = true;
        if (Main.chatService != null) {
            Main.chatService.setAnalysisOn(this.mainActivity.loggingOn);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Main.writeLog2("Service is disconnected\n");
        Main.serviceBound = false;
        Main.chatService = null;
    }
}
