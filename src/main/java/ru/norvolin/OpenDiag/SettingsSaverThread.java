/*
 * Saves the owner's four grids as one serialized TileSheet into the owner's file, running on its
 * own thread so the write does not block the caller.
 */
package ru.norvolin.OpenDiag;

import app.settings.TileSheet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsSaverThread extends Thread {
    final B18ParamsFragment owner;
    SettingsSaverThread(B18ParamsFragment host) { owner = host; }
    @Override
    public void run() {
        // try-with-resources closes the file stream even when writing fails; an IOException is
        // only printed, so a failed save leaves no other trace.
        try (FileOutputStream stream = new FileOutputStream(owner.file)) {
            ObjectOutputStream objectStream = new ObjectOutputStream(stream);
            TileSheet tileSheet = new TileSheet();
            tileSheet.setGrid(owner.grid1);
            tileSheet.setAltGrid(owner.grid2);
            tileSheet.setThirdGrid(owner.grid3);
            tileSheet.setFourthGrid(owner.grid4);
            objectStream.writeObject(tileSheet);
            objectStream.flush();
            objectStream.close();
        } catch (IOException e) { e.printStackTrace(); }
    }
}
