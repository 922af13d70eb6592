/*
 * Background thread that serializes a LogOwner's three data groups into one ChannelSettings object
 * and overwrites the owner's file with it. An IOException is only printed.
 */
package ru.norvolin.OpenDiag;

import app.settings.ChannelSettings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class ParamSaveThread2 extends Thread {
    final LogOwner owner;

    ParamSaveThread2(LogOwner logOwner) {
        owner = logOwner;
    }

    public void run() {
        ObjectOutputStream objStream;
        ChannelSettings settings;

        try (FileOutputStream outStream = new FileOutputStream(owner.file)) {

            objStream = new ObjectOutputStream(outStream);

            settings = new ChannelSettings();

            // Mapping: group1Data goes to settings, group2Data to rangesA and group3Data to
            // rangesB.
            settings.setSettings(owner.group1Data);
            settings.setRangesA(owner.group2Data);
            settings.setRangesB(owner.group3Data);

            objStream.writeObject(settings);
            objStream.flush();
            objStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
