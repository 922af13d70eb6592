/*
 * Configures the shared serial port with Main.baseSpeedB and the fixed values 8, 1 and 0, then
 * writes the service's initPacket. An IOException or NullPointerException is printed and then
 * dropped.
 */
package ru.norvolin.OpenDiag;

import java.io.IOException;

class SerialWriteTask implements Runnable {
    final SerialChatService service;

    SerialWriteTask(SerialChatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            SerialChatService.serialPort.setParameters(Main.baseSpeedB, 8, 1, 0);
            SerialChatService.serialPort.write(service.initPacket, 0);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
