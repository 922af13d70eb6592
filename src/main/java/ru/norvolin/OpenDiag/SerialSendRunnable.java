package ru.norvolin.OpenDiag;

class SerialSendRunnable implements Runnable {
    final SerialChatService service;

    SerialSendRunnable(SerialChatService serialChatService) {
        this.service = serialChatService;
    }

    @Override
    public void run() {
        // Resends noEchoReply only in link state 2 while a reply is awaited and the state is 1 or above
        // 9. needsRetry keeps waitingResponse set for another pass.
        if (this.service.getLinkState() == 2 && this.service.waitingResponse) {
            if (Main.connectionState2 > 9 || Main.connectionState2 == 1) {
                if (!this.service.needsRetry) {
                    this.service.waitingResponse = false;
                }
                this.service.sendMessage(21, Main.noEchoReply.getBytes().length, -1, Main.noEchoReply.getBytes());
            }
        }
    }
}
