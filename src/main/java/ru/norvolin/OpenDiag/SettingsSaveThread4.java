package ru.norvolin.OpenDiag;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes the four settings to owner.file on a separate thread; failures are only logged.
 */
class SettingsSaveThread4 extends Thread {
    final ParamsM75Fragment owner;

    SettingsSaveThread4(ParamsM75Fragment wl1) {
        this.owner = wl1;
    }

    @Override
    public void run() {
        try {
            // FileOutputStream replaces any existing content of the file.
            FileOutputStream stream = new FileOutputStream(this.owner.file);
            ObjectOutputStream out = new ObjectOutputStream(stream);
            // writeObject needs SettingsData to be Serializable, else an IOException is logged.
            ParamStores.SettingsData data = new ParamStores.SettingsData();
            data.setFirstSetting(this.owner.firstSetting);
            data.setSecondSetting(this.owner.secondSetting);
            data.setThirdSetting(this.owner.thirdSetting);
            data.setFourthSetting(this.owner.fourthSetting);
            out.writeObject(data);
            out.flush();
            out.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
