/*
 * Background thread that copies the owner's four preset collections into a new ParameterTable and
 * writes it to owner.file with Java object serialization.
 */
package ru.norvolin.OpenDiag;

import app.settings.ParameterTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsSaveThread extends Thread {
    private final ParamsFragment13 owner;

    SettingsSaveThread(ParamsFragment13 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // FileOutputStream truncates the file, so it ends up holding just this one serialized
        // ParameterTable.
        try (FileOutputStream fileOut = new FileOutputStream(owner.file);
             ObjectOutputStream out = new ObjectOutputStream(fileOut)) {

            ParameterTable snapshot = new ParameterTable();
            snapshot.setValues(owner.presets1);
            snapshot.setRanges(owner.presets2);
            snapshot.setFlags(owner.presets3);
            snapshot.setLimits(owner.presets4);

            out.writeObject(snapshot);
            out.flush();
            // Closing again in try-with-resources is harmless, since closing a closed stream does
            // nothing.
            out.close();
        } catch (IOException e) {
            // A failed write is only printed; the file may already be truncated or partly written.
            e.printStackTrace();
        }
    }
}
