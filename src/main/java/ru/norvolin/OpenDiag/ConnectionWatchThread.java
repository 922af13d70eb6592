/*
 * Waits until Main is no longer busy, then finishes once: interface state 1 posts handler message
 * 18, while any other state sets connection state 6 and passes busClosedMessage to
 * handleProtocolReply. It also ends when Main reports closing.
 */
package ru.norvolin.OpenDiag;

class ConnectionWatchThread extends Thread {
    final Main main;

    ConnectionWatchThread(Main main2) {
        this.main = main2;
    }

    @Override
    public void run() {
        while (!this.main.isClosing()) {
            if (!this.main.isBusy()) {
                Main.bypass = false;
                if (Main.getInterfaceState() == 1) {
                    Main.handler.obtainMessage(18).sendToTarget();
                    return;
                }
                this.main.setConnectionState(6);
                Main.bypass = false;
                this.main.handleProtocolReply(Main.busClosedMessage, true);
                return;
            }
        }
    }
}
