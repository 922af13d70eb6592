/*
 * Writing happens in run, so the caller must start the thread, and the owner's four group fields
 * are read at that moment rather than at construction. A failed write only prints a stack trace.
 */
package ru.norvolin.OpenDiag;

import app.settings.CellTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Serializes the four parameter groups of a ParamFragment3 into one CellTable file, off the UI
 * thread.
 */
class ParamSaveThread extends Thread {
    final ParamFragment3 owner;

    ParamSaveThread(ParamFragment3 logSettings) {
        owner = logSettings;
    }

    public void run() {
        ObjectOutputStream objStream;
        CellTable table;

        try (FileOutputStream outStream = new FileOutputStream(owner.file)) {

            objStream = new ObjectOutputStream(outStream);

            table = new CellTable();

            // Setter names differ from the group names: first goes to values, second to flags,
            // third to labels and fourth to extras, and any reader must use the same mapping.
            table.setValues(owner.firstGroupParams);
            table.setFlags(owner.secondGroupParams);
            table.setLabels(owner.thirdGroupParams);
            table.setExtras(owner.fourthGroupParams);

            objStream.writeObject(table);
            objStream.flush();
            objStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
