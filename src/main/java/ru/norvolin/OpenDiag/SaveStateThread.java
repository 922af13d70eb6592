/*
 * Background thread that wraps the fragment's cachedData in a DefaultGridTable and writes it to
 * the fragment's file with Java object serialization; an IOException is printed and otherwise
 * dropped, so callers get no failure signal.
 */
package ru.norvolin.OpenDiag;

import app.settings.DefaultGridTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SaveStateThread extends Thread {

    final ImParamsFragment fragment;

    SaveStateThread(ImParamsFragment imParamsFragment) {
        fragment = imParamsFragment;
    }

    @Override
    public void run() {
        // try-with-resources closes the file stream even when writing fails; the object stream is
        // flushed and closed explicitly only on success.
        try (FileOutputStream file = new FileOutputStream(fragment.file)) {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(file);
            DefaultGridTable defaultGridTable = new DefaultGridTable();
            defaultGridTable.setGrid(fragment.cachedData);
            objectOutputStream.writeObject(defaultGridTable);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
