/*
 * Saves the owner's three limit sets to owner.file on a background thread by wrapping them in one
 * ReferenceRangesSetOne and writing it with Java object serialization.
 */
package ru.norvolin.OpenDiag;

import app.settings.ReferenceRangesSetOne;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsSaveThread5 extends Thread {
    final SecondConfigScreen owner;

    SettingsSaveThread5(SecondConfigScreen fragment){
        super();
        owner = fragment;
    }

    @Override
    public void run(){
        // The file stream is closed even when writing fails, and an IOException, including a
        // NotSerializableException, is only printed, so the caller never learns that the save
        // failed.
        try (FileOutputStream f = new FileOutputStream(owner.file)) {
            ObjectOutputStream s = new ObjectOutputStream(f);
            // The owner's fields are read when run() executes, not when the thread is built.
            ReferenceRangesSetOne dscStorage = new ReferenceRangesSetOne();
            dscStorage.setPrimaryRanges(owner.limitsSetA);
            dscStorage.setSecondaryRanges(owner.limitsSetB);
            dscStorage.setTertiaryRanges(owner.limitsSetC);
            s.writeObject(dscStorage);
            s.flush();
            s.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
