/*
 * On a background thread, writes three of the owner's parameter tables to the owner's file as a
 * single serialized object, wrapped together in one SecondaryValueTable.
 */
package ru.norvolin.OpenDiag;

import app.settings.SecondaryValueTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SaveSettingsThread2 extends Thread {
    final ParamsFragment18 owner;

    SaveSettingsThread2(ParamsFragment18 paramsFragment18) {
        this.owner = paramsFragment18;
    }

    @Override
    public void run() {
        try (FileOutputStream fos = new FileOutputStream(owner.file)) {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            SecondaryValueTable table = new SecondaryValueTable();
            table.setPrimaryTable(owner.paramTable1);
            table.setSecondaryTable(owner.paramTable3);
            table.setTertiaryTable(owner.paramTable4);
            // writeObject needs the table and everything it holds to be Serializable; otherwise a
            // NotSerializableException, which is an IOException, is caught and printed.
            oos.writeObject(table);
            oos.flush();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
