/*
 * Background thread that wraps the owner's settingsTable in a DefaultGridTable and writes it to
 * owner.file with Java object serialization.
 */
package ru.norvolin.OpenDiag;

import app.settings.DefaultGridTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class ValueSaveThread extends Thread {
    private final ParamsFragment2 owner;

    ValueSaveThread(ParamsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Replaces the file's contents with one serialized DefaultGridTable holding the owner's
            // settings table.
            try (FileOutputStream fileOut = new FileOutputStream(owner.file);
                 ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
                DefaultGridTable state = new DefaultGridTable();
                state.setGrid(owner.settingsTable);
                out.writeObject(state);
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            // A failure is only printed; the file may already be truncated or partly written.
            e.printStackTrace();
        }
    }
}
