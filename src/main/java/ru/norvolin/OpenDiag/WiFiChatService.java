/*
 * Chat service over a socket. onStatus starts a WiFiConnectThread, connected swaps it for a
 * ConnectedThread, and onMessage writes through that thread. Link state is 1 while connecting, 2
 * once connected and 0 after a disconnect or loss. Each transition first stops both worker
 * threads.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.net.Socket;

public class WiFiChatService extends ChatService
{
    /**
     * Last address given to onStatus, used by getWifiSsid when no SSID is available.
     */
    private String addr;
    WiFiConnectThread connectThread;
    private ConnectedThread connectedThread;

    public WiFiChatService()
    {
        super();
    }

    public WiFiChatService(Context context, Handler handler)
    {
        super(context, handler);
        addr = null;
        setLinkState(0);
    }

    /**
     * Both failure paths post a type 15 toast and then tear down like a disconnect.
     */
    final void onConnectFailed()
    {
        sendData(15, "toast", context.getString(R.string.connect_failed));
        onDisconnected();
    }

    final void onConnectionLost2()
    {
        sendData(15, "toast", context.getString(R.string.connect_lost));
        onDisconnected();
    }

    private void stopThreads()
    {
        // The lock is reentrant, so synchronized callers can call this. Cleared references make a
        // repeat call do nothing.
        synchronized (this)
        {
            if (connectThread != null)
            {
                connectThread.cancel();
                connectThread = null;
            }
        }

        synchronized (this)
        {
            if (connectedThread != null)
            {
                connectedThread.cancel();
                connectedThread = null;
            }
        }
    }

    @Override
    public synchronized void onStatus(String settingString, int value)
    {
        addr = settingString;
        stopThreads();

        setLinkState(1);

        connectThread = new WiFiConnectThread(this, settingString, value);
        connectThread.start();
    }

    @Override
    public synchronized void onDisconnected()
    {
        stopThreads();

        setLinkState(0);
    }

    @Override
    public synchronized void onConnectionLost()
    {
        stopThreads();

        setLinkState(0);
    }

    @Override
    public void onMessage(String data) {
        ConnectedThread r;
        synchronized (this) {
            // The state check and thread read happen under the lock, but the write runs outside
            // it, so a slow socket write does not block connect or disconnect.
            if (getLinkState() != 2) return;
            r = connectedThread;
        }
        if(r != null) r.write(data.getBytes());
    }

    public synchronized void connected(Socket socket)
    {
        stopThreads();

        connectedThread = new ConnectedThread(this, socket);
        if (Main.maxThreadPriority)
            connectedThread.setPriority(Thread.MAX_PRIORITY);
        connectedThread.start();

        // Type 14 carries the SSID, or the stored address when Wi-Fi reports none.
        sendData(14, "device_name", getWifiSsid(context));

        // Both branches set state 2. When Main.isSending is on, a type 11 message with argument 4
        // is also sent.
        if(Main.isSending)
        {
            setLinkState(2);
            sendMessage(11, 4, -1,  null);
        }
        else
        {
            setLinkState(2);
        }
    }

    public String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager != null && wifiManager.isWifiEnabled())
        {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if(wifiInfo != null)
            {
                NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                if(state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR)
                {
                    String ssid = wifiInfo.getSSID();
                    // Android reports an unknown ssid placeholder when it cannot read the name,
                    // and the stored address is returned instead.
                    return ssid.contains("unknown ssid") ? addr : ssid;
                }
            }
        }
        return addr;
    }
}
