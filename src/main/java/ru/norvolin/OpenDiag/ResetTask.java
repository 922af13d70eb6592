/*
 * Runnable that resets the service's receive length and flags, cancels its pending receive
 * timeout, and then sends message 21 with the bytes of Main.elmVersion and their count.
 */
package ru.norvolin.OpenDiag;

class ResetTask implements Runnable {
    final KCanChatService service;

    ResetTask(KCanChatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        this.service.receiveLength = 0;
        this.service.echoPending = false;
        this.service.awaitingReply = false;
        this.service.mainHandler.removeCallbacks(this.service.receiveTimeoutTask);
        this.service.sendMessage(21, Main.elmVersion.getBytes().length, -1, Main.elmVersion.getBytes());
    }
}
