/*
 * Serial receive loop: reads SerialChatService.serialPort into a 2048-byte buffer with a 250 ms
 * timeout until the static firstConnect flag is set again. Received bytes go to one of three owner
 * handlers depending on Main's state and the owner's flags, and an IOException ends the loop
 * through onConnectionLost.
 */
package ru.norvolin.OpenDiag;

import java.io.IOException;

class SerialReadTask implements Runnable {
    final SerialChatService owner;
    SerialReadTask(SerialChatService chatService) {
        owner = chatService;
    }

    @Override
    public void run() {
        byte[] ivBuffer = new byte[2048];
        // Cleared on entry, so the loop runs until other code sets the flag.
        SerialChatService.firstConnect = false;
        int ivBytes = 0;
        while (!SerialChatService.firstConnect) {
            try {
                ivBytes = SerialChatService.serialPort.read(ivBuffer, 250);
            } catch (IOException e) {
                // The device is gone (or the port was closed): the loop ends.
                e.printStackTrace();
                owner.onConnectionLost();
                return;
            }
            if (ivBytes > 0) {
                // In serial mode with interface state other than 1, bytes go through the init and
                // response path. Otherwise they are handed over raw through onReceiveBytes.
                if ((Main.getState() == Main.COMM_SERIAL) && (Main.getInterfaceState() != 1)) {
                    // Any arrival cancels the pending fastInitDoneTask.
                    if (owner.ackPending) {
                        owner.handler2.removeCallbacks(owner.fastInitDoneTask);
                        owner.ackPending = false;
                    }
                    // retryCounter carries the byte count here, capped at the buffer size.
                    owner.retryCounter = ivBytes;
                    if (owner.retryCounter > 2048)
                        owner.retryCounter = 2048;
                    // When ready is set, bytes reach onSlowInitReply only while slowInitRunning is
                    // false; otherwise they are dropped.
                    if (owner.ready) {
                        if (!owner.slowInitRunning)
                            owner.onSlowInitReply(ivBuffer, owner.retryCounter);
                    } else {
                        owner.processResponse(ivBuffer, owner.retryCounter, false);
                    }
                } else {
                    if (Main.selectedUnit == 53)
                        owner.sendMessage(19, 0, -1, null);
                    owner.retryCounter = ivBytes;
                    if (owner.retryCounter > 2048)
                        owner.retryCounter = 2048;
                    owner.onReceiveBytes(ivBuffer, owner.retryCounter);
                }
            } else if ((Main.selectedUnit == 53) && ((System.currentTimeMillis() - owner.lastSendTime) > 2000)) {
                owner.sendMessage(19, 1, -1, null);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Do nothing
                }
            }
        }
    }
}
