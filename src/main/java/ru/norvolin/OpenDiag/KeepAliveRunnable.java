/*
 * Task body for KCanChatService that, in link state 2 with a reply awaited and
 * Main.connectionState2 equal to 1 or above 9, sends Main.noEchoReply as message 21; if the
 * service is not ready it also clears awaitingReply, so later runs send nothing until it is set
 * again.
 */
package ru.norvolin.OpenDiag;

class KeepAliveRunnable implements Runnable {
    final KCanChatService service;

    KeepAliveRunnable(KCanChatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Acts only in link state 2 while a reply is awaited.
        if (service.getLinkState() != 2) return;
        if (service.awaitingReply) {
            int state = Main.connectionState2;
            if (state > 9 || state == 1) {
                if (!service.ready) {
                    service.awaitingReply = false;
                }
                service.sendMessage(21, Main.noEchoReply.getBytes().length, -1, Main.noEchoReply.getBytes());
            }
        }
    }
}
