/*
 * Runs a Bluetooth link as a ChatService with link states 0, 1 and 2. onDeviceConnected stops any
 * running threads, moves to state 1 and starts a ConnectThread for the device. onSocketConnected
 * stops threads again, starts a ConnectedThread2 on the socket, reports the device name on message
 * 14, logs it and moves to state 2. Disconnect or loss cancels both threads and returns to state
 * 0. Every change to the two thread fields happens under this object's lock.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.util.UUID;

@SuppressLint("MissingPermission")
public class BTChatService extends ChatService {

    private ConnectedThread2 connectedThread;
    ConnectThread connectThread;
    /**
     * Holds what BluetoothAdapter.getDefaultAdapter returns, which is null on devices without
     * Bluetooth.
     */
    BluetoothAdapter bluetoothAdapter;

    static final UUID SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Does not call setLinkState, unlike the two-argument constructor, which sets 0.
     */
    public BTChatService() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BTChatService(Context contextParent, Handler handlerParent) {
        super(contextParent, handlerParent);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        setLinkState(0);
    }

    /**
     * Both failure and loss post a toast on message 15, then return to link state 0 through
     * onDisconnected.
     */
    final void connectionFailed() {
        sendData(15, "toast", context.getString(R.string.connect_failed));
        onDisconnected();
    }

    final void connectionLost() {
        sendData(15, "toast", context.getString(R.string.connect_lost));
        onDisconnected();
    }

    /**
     * Cancels and drops the connect thread, then the connected thread. The callers are
     * synchronized on the same object, and Java monitors are reentrant, so these blocks do not
     * block their own caller.
     */
    private void cancelThreads(){
        synchronized (BTChatService.this) {
            if(connectThread!=null){
                connectThread.cancel();
                connectThread = null;
            }

        }
        synchronized (BTChatService.this) {
            if(connectedThread!=null){
                connectedThread.cancel();
                connectedThread = null;
            }

        }
    }

    @Override
    public synchronized void onDeviceConnected(BluetoothDevice deviceValue) {
        cancelThreads();
        setLinkState(1);
        connectThread = new ConnectThread(this, deviceValue);
        connectThread.start();
    }

    @Override
    public synchronized void onDisconnected() {
        cancelThreads();
        setLinkState(0);
    }

    @Override
    public synchronized void onConnectionLost() {
        cancelThreads();
        setLinkState(0);
    }

    @Override
    public void onMessage(String msg) {
        ConnectedThread2 thread;
        synchronized (this) {
            // Writes only while the link state is 2. The write runs outside the lock, so a slow write does
            // not block connect or disconnect calls.
            if (getLinkState() != 2)
                return;
            thread = connectedThread;
        }
        if(thread!=null)
            thread.write(msg.getBytes());
    }

    public synchronized void onSocketConnected(BluetoothSocket socket,
                                               BluetoothDevice deviceValue) {
        cancelThreads();
        connectedThread = new ConnectedThread2(this, socket);
        if (Main.debugMode)
            connectedThread.setPriority(Thread.MAX_PRIORITY);
        connectedThread.start();
        sendData(14, "device_name", deviceValue.getName());
        Main.appendLog("Device: " + deviceValue + "\n");
        Main.appendDebugLog("Device: " + deviceValue + "\n");
        // Both branches reach link state 2. Only initOnConnect also sends message 11 with argument 4.
        if (Main.initOnConnect) {
            setLinkState(2);
            sendMessage(11, 4, -1, null);
        } else {
            setLinkState(2);
        }
    }

}
