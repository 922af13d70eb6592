/*
 * Resets the chat service's session flags and counters, sets Main.lastLength to 25 and the init
 * retries to 3, then sends Main.busErrorText as a type 21 message.
 */
package ru.norvolin.OpenDiag;

class StartSessionRunnable implements Runnable
{
    final KCanChatService kCanChatService;

    StartSessionRunnable(KCanChatService kCanChatService)
    {
        this.kCanChatService = kCanChatService;
    }

    @Override
    public void run()
    {
        Main.lastLength  = 25;
        kCanChatService.initRetries       = 3;
        kCanChatService.ecuInitialized  = false;
        kCanChatService.responseReceived   = false;
        kCanChatService.retryCount = 0;
        kCanChatService.receiveLength        = 0;
        kCanChatService.echoPending   = false;
        kCanChatService.awaitingReply    = false;

        // The length and the payload both come from getBytes in the default charset, so they
        // agree.
        kCanChatService.sendMessage(21, Main.busErrorText.getBytes().length, -1, Main.busErrorText.getBytes());
    }
}
