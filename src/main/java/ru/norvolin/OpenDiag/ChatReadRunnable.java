/*
 * Runs a background read loop on the service's static port. It reads into a 2048-byte buffer until
 * the static needsReopen flag is set, and hands each non-empty read to a parser picked by
 * Main.getInterfaceState(). The received byte count is shared with the service through
 * pendingCount, and some states also cancel a pending resend.
 */
package ru.norvolin.OpenDiag;

import java.io.IOException;

class ChatReadRunnable
        implements Runnable {
    final KCanChatService service;

    ChatReadRunnable(KCanChatService service) {
        this.service = service;
    }
    @Override
    public void run() {
        byte[] localbuff = new byte[2048];
        int readBytes = 0;
        // The flag is cleared before the loop, so a value left set by an earlier run does not end
        // this one at once. Setting it from elsewhere stops the loop once the current read
        // returns.
        KCanChatService.needsReopen = false;
        while (!KCanChatService.needsReopen) {
            try {
                readBytes = KCanChatService.port.read(localbuff, 250);
            } catch (IOException e) {
                // The device is gone (or the port was closed): the loop ends.
                e.printStackTrace();
                service.onConnectionLost();
                // On a read failure the service is told the connection is lost and the thread
                // ends; the read is not retried.
                return;
            }

            if (readBytes > 0) {
                switch (Main.getInterfaceState()) {
                    case 0:
                    case 2:
                    case 4:
                        // Any data arriving in these states removes the scheduled resendTask from
                        // the main handler and clears its flag.
                        if (service.resendPending) {
                            service.mainHandler.removeCallbacks(service.resendTask);
                            service.resendPending = false;
                        }
                        service.pendingCount = readBytes;
                        // The count is clamped to the buffer size, so the parsers are never told
                        // to read past localbuff.
                        if (readBytes > 2048) {
                            service.pendingCount = 2048;
                        }
                        // Once ecuInitialized is set, data goes to handleInitResponse, but it is
                        // dropped while slowInitRunning is true. Before initialization it goes to
                        // parseReceived with false.
                        if (service.ecuInitialized) {
                            if (!service.slowInitRunning) {
                                service.handleInitResponse(localbuff, service.pendingCount);
                            }
                        } else {
                            service.parseReceived(localbuff, service.pendingCount, false);
                        }
                        break;
                    case 1:
                        service.pendingCount = readBytes;
                        if (readBytes > 2048) {
                            service.pendingCount = 2048;
                        }
                        service.parseKwpFrames(localbuff, service.pendingCount);
                        break;
                    // State 3 reads data and discards it, and states not listed here are ignored
                    // the same way.
                    case 3:
                        break;
                    case 8:
                        service.pendingCount = readBytes;
                        if (readBytes > 2048) {
                            service.pendingCount = 2048;
                        }
                        service.parseCanFrames(localbuff, service.pendingCount);
                        break;

                }

            }
        }
    }
}
