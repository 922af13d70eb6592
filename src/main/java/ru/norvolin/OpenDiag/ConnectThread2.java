/*
 * Connects a Server's socket on a background thread and reports progress through the server's UI
 * handler and setState. The constructor puts a fresh socket into server.socket, so it must run
 * before start(). run posts message 1 and sets state 1, then connects with a ten-second timeout.
 * It either hands over to performHandshake or posts message 2, closes the socket and sets state 2.
 */
package ru.norvolin.OpenDiag;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

class ConnectThread2 extends Thread {
    final Server server;

    public ConnectThread2(Server server) {
        this.server = server;
        this.server.socket = new Socket();
    }

    public void abort() {
        server.disconnect();
    }

    @Override
    public void run() {
        boolean connectOk = true;
        server.uiHandler.obtainMessage(1, null).sendToTarget();
        server.setState(1);
        try {
            // The server's address is a setting (system properties server.host, server.port).
            InetSocketAddress socketAddress = new InetSocketAddress(System.getProperty("server.host", "203.0.113.10"), Integer.getInteger("server.port", 4100));
            server.socket.connect(socketAddress, 10000);
        } catch (IOException ex) {
            server.uiHandler.obtainMessage(2, null).sendToTarget();
            connectOk = false;
        }
        if (!connectOk) {
            try {
                server.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            server.setState(2);
        } else {
            server.performHandshake();
        }
    }
}
