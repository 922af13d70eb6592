/*
 * Serializes the owner's four parameter tables into one ParameterTables object and writes it to
 * the owner's file, off the calling thread. The tables go into differently named slots: table 1
 * primary, table 2 fourth, table 3 third, table 4 fifth.
 */
package ru.norvolin.OpenDiag;

import app.settings.ParameterTables;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SaveSettingsThread3 extends Thread{

    final EcuParamsFragment owner;
    SaveSettingsThread3(EcuParamsFragment owner){
        super();
        this.owner=owner;
    }

    @Override
    public void run() {
        // Opening the stream replaces any existing file contents; an IOException is only printed,
        // and the thread then ends.
        try (FileOutputStream outputStream = new FileOutputStream(owner.file)) {

            ObjectOutputStream oos = new ObjectOutputStream(outputStream);

            ParameterTables parameterWrapper = new ParameterTables();

            parameterWrapper.setPrimaryTable(owner.paramTable1);
            parameterWrapper.setFourthTable(owner.paramTable2);
            parameterWrapper.setThirdTable(owner.paramTable3);
            parameterWrapper.setFifthTable(owner.paramTable4);

            oos.writeObject(parameterWrapper);
            oos.flush();
            oos.close();

        } catch (IOException saveError) {
            saveError.printStackTrace();
        }
    }
}
