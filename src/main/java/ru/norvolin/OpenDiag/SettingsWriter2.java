/*
 * Background thread that saves six tables of an M86ParamsFragment to the fragment's file. run
 * copies tablesA to tablesF into a new DefaultParameters through its setters, then writes it with
 * Java object serialization. The fragment's fields are read when run executes, not when the thread
 * is created. An IOException is printed and the thread ends.
 */
package ru.norvolin.OpenDiag;

import app.settings.DefaultParameters;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsWriter2 extends Thread {
    final M86ParamsFragment fragment;

    SettingsWriter2(M86ParamsFragment m86ParamsFragment) {
        this.fragment = m86ParamsFragment;
    }

    @Override
    public void run() {
        // Both streams are closed automatically after the write, the object stream first, then the
        // file stream.
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.fragment.file);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            DefaultParameters paramTables = new DefaultParameters();
            paramTables.setDefaults(this.fragment.tablesA);
            paramTables.setGains(this.fragment.tablesB);
            paramTables.setFlags(this.fragment.tablesC);
            paramTables.setOffsets(this.fragment.tablesD);
            paramTables.setLimits(this.fragment.tablesE);
            paramTables.setWeights(this.fragment.tablesF);
            // All six tables go out as one serialized DefaultParameters object, so a reader must read it
            // back whole.
            objectOutputStream.writeObject(paramTables);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
