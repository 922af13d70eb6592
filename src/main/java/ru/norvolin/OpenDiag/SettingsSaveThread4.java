package ru.norvolin.OpenDiag;

import app.settings.ParameterDefaults;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes the four settings to owner.file on a separate thread; failures are only logged.
 */
class SettingsSaveThread4 extends Thread {
    final TouchOwnerScreen owner;

    SettingsSaveThread4(TouchOwnerScreen wl1) {
        this.owner = wl1;
    }

    @Override
    public void run() {
        // FileOutputStream replaces any existing content of the file.
        try (FileOutputStream stream = new FileOutputStream(this.owner.file)) {
            ObjectOutputStream out = new ObjectOutputStream(stream);
            // The four tables in the order TouchOwnerScreen reads them back.
            ParameterDefaults data = new ParameterDefaults();
            data.setValues(this.owner.valueDefaults);
            data.setRanges(this.owner.rangeDefaults);
            data.setLimits(this.owner.limitDefaults);
            data.setSteps(this.owner.stepDefaults);
            out.writeObject(data);
            out.flush();
            out.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
