/*
 * Background thread that puts the owner's four tables into a ParameterTables object and writes it
 * to owner.file with Java object serialization. An IOException is printed and the thread ends.
 */
package ru.norvolin.OpenDiag;

import app.settings.ParameterTables;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class PollThread2 extends Thread {
    final ParamsM86Fragment owner;

    PollThread2(ParamsM86Fragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        try (FileOutputStream fileOutputStream = new FileOutputStream(owner.file)) {
            ObjectOutputStream objectOutputStream =
                    new ObjectOutputStream(fileOutputStream);
            ParameterTables par = new ParameterTables();
            // Setters are matched by position, not by name: secondTable goes to the fourth slot
            // and fourthTable to the fifth.
            par.setPrimaryTable(owner.firstTable);
            par.setFourthTable(owner.secondTable);
            par.setThirdTable(owner.thirdTable);
            par.setFifthTable(owner.fourthTable);
            objectOutputStream.writeObject(par);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
