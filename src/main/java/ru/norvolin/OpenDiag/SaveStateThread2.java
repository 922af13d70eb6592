/*
 * Writes the list fragment's four settings sets to the fragment's file as one serialized
 * ParameterTable, on its own thread.
 */
package ru.norvolin.OpenDiag;

import app.settings.ParameterTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SaveStateThread2 extends Thread {
    final ParamListFragment holder;

    SaveStateThread2(ParamListFragment holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Try-with-resources closes the file stream even when writing fails; an IOException,
        // including a non-serializable table, is only printed.
        try (FileOutputStream fout = new FileOutputStream(holder.file)) {
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            ParameterTable parameterTable = new ParameterTable();
            parameterTable.setValues(holder.settingsSet1);
            parameterTable.setRanges(holder.settingsSet2);
            parameterTable.setFlags(holder.settingsSet3);
            parameterTable.setLimits(holder.settingsSet4);
            oos.writeObject(parameterTable);
            oos.flush();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
