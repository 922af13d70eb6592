/*
 * Runs one poll step for a KCanChatService. With no response received, it clears awaitingReply,
 * marks the ECU initialized and reruns the init sequence. Otherwise it clears the flags, counts
 * retries and sends Main.canOkReply again.
 */
package ru.norvolin.OpenDiag;

import com.hoho.android.usbserial.driver.UsbSerialPort;

class PollTask implements Runnable {

    final KCanChatService service;

    PollTask(KCanChatService service) {
        this.service = service;

    }

    @Override
    public void run() {
        // Reset before either branch, so each step starts from a zero receive length.
        this.service.receiveLength = 0;

        if (!this.service.responseReceived) {
            this.service.awaitingReply = false;
            this.service.ecuInitialized = true;

            this.service.runInitSequence();
        } else {
            this.service.ecuInitialized = false;
            this.service.resendPending = false;
            this.service.awaitingReply = false;
            // With retryCount at 0 and then 1 it only counts up. The third pass, at 2, resets the
            // count and toggles the read size, so the size changes on every third pass.
            if (this.service.retryCount < 2) {
                this.service.retryCount++;
            } else {
                this.service.retryCount = 0;

                // switch the port's read size between 64 and 32
                UsbSerialPort port = KCanChatService.port;
                port.setReadAtm(port.getReadAtm() == 64 ? 32 : 64);
            }

            // Resends Main.canOkReply with its byte length.
            this.service.sendMessage(21, Main.canOkReply.getBytes().length, -1, Main.canOkReply.getBytes());
        }
    }
}
