/*
 * Writes four parameter tables of a RadioOwnerScreen, wrapped in one TileSheet, to state.file with
 * Java object serialization on its own thread. An IOException is only printed.
 */
package ru.norvolin.OpenDiag;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import app.settings.TileSheet;

class SaveStateThread4 extends Thread {

    final RadioOwnerScreen state;

    SaveStateThread4(RadioOwnerScreen state) {
        this.state = state;
    }

    @Override
    public void run() {
        try (FileOutputStream fos = new FileOutputStream(state.file)) {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            TileSheet sheet = new TileSheet();
            sheet.setGrid(state.paramTable1);
            sheet.setAltGrid(state.paramTable2);
            sheet.setThirdGrid(state.paramTable3);
            sheet.setFourthGrid(state.paramTable7);
            // TileSheet and the tables it holds must be Serializable; otherwise writeObject throws
            // NotSerializableException, which the IOException catch covers.
            oos.writeObject(sheet);
            oos.flush();
            oos.close();

        } catch (IOException e) {

            e.printStackTrace();
        }
    }
}
