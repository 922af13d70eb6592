/*
 * Opens a TCP connection for WiFiChatService on its own thread, with a 10-second timeout. On
 * failure the socket is closed and onConnectFailed is called; on success service.connectThread is
 * cleared under the service's lock and the socket goes to service.connected.
 */
package ru.norvolin.OpenDiag;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

class WiFiConnectThread extends Thread {
    final WiFiChatService service;
    private final String host;
    private int port;
    private Socket socket;
    private SocketAddress address;

    WiFiConnectThread(WiFiChatService chatService, String deviceAddress, int port) {
        super();
        this.service = chatService;
        this.host = deviceAddress;
        this.port = port;
        socket = new Socket();
        try {
            // A port outside 0-65535 or a null host throws here; address stays null, so run fails
            // at once.
            address = new InetSocketAddress(host, this.port);
        } catch (IllegalArgumentException e) {
            chatService.sendData(15, "toast", chatService.context.getString(R.string.wifi_address_bad));
        }
    }

    void cancel() {
        Main.writeLog2("ConnectThread: cancel\n");
        try {
            socket.close();
        } catch (IOException e) {
            Main.writeLog2("IOException: close() of connect socket failed\n");
        }
    }

    @Override
    public void run() {
        setName("ConnectThread");
        boolean success = false;

        try {
            if (address != null) {
                socket.connect(address, 10000);
                success = true;
            }
        } catch (IOException e) {
            Main.writeLog2("IOException: Fallback failed. Cancelling.\n");
        }

        // Reached after a bad address, a timeout, or a cancel that closed the socket during
        // connect.
        if (!success) {
            try {
                socket.close();
            } catch (IOException e) {
                Main.writeLog2("IOException: unable to close() socket during connection failure\n");
            }
            service.onConnectFailed();
            return;
        } else {
            // Only the field reset is locked; connected runs after the lock is released.
            synchronized (service) {
                service.connectThread = null;
            }
            service.connected(socket);
        }
    }
}
