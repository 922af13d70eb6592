/*
 * Saves owner.valueTable to owner.stateFile on its own thread by wrapping it in a new
 * DefaultValueTable and writing that with Java object serialization. I/O failures are caught and
 * only printed, never reported to the owner.
 */
package ru.norvolin.OpenDiag;

import app.settings.DefaultValueTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class StateSaveThread2 extends Thread {
    final ConfigHolder owner;

    StateSaveThread2(ConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // FileOutputStream without append replaces earlier contents; try-with-resources closes
        // both streams.
        try (FileOutputStream fileOut = new FileOutputStream(owner.stateFile);
             ObjectOutputStream oos = new ObjectOutputStream(fileOut)) {
            DefaultValueTable selected = new DefaultValueTable();
            selected.setTable(owner.valueTable);
            oos.writeObject(selected);
            oos.flush();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
