/*
 * Background thread that serializes a LogOwner2's two parameter tables into one LevelParameters
 * object and overwrites the owner's file with it. An IOException is only printed.
 */
package ru.norvolin.OpenDiag;

import app.settings.LevelParameters;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class ParamSaveThread3 extends Thread {
    final LogOwner2 owner;

    ParamSaveThread3(LogOwner2 logOwner2) {
        owner = logOwner2;
    }

    public void run() {
        ObjectOutputStream objStream;
        LevelParameters settings;

        try (FileOutputStream outStream = new FileOutputStream(owner.file)) {

            objStream = new ObjectOutputStream(outStream);


            settings = new LevelParameters();

            // mainParamTable is stored as rules and altParamTable as presets, and a reader must
            // use the same mapping.
            settings.setRules(owner.mainParamTable);
            settings.setPresets(owner.altParamTable);

            objStream.writeObject(settings);
            objStream.flush();
            objStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
