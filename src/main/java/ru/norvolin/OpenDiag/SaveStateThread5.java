/*
 * Each run wraps the fragment's current tables in one CompactValueTable and writes that single
 * object over the file's earlier contents. An IOException is printed and dropped, so the caller
 * gets no result either way.
 */
package ru.norvolin.OpenDiag;

import app.settings.CompactValueTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes the fragment's tables to its file through Java serialization, off the calling thread.
 */
class SaveStateThread5 extends Thread {
    final ParamFragment2 paramFragment;

    SaveStateThread5(ParamFragment2 paramFragment) {
        this.paramFragment = paramFragment;
    }

    @Override
    public void run() {
        // try-with-resources closes the file stream even if writing throws; the object stream is
        // flushed and closed explicitly on success.
        try (FileOutputStream fileWriter = new FileOutputStream(this.paramFragment.file)) {
            ObjectOutputStream objectOS = new ObjectOutputStream(fileWriter);
            CompactValueTable pv = new CompactValueTable();
            pv.setTable(this.paramFragment.tables);
            objectOS.writeObject(pv);
            objectOS.flush();
            objectOS.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
