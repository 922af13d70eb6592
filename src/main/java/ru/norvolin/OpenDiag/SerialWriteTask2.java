package ru.norvolin.OpenDiag;

import java.io.IOException;

/**
 * Sets the serial port speed to Main.baseSpeedB and then writes the service's wakeup frame.
 */
class SerialWriteTask2 implements Runnable {
    final KCanChatService service;

    SerialWriteTask2(KCanChatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            KCanChatService.port.setParameters(Main.baseSpeedB, 8, 1, 0);
            KCanChatService.port.write(this.service.wakeupFrame, 0);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
