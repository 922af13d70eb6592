package ru.norvolin.OpenDiag;

import app.settings.ParamTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Serializes a ParamTable to the owner's file off the UI thread.
 */
class RefreshThread extends Thread {
    final ParamFragment4 owner;

    RefreshThread(ParamFragment4 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        try (FileOutputStream fileOutputStream = new FileOutputStream(owner.file);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            ParamTable paramTable = new ParamTable();
            // An odd ecuCode stores modeOneTable as the grid; an even one stores it as levels.
            if ((Main.ecuCode & 1) != 0) {
                paramTable.setGrid(owner.modeOneTable);
            } else {
                paramTable.setLevels(owner.modeOneTable);
            }
            paramTable.setPresets(owner.modeThreeTable);
            objectOutputStream.writeObject(paramTable);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
