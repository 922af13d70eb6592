/*
 * Runnable that acts on the serial service's responseValid flag. When the flag is set, it clears
 * the waiting flags and sends message 21 with Main.canOkReply. On every third such run it also
 * switches the port's read setting between 64 and 32. When the flag is clear, it marks the service
 * ready and restarts initialization.
 */
package ru.norvolin.OpenDiag;

class ResponseCheckTask implements Runnable {
    final SerialChatService service;

    ResponseCheckTask(SerialChatService svc) {
        service = svc;
    }

    @Override
    public void run() {
        // Read the flag first; the branch depends on this value.
        boolean response = service.responseValid;
        service.rxLength = 0;
        if(response){
            service.ready = false;
            service.ackPending = false;
            service.waitingResponse = false;
            // errorCount counts 0, 1, 2, and the run that finds 2 resets it and toggles, so the
            // toggle happens on every third valid response. Any setting other than 64 becomes 64.
            if (service.errorCount < 2) service.errorCount++;
            else{
                service.errorCount = 0;
                if(SerialChatService.serialPort.getReadAtm() == 64)
                    SerialChatService.serialPort.setReadAtm(32);
                else SerialChatService.serialPort.setReadAtm(64);
            }
            service.sendMessage(21, Main.canOkReply.getBytes().length, -1, Main.canOkReply.getBytes());
        }
        else {
            service.waitingResponse = false;
            service.ready = true;
            service.startInit();
        }
    }
}
