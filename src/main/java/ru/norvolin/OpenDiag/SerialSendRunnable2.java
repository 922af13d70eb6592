/*
 * Runnable that acts only in link state 2 while a response is awaited: it clears the wait flag and
 * may send a canned reply as message 21.
 */
package ru.norvolin.OpenDiag;

class SerialSendRunnable2 implements Runnable {

    final SerialChatService service;

    SerialSendRunnable2(SerialChatService svc) {
        service = svc;
    }

    public void run() {

        // Works only in link state 2.
        if (service.getLinkState() != 2) return;

        if(service.waitingResponse == true) {
            // The flag is cleared even when nothing is sent, so later runs do nothing until
            // waitingResponse is set again.
            service.waitingResponse = false;

            // Skipped for unit 53. Otherwise it sends when connectionState2 is 1 or above a
            // threshold, which is 9 for serial or interface state 1 and 8 otherwise; so state 9
            // sends nothing over serial but does send otherwise.
            if (Main.selectedUnit != 53 &&
                    (Main.connectionState2 > ((Main.getState() == Main.COMM_SERIAL) || (Main.getInterfaceState() == 1) ? 9 : 8) ||
                            (Main.connectionState2 == 1))) {

                // needsRetry sends noResponseReply instead of repeating noEchoReply.
                if (service.needsRetry) {
                    service.sendMessage(21, Main.noResponseReply.getBytes().length, -1, Main.noResponseReply.getBytes());
                } else {
                    service.sendMessage(21, Main.noEchoReply.getBytes().length, -1, Main.noEchoReply.getBytes());
                }
            }
        }
    }
}
