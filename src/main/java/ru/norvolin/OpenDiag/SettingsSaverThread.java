package ru.norvolin.OpenDiag;

import app.settings.TileSheet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsSaverThread extends Thread {
    final ChartHost owner;
    SettingsSaverThread(ChartHost host) { owner = host; }
    @Override
    public void run() {
        try {
            FileOutputStream stream = new FileOutputStream(owner.filePath);
            ObjectOutputStream objectStream = new ObjectOutputStream(stream);
            TileSheet tileSheet = new TileSheet();
            tileSheet.setGrid(owner.grid);
            tileSheet.setAltGrid(owner.altGrid);
            tileSheet.setThirdGrid(owner.thirdGrid);
            tileSheet.setFourthGrid(owner.fourthGrid);
            objectStream.writeObject(tileSheet);
            objectStream.flush();
            objectStream.close();
        } catch (IOException e) { e.printStackTrace(); }
    }
}
