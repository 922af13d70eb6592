/*
 * Puts the serial service back into its starting state, with three init retries and its counters
 * and flags cleared, and sets Main.lastLength to 25.
 */
package ru.norvolin.OpenDiag;

class ServiceResetRunnable implements Runnable {
    final SerialChatService service;

    ServiceResetRunnable(SerialChatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Main.lastLength = 25;
        service.initRetries = 3;
        service.ready = false;
        service.responseValid = false;
        service.errorCount = 0;
        service.rxLength = 0;
        service.echoWaiting=false;
        service.waitingResponse=false;
        // The fields are reset first, so sendMessage runs with them already cleared; it gets 21,
        // the byte length, -1 and the bytes of Main.busErrorText.
        service.sendMessage(21, Main.busErrorText.getBytes().length,
                -1, Main.busErrorText.getBytes());
    }
}
