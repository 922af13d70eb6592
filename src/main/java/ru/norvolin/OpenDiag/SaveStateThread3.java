/*
 * Background thread that packs the owner's three data sets into one PrimaryValueTable and writes
 * it to owner.file with Java object serialization. The file is opened without append, so earlier
 * contents are replaced.
 */
package ru.norvolin.OpenDiag;

import app.settings.PrimaryValueTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SaveStateThread3 extends Thread { final ParamsFragment16 owner;
SaveStateThread3 (ParamsFragment16 owner) { this.owner = owner; }
  @Override
  public void run() {
    try (FileOutputStream fos = new FileOutputStream(owner.file)) {
      ObjectOutputStream oout = new ObjectOutputStream(fos);
      PrimaryValueTable st = new PrimaryValueTable();
      st.setPrimaryTable(owner.dataSet1);
      st.setSecondaryTable(owner.dataSet2);
      st.setTertiaryTable(owner.dataSet3);
      oout.writeObject(st);
      oout.flush();
      oout.close();
    } catch(IOException e) {
      e.printStackTrace();
    }
  }
}
